/*
 * Close button that finishes the hosting screen.
 */
package com.brimevo.ui.webview

import android.app.Activity
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * 导航图标
 */
@Composable
internal fun WebViewNavigationIcon(context: Context) {
    // Only an Activity context can be finished; with any other Context the cast gives null and the
    // click does nothing.
    IconButton(onClick = { (context as? Activity)?.finish() }) {
        Icon(Icons.Default.Close, contentDescription = "关闭")
    }
}
