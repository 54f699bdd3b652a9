/*
 * Implements (List<UserScript>) -> Unit, so a script-list editor can report its whole new list and
 * get an updated WebViewConfig.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.UserScript
import com.brimevo.data.model.WebViewConfig

/**
 * WebView 配置卡片内用户脚本列表的变更回调，只更新 userScripts，其余配置保持不变。
 */
class WebViewConfigCardUserScripts(
    private val onConfigChange: (WebViewConfig) -> Unit,
    private val config: WebViewConfig) : Function1<List<UserScript>, Unit> {
    override fun invoke(it: List<UserScript>) {
        // The given list replaces userScripts wholesale, with nothing merged, and the base config
        // is the one captured at construction.
        onConfigChange(
            config.copy(
                userScripts = it
            )
        )
    }
}
