/*
 * Overlays the error-count badge on the console toggle icon; both read the shared states passed
 * in, so changes to them redraw this box.
 */
package com.brimevo.ui.webview

import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 带徽章的控制台切换按钮
 */
@Composable
internal fun ConsoleBadgedBox(
    consoleMessages: MutableState<List<ConsoleLogEntry>>,
    showConsole: MutableState<Boolean>,
) {
    BadgedBox(badge = {
        ConsoleBadge(consoleMessages)
    }) {
        ConsoleToggleIcon(showConsole)
    }
}
