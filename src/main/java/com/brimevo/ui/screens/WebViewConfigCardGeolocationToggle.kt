/*
 * Implements (Boolean) -> Unit, so the checked state from a switch becomes a new WebViewConfig
 * passed to onConfigChange.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.WebViewConfig

/**
 * WebView 配置卡片内的开关回调，只更新 geolocationEnabled，其余配置保持不变。
 */
class WebViewConfigCardGeolocationToggle(
    private val onConfigChange: (WebViewConfig) -> Unit,
    private val config: WebViewConfig) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // Each call starts from the same captured config, not from the latest one the caller
        // holds.
        onConfigChange(
            config.copy(
                geolocationEnabled = checked
            )
        )
    }
}
