/*
 * Opens one stored app by the id in its launch intent and finishes at once when no stored app
 * matches. Landscape is locked only when the app's HTML config asks for it. The content then moves
 * through three stages in fixed order: an activation gate, an optional splash video, and the web
 * view. Activation is remembered per app in the private "activation" preferences. The optional
 * test-module id list from the intent also decides whether the web view runs in test mode.
 */
package com.brimevo.ui.shell

import android.app.Activity
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import com.brimevo.data.WebAppStore
import com.brimevo.data.model.WebApp
import com.brimevo.ui.webview.SplashScreen
import com.brimevo.ui.webview.WebViewScreen

/** Runs one created HTML app: the activation gate, then the splash video, then the page. */
class ShellActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no stored app matches the extra, finish() is called and onCreate returns before any
        // content is set.
        val app = WebAppStore(this).load().firstOrNull { it.id == intent.getStringExtra(EXTRA_APP_ID) }
            ?: return finish()
        // Only true locks the screen to landscape, so false or a missing HTML config keeps the
        // default orientation.
        if (app.htmlConfig?.landscapeMode == true) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // This is null when the extra is absent, and Shell uses non-null to mean test mode.
        val testModuleIds = intent.getStringArrayListExtra(EXTRA_TEST_MODULE_IDS)
        val prefs = getSharedPreferences("activation", MODE_PRIVATE)
        setContent { MaterialTheme { Surface { Shell(app, prefs, testModuleIds) } } }
    }

    companion object {
        const val EXTRA_APP_ID = "app_id"
        const val EXTRA_TEST_MODULE_IDS = "test_module_ids"
    }
}

@Composable
private fun Shell(app: WebApp, prefs: SharedPreferences, testModuleIds: List<String>?) {
    // The key is per app, so app id "42" uses "activated_42".
    val key = "activated_${app.id}"
    // The gate is skipped when the app has no codes or was activated earlier.
    var activated by remember { mutableStateOf(app.activationCodes.isEmpty() || prefs.getBoolean(key, false)) }
    // With no video path, the splash stage counts as done from the start.
    var splashDone by remember { mutableStateOf(app.splashConfig.videoPath == null) }
    when {
        // The gate is checked first, so the splash never plays before activation.
        !activated -> ActivationGate(app) {
            // The flag is stored before the state flips, so the next launch opens past the gate.
            prefs.edit().putBoolean(key, true).apply()
            activated = true
        }
        // After the splash finishes, the web view gets a true test flag only when module ids were
        // passed.
        !splashDone -> SplashScreen(app.splashConfig) { splashDone = true }
        else -> WebViewScreen(app, testModuleIds != null, testModuleIds)
    }
}

/** Asks for one of the app's activation codes; a wrong one is refused. */
@Composable
private fun ActivationGate(app: WebApp, onActivated: () -> Unit) {
    // The cast needs this to be hosted directly by an Activity, which is needed to finish it from
    // Close.
    val activity = LocalContext.current as Activity
    var showField by remember { mutableStateOf(false) }
    var code by remember { mutableStateOf("") }
    var refused by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(app.name, style = MaterialTheme.typography.headlineSmall)
        Text(Strings.activationRequired)
        // The first button only reveals the field, so the code is typed in a second step.
        if (showField) {
            OutlinedTextField(
                value = code,
                onValueChange = { code = it; refused = false },
                label = { Text(Strings.activationCode) },
                isError = refused,
                supportingText = if (refused) ({ Text(Strings.wrongCode) }) else null,
                singleLine = true,
            )
            // Surrounding spaces are trimmed before the check, so " ABC " matches a stored "ABC".
            // The trimmed text must then be contained in the app's codes.
            Button(onClick = { if (code.trim() in app.activationCodes) onActivated() else refused = true }) { Text(Strings.activate) }
        } else {
            Button(onClick = { showField = true }, content = ShellEnterActivationCodeText)
        }
        // Closing finishes the activity without saving activation, so the gate shows again on the
        // next launch.
        TextButton(onClick = { activity.finish() }, content = ShellCloseText)
    }
}
