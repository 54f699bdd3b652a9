/*
 * A click handler that launches the picker filtered to the text/css MIME type. The chosen Uri, or
 * null, arrives through the launcher's registered result callback.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class CreateHtmlAppScreenCssPickerClick(private val cssPickerLauncher: ManagedActivityResultLauncher<String, Uri?>) : Function0<Unit> {
    override fun invoke() {
        cssPickerLauncher.launch("text/css")
    }
}
