package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class AppIconPathChangeLambda(
    private val appIconPathDelegate: MutableState<String?>,
    private val appIconDelegate: MutableState<Uri?>
) : (String) -> Unit {
    /**
     * Setting a path drops any picked Uri, so after this call the path is the only icon source
     * left.
     */
    override fun invoke(path: String) {
        appIconPathDelegate.value = path
        appIconDelegate.value = null  // 清除 Uri，使用 iconPath
    }
}
