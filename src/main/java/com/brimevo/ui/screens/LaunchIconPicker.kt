/*
 * Callback that opens the icon picker launcher, asking for any image MIME type.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class LaunchIconPicker(
    private val iconPickerLauncher: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {
    override fun invoke() {
        iconPickerLauncher.launch("image/*")
    }
}
