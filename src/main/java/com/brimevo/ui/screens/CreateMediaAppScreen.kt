/*
 * Builds the form for a new media app. The user chooses image or video, then picks one item with a
 * matching MIME filter, and the picked Uri is kept as given rather than copied. App name and icon
 * sit in one card, and the display and playback settings sit in another. The create button is
 * enabled only once a media Uri is set, and it receives every state holder. The icon picker is the
 * same remembered launcher that the HTML screen uses.
 */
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
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.AppType
import com.brimevo.data.model.MediaConfig
import com.brimevo.data.model.SplashOrientation

/** Creates a media app from one picked image or video. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateMediaAppScreen(onBack: () -> Unit, onCreated: (String, AppType, Uri, MediaConfig, Uri?, String) -> Unit) {
    val appName = remember { mutableStateOf("") }
    val appIcon = remember { mutableStateOf<Uri?>(null) }
    val appIconPath = remember { mutableStateOf<String?>(null) }
    val themeType = remember { mutableStateOf("default") }
    // A new screen starts as an image app, so the first pick filters for images.
    val mediaType = remember { mutableStateOf(AppType.IMAGE) }
    val mediaUri = remember { mutableStateOf<Uri?>(null) }
    val enableAudio = remember { mutableStateOf(true) }
    val loop = remember { mutableStateOf(true) }
    val autoPlay = remember { mutableStateOf(true) }
    val fillScreen = remember { mutableStateOf(true) }
    val orientation = remember { mutableStateOf(SplashOrientation.PORTRAIT) }
    val iconLauncher = rememberIconLauncher(appIcon, appIconPath)
    // A cancelled pick returns null and keeps the previously chosen Uri.
    val mediaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) mediaUri.value = uri
    }
    // The settings block is built here and drawn inside the last card, which passes its
    // ColumnScope at that point.
    val settings = CreateMediaAppScreenSettingsContent(fillScreen, orientation, mediaType, enableAudio, loop, autoPlay)
    // The create button's second argument is true only after some media Uri has been picked.
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(readCreateMediaAppTitleText()) },
            navigationIcon = { CreateMediaAppBackButton(onBack) },
            actions = {
                CreateMediaAppCreateButton(
                    onCreated, mediaUri.value != null, appIconPath, appIcon, mediaUri, appName, mediaType,
                    enableAudio, loop, autoPlay, fillScreen, orientation, themeType,
                )
            },
        )
    }) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both chip actions receive mediaUri as well as mediaType, so switching type can
                // also act on the current pick.
                FilterChip(selected = mediaType.value == AppType.IMAGE, onClick = { SelectImageTypeAction(mediaType, mediaUri) }, label = { Text(Strings.image) })
                FilterChip(selected = mediaType.value == AppType.VIDEO, onClick = { SelectVideoTypeAction(mediaType, mediaUri) }, label = { Text(Strings.video) })
            }
            OutlinedButton(onClick = { mediaLauncher.launch(if (mediaType.value == AppType.VIDEO) "video/*" else "image/*") }) {
                Text(Strings.pickMedia)
            }
            // The raw Uri string is shown, not a file name.
            Text(mediaUri.value?.toString() ?: Strings.noFileSelected)
            ElevatedCard(modifier = Modifier.fillMaxWidth()) { CreateMediaAppInfoSection(appName, appIcon, appIconPath, iconLauncher) }
            ElevatedCard(modifier = Modifier.fillMaxWidth()) { settings(this) }
        }
    }
}

/** Label of the create button in the top bar. */
internal fun readCreateMediaAppCreateText(): String = Strings.createBtn
