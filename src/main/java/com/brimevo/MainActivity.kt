package com.brimevo

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.data.WebAppStore
import com.brimevo.data.model.AppType
import com.brimevo.data.model.WebApp
import com.brimevo.ui.screens.AboutScreen
import com.brimevo.ui.screens.AppSettingsScreen
import com.brimevo.ui.screens.CreateGalleryAppScreen
import com.brimevo.ui.screens.CreateHtmlAppScreen
import com.brimevo.ui.screens.CreateMediaAppScreen
import com.brimevo.ui.shell.ShellActivity
import java.util.UUID

/** The start: the created apps, the create buttons and About. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val store = WebAppStore(this)
        setContent { MaterialTheme { Home(store) } }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Home(store: WebAppStore) {
    val context = LocalContext.current
    var apps by remember { mutableStateOf(store.load()) }
    var screen by rememberSaveable { mutableStateOf("home") }
    var showAbout by remember { mutableStateOf(false) }
    val goHome = { screen = "home" }
    val created = { app: WebApp -> apps = store.add(app); goHome() }
    BackHandler(enabled = screen != "home", onBack = goHome)
    when {
        screen.startsWith("settings:") -> apps.firstOrNull { it.id == screen.removePrefix("settings:") }?.let { app ->
            AppSettingsScreen(app, onChange = { apps = store.replace(it) }, onBack = goHome)
        }
        screen == "gallery" -> CreateGalleryAppScreen(onBack = goHome, onCreated = { name, config, icon, theme ->
            created(WebApp(UUID.randomUUID().toString(), name, AppType.GALLERY, icon?.toString(), theme, galleryConfig = config))
        })
        screen == "media" -> CreateMediaAppScreen(onBack = goHome, onCreated = { name, type, _, config, icon, theme ->
            created(WebApp(UUID.randomUUID().toString(), name, type, icon?.toString(), theme, mediaConfig = config))
        })
        screen == "html" -> CreateHtmlAppScreen(onBack = goHome, onCreated = { name, config, icon, theme ->
            created(WebApp(UUID.randomUUID().toString(), name, AppType.HTML, icon?.toString(), theme, htmlConfig = config))
        })
        else -> Scaffold(topBar = {
            TopAppBar(title = { Text(stringResource(R.string.app_name)) }, actions = {
                IconButton(onClick = { showAbout = true }) { Icon(Icons.Outlined.Info, contentDescription = Strings.about) }
            })
        }) { padding ->
            Column(
                modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Button(onClick = { screen = "html" }, modifier = Modifier.fillMaxWidth()) { Text(Strings.newHtmlApp) }
                Button(onClick = { screen = "media" }, modifier = Modifier.fillMaxWidth()) { Text(Strings.newMediaApp) }
                Button(onClick = { screen = "gallery" }, modifier = Modifier.fillMaxWidth()) { Text(Strings.newGalleryApp) }
                apps.forEach { app ->
                    val isHtml = app.type == AppType.HTML
                    ElevatedCard(modifier = Modifier.fillMaxWidth().clickable(enabled = isHtml) {
                        context.startActivity(Intent(context, ShellActivity::class.java).putExtra(ShellActivity.EXTRA_APP_ID, app.id))
                    }) {
                        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(app.name, style = MaterialTheme.typography.titleMedium)
                                Text(app.type.name, style = MaterialTheme.typography.bodySmall)
                            }
                            if (isHtml) {
                                IconButton(onClick = { screen = "settings:${app.id}" }) {
                                    Icon(Icons.Outlined.Settings, contentDescription = "${Strings.appSettings} ${app.name}")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    if (showAbout) AboutScreen(onDismiss = { showAbout = false })
}
