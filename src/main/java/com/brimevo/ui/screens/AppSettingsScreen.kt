package com.brimevo.ui.screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.ScriptRunTime
import com.brimevo.data.model.UserScript
import com.brimevo.data.model.WebApp
import com.brimevo.data.model.WebViewConfig
import java.io.File

/** Settings of one created HTML app; every change goes to [onChange] at once. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppSettingsScreen(app: WebApp, onChange: (WebApp) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    var codes by remember { mutableStateOf(app.activationCodes.joinToString("\n")) }
    val splashLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val copied = uri?.let { copyPickedFile(context, it, File(context.filesDir, "splash/${app.id}")) }
        if (copied != null) onChange(app.copy(splashConfig = app.splashConfig.copy(videoPath = copied.path)))
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text(app.name) }, navigationIcon = { CreateHtmlAppScreenBackButton(onBack) })
    }) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            WebViewConfigCard(app.webViewConfig) { onChange(app.copy(webViewConfig = it)) }
            ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(Strings.splashVideo, style = MaterialTheme.typography.titleMedium)
                    Text(app.splashConfig.videoPath?.let { File(it).name } ?: Strings.noFileSelected)
                    Row {
                        OutlinedButton(onClick = { splashLauncher.launch("video/*") }) { Text(Strings.pickMedia) }
                        if (app.splashConfig.videoPath != null) {
                            TextButton(onClick = { onChange(app.copy(splashConfig = app.splashConfig.copy(videoPath = null))) }) { Text(Strings.delete) }
                        }
                    }
                    SettingsRow(Strings.enableAudio, Strings.splashAudioHint) {
                        Switch(app.splashConfig.enableAudio, { onChange(app.copy(splashConfig = app.splashConfig.copy(enableAudio = it))) })
                    }
                }
            }
            ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(Strings.activationCodes, style = MaterialTheme.typography.titleMedium)
                    OutlinedTextField(
                        value = codes,
                        onValueChange = { text ->
                            codes = text
                            onChange(app.copy(activationCodes = text.lines().map { it.trim() }.filter { it.isNotEmpty() }))
                        },
                        label = { Text(Strings.activationCodesHint) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/** The WebView's eight switches and the user scripts. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewConfigCard(config: WebViewConfig, onConfigChange: (WebViewConfig) -> Unit) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(Strings.webViewSettings, style = MaterialTheme.typography.titleMedium)
            SettingsRow(Strings.enableZoom, Strings.enableZoomHint) { Switch(config.enableZoom, WebViewConfigCardEnableZoomToggle(onConfigChange, config)) }
            SettingsRow(Strings.hideToolbar, Strings.hideToolbarHint) { Switch(config.hideToolbar, WebViewConfigCardHideToolbarToggle(onConfigChange, config)) }
            SettingsRow(Strings.swipeRefresh, Strings.swipeRefreshHint) { Switch(config.swipeRefreshEnabled, WebViewConfigCardSwipeRefreshToggle(onConfigChange, config)) }
            SettingsRow(Strings.showPipButton, Strings.showPipButtonHint) { Switch(config.showPipButton, WebViewConfigCardPipButtonToggle(onConfigChange, config)) }
            SettingsRow(Strings.noImageMode, Strings.noImageModeHint) { Switch(config.noImageMode, WebViewConfigCardNoImageModeToggle(onConfigChange, config)) }
            SettingsRow(Strings.geolocation, Strings.geolocationHint) { Switch(config.geolocationEnabled, WebViewConfigCardGeolocationToggle(onConfigChange, config)) }
            SettingsRow(Strings.disableDrag, Strings.disableDragHint) { Switch(config.disableDrag, WebViewConfigCardDisableDragToggle(onConfigChange, config)) }
            SettingsRow(Strings.safeArea, Strings.safeAreaHint) { Switch(config.enableSafeArea, WebViewConfigCardSafeAreaToggle(onConfigChange, config)) }

            Text(Strings.userScripts, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 12.dp))
            config.userScripts.forEachIndexed { index, script ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${script.name} (${script.runAt.name})", modifier = Modifier.weight(1f))
                    IconButton(onClick = { WebViewConfigCardUserScripts(onConfigChange, config)(config.userScripts.filterIndexed { i, _ -> i != index }) }) {
                        Icon(Icons.Outlined.Delete, contentDescription = "${Strings.delete} ${script.name}")
                    }
                }
            }
            var name by remember { mutableStateOf("") }
            var code by remember { mutableStateOf("") }
            val runAt = remember { mutableStateOf(ScriptRunTime.DOCUMENT_START) }
            val runAtExpanded = remember { mutableStateOf(false) }
            OutlinedTextField(name, { name = it }, label = { Text(Strings.scriptName) }, singleLine = true, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(code, { code = it }, label = { Text(Strings.scriptCode) }, modifier = Modifier.fillMaxWidth())
            ExposedDropdownMenuBox(expanded = runAtExpanded.value, onExpandedChange = { runAtExpanded.value = it }) {
                RunAtDropdownMenuContent(runAt, runAtExpanded)(this)
            }
            TextButton(enabled = name.isNotBlank() && code.isNotBlank(), onClick = {
                WebViewConfigCardUserScripts(onConfigChange, config)(config.userScripts + UserScript(name.trim(), code, runAt.value))
                name = ""
                code = ""
            }) { Text(Strings.addScript) }
        }
    }
}
