/*
 * Supplies the forward-arrow icon as a composable held in a var, so it can be swapped.
 */
package com.brimevo.ui.shell

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

var ShellForwardIcon: @Composable (() -> Unit) = {
    Icon(Icons.Default.ArrowForward, contentDescription = "Forward")
}

/**
 * 前进箭头图标
 */
