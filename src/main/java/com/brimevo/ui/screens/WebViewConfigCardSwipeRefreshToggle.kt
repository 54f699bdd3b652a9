/*
 * Implements (Boolean) -> Unit, so a switch can pass its checked value directly to produce an
 * updated WebViewConfig.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.WebViewConfig

/**
 * WebView 配置卡片内的开关回调，只更新 swipeRefreshEnabled，其余配置保持不变。
 */
class WebViewConfigCardSwipeRefreshToggle(
    private val onConfigChange: (WebViewConfig) -> Unit,
    private val config: WebViewConfig) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // The base is the config captured at construction, so recreate this object whenever that
        // config changes.
        onConfigChange(
            config.copy(
                swipeRefreshEnabled = checked
            )
        )
    }
}
