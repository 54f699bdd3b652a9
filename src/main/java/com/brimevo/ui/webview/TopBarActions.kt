/*
 * Top bar buttons: a console toggle with an error badge, then back, forward and reload, which act
 * on the WebView held in webViewRef.
 */
package com.brimevo.ui.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import android.webkit.WebView

/**
 * 顶部导航栏操作按钮
 */
@Composable
internal fun RowScope.TopBarActions(
    showConsole: MutableState<Boolean>,
    consoleMessages: MutableState<List<ConsoleLogEntry>>,
    webViewRef: MutableState<WebView?>,
    canGoBack: MutableState<Boolean>,
    canGoForward: MutableState<Boolean>,
) {
    // 控制台切换按钮
    IconButton(onClick = remember { { showConsole.value = !showConsole.value } }) {
        // Flipping showConsole here redraws the badge box, which reads the same state.
        ConsoleBadgedBox(consoleMessages, showConsole)
    }

    // 后退按钮
    IconButton(
        onClick = remember { { webViewRef.value?.goBack() } },
        enabled = canGoBack.value
    ) {
        // Clickable only while canGoBack is true, and a null webViewRef makes the click do
        // nothing.
        Icon(Icons.Default.ArrowBack, contentDescription = "后退")
    }

    // 前进按钮
    IconButton(
        onClick = remember { { webViewRef.value?.goForward() } },
        enabled = canGoForward.value
    ) {
        // The remembered click lambdas read webViewRef.value at click time, so a WebView set after
        // the first composition is still reached.
        Icon(Icons.Default.ArrowForward, contentDescription = "前进")
    }

    // 刷新按钮
    IconButton(onClick = remember { { webViewRef.value?.reload() } }) {
        // Reload has no enabled flag, so it stays clickable even without a WebView.
        Icon(Icons.Default.Refresh, contentDescription = "刷新")
    }
}
