/*
 * Draws the terminal icon, filled while the console is shown and outlined while it is hidden.
 */
package com.brimevo.ui.webview

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material.icons.outlined.Terminal
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 控制台切换图标
 */
@Composable
internal fun ConsoleToggleIcon(showConsole: MutableState<Boolean>) {
    // Reading the state here recomposes the icon whenever the toggle flips it.
    Icon(
        if (showConsole.value) Icons.Default.Terminal else Icons.Outlined.Terminal,
        contentDescription = "控制台"
    )
}
