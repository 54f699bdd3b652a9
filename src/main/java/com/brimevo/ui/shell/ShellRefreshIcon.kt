/*
 * Supplies the refresh icon as a composable held in a var, so it can be swapped.
 */
package com.brimevo.ui.shell

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

var ShellRefreshIcon: @Composable (() -> Unit) = {
    Icon(Icons.Default.Refresh, contentDescription = "Refresh")
}

/**
 * 刷新图标
 */
