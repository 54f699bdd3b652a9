/*
 * Implements (Boolean) -> Unit, so a switch's checked value is turned into a new WebViewConfig for
 * onConfigChange.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.WebViewConfig

/**
 * WebView 配置卡片内的开关回调，只更新 enableSafeArea，其余配置保持不变。
 */
class WebViewConfigCardSafeAreaToggle(
    private val onConfigChange: (WebViewConfig) -> Unit,
    private val config: WebViewConfig) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // Based on the config captured at construction; a stale instance resets the other fields.
        onConfigChange(
            config.copy(
                enableSafeArea = checked
            )
        )
    }
}
