package com.brimevo.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class CreateHtmlAppScreenJsPickerClick(private val jsPickerLauncher: ManagedActivityResultLauncher<String, Uri?>) : Function0<Unit> {
    override fun invoke() {
        // Any MIME type is accepted here, unlike the HTML and CSS pickers.
        jsPickerLauncher.launch("*/*")
    }
}
