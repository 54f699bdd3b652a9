/*
 * Renders an error count as plain text inside a badge.
 */
package com.brimevo.ui.webview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * 错误数量徽章
 */
@Composable
internal fun ErrorCountBadge(errorCount: Int) {
    Text(errorCount.toString())
}
