/*
 * Supplies the back-arrow icon as a composable held in a var, so it can be swapped.
 */
package com.brimevo.ui.shell

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

var ShellBackIcon: @Composable (() -> Unit) = {
    Icon(Icons.Default.ArrowBack, contentDescription = "Back")
}

/**
 * 返回箭头图标
 */
