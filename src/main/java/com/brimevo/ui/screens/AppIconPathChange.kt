/*
 * Sets the icon path from a string and clears the icon URI, so only the path stays set.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState

class AppIconPathChange(
    private val appIconPath: MutableState<String?>,
    private val appIcon: MutableState<Uri?>
) : (String) -> Unit {
    override fun invoke(path: String) {
        appIconPath.value = path
        appIcon.value = null
    }
}
