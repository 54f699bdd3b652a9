/*
 * Builds the two-line title of the web view screen from shared state. The first line shows a fixed
 * test-mode label, or else the page title, falling back to the web app's name and then to
 * "WebApp". The second line shows the number of modules under test in test mode, or else the
 * current URL. It is left out when neither applies.
 */
package com.brimevo.ui.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import com.brimevo.data.model.WebApp

internal class WebViewScreenTitleContent(
    private val isTestMode: Boolean,
    private val testModuleIds: List<String>?,
    private val pageTitle: MutableState<String>,
    private val webApp: MutableState<WebApp?>,
    private val currentUrl: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For example, an empty pageTitle with a null webApp gives "WebApp", while an empty
            // title with an app named "Shop" gives "Shop".
            Text(
                text = if (isTestMode) "🧪 模块测试" else pageTitle.value.ifEmpty { webApp.value?.name ?: "WebApp" },
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            // In test mode with a null or empty module list, this falls through to the URL branch,
            // so a non-empty URL is still shown.
            if (isTestMode && !testModuleIds.isNullOrEmpty()) {
                Text(
                    text = "测试 ${testModuleIds.size} 个模块",
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary
                )
            } else if (currentUrl.value.isNotEmpty()) {
                Text(
                    text = currentUrl.value,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
