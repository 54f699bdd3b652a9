package com.brimevo.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class IconPickLambda(private val iconPickerLauncher: ManagedActivityResultLauncher<String, Uri?>) :
    () -> Unit {
    override fun invoke() {
        // The picked Uri comes back through the launcher's own result callback, not through this
        // call.
        iconPickerLauncher.launch("image/*")
    }
}
