/*
 * Implements (Boolean) -> Unit, so an instance can go straight into a switch's change callback and
 * forward a fresh WebViewConfig.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.WebViewConfig

/**
 * WebView 配置卡片内的开关回调，只更新 disableDrag，其余配置保持不变。
 */
class WebViewConfigCardDisableDragToggle(
    private val onConfigChange: (WebViewConfig) -> Unit,
    private val config: WebViewConfig) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // Copies the config captured at construction, so it must be rebuilt whenever config
        // changes.
        onConfigChange(
            config.copy(
                disableDrag = checked
            )
        )
    }
}
