/*
 * Callable that stores a chosen icon path and clears the icon Uri, so the two states are never
 * both set.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class AppIconPathChangeLambda(
    private val appIconPathState: MutableState<String?>,
    private val appIconState: MutableState<Uri?>
) : (String) -> Unit {
    override fun invoke(path: String) {
        appIconPathState.value = path
        appIconState.value = null  // 清除 Uri，使用 iconPath
    }
}
