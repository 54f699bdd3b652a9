/*
 * Callback that opens the media picker for any image or video MIME type, and its result type is a
 * list of URIs.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class MediaPickerClick(
    private val mediaPickerLauncher: ManagedActivityResultLauncher<Array<String>, List<Uri>>
) : () -> Unit {
    override fun invoke() {
        mediaPickerLauncher.launch(arrayOf("image/*", "video/*"))
    }
}
