/*
 * Shows a badge counting ERROR-level console entries.
 */
package com.brimevo.ui.webview

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 控制台消息徽章
 */
@Composable
internal fun ConsoleBadge(consoleMessages: MutableState<List<ConsoleLogEntry>>) {
    val errorCount = consoleMessages.value.count { it.level == ConsoleLevel.ERROR }
    // With zero errors no Badge is emitted, so nothing appears over the icon.
    if (errorCount > 0) {
        Badge {
            ErrorCountBadge(errorCount)
        }
    }
}
