package com.brimevo.ui.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.brimevo.data.model.WebApp
import java.io.File

/** Runs an HTML app's entry page, with its title, navigation, load progress and console. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewScreen(app: WebApp, isTestMode: Boolean, testModuleIds: List<String>?) {
    val context = LocalContext.current
    val webApp = remember { mutableStateOf<WebApp?>(app) }
    val pageTitle = remember { mutableStateOf("") }
    val currentUrl = remember { mutableStateOf("") }
    val loadProgress = remember { mutableIntStateOf(0) }
    val isLoading = remember { mutableStateOf(true) }
    val showConsole = remember { mutableStateOf(false) }
    val consoleMessages = remember { mutableStateOf(listOf<ConsoleLogEntry>()) }
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    val canGoBack = remember { mutableStateOf(false) }
    val canGoForward = remember { mutableStateOf(false) }
    val scriptInput = remember { mutableStateOf("") }
    val title = WebViewScreenTitleContent(isTestMode, testModuleIds, pageTitle, webApp, currentUrl)
    Scaffold(topBar = {
        TopAppBar(
            title = { title() },
            navigationIcon = { WebViewNavigationIcon(context) },
            actions = { TopBarActions(showConsole, consoleMessages, webViewRef, canGoBack, canGoForward) },
        )
    }) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            AnimatedVisibility(visible = isLoading.value) { LoadProgressBar(loadProgress) }
            AndroidView(
                factory = { viewContext ->
                    WebView(viewContext).apply {
                        val config = app.htmlConfig
                        settings.javaScriptEnabled = config?.enableJavaScript == true
                        settings.domStorageEnabled = config?.enableLocalStorage == true
                        settings.allowFileAccess = true
                        webViewClient = object : WebViewClient() {
                            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                                isLoading.value = true
                                currentUrl.value = url
                            }

                            override fun onPageFinished(view: WebView, url: String) {
                                isLoading.value = false
                                currentUrl.value = url
                                canGoBack.value = view.canGoBack()
                                canGoForward.value = view.canGoForward()
                            }
                        }
                        webChromeClient = object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView, newProgress: Int) {
                                loadProgress.intValue = newProgress
                            }

                            override fun onReceivedTitle(view: WebView, title: String?) {
                                pageTitle.value = title.orEmpty()
                            }

                            override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                                val level = when (message.messageLevel()) {
                                    ConsoleMessage.MessageLevel.ERROR -> ConsoleLevel.ERROR
                                    ConsoleMessage.MessageLevel.WARNING -> ConsoleLevel.WARN
                                    ConsoleMessage.MessageLevel.DEBUG -> ConsoleLevel.DEBUG
                                    else -> ConsoleLevel.LOG
                                }
                                consoleMessages.value += ConsoleLogEntry(level, message.message())
                                return true
                            }
                        }
                        webViewRef.value = this
                        config?.htmlFiles?.firstOrNull { it.name == config.entryFile }
                            ?.let { loadUrl(Uri.fromFile(File(it.path)).toString()) }
                    }
                },
                modifier = Modifier.weight(1f).fillMaxWidth(),
            )
            if (showConsole.value) {
                HorizontalDivider()
                Column(modifier = Modifier.heightIn(max = 160.dp).verticalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
                    consoleMessages.value.forEach { entry ->
                        Text(
                            entry.message,
                            fontFamily = FontFamily.Monospace,
                            style = MaterialTheme.typography.bodySmall,
                            color = if (entry.level == ConsoleLevel.ERROR) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }
                ConsolePanelRowContent(MaterialTheme.colorScheme.primary, { script ->
                    webViewRef.value?.evaluateJavascript(script) { result ->
                        consoleMessages.value += ConsoleLogEntry(ConsoleLevel.LOG, result)
                    }
                }, scriptInput)()
            }
        }
    }
}
