/*
 * Lays out the app-info card: a title, a name text field and an icon picker. All of them read and
 * write state the caller owns. Name edits go straight into appName. The icon comes from two
 * sources held in separate states: a local image chosen through the supplied launcher, or a path
 * from a URL download or library selection. That path sets appIconPath and clears appIcon.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.ui.components.AppNameTextFieldSimple
import com.brimevo.ui.components.IconPickerWithLibrary

/**
 * Info card content: app-name field and icon picker.
 */
@Composable
internal fun ColumnScope.CreateMediaAppInfoSection(
    appName: MutableState<String>,
    appIcon: MutableState<Uri?>,
    appIconPath: MutableState<String?>,
    iconPickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
) {
    // Fixed 16dp padding with top/start alignment sets the section's position inside the
    // surrounding card.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = Strings.labelAppInfo, style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(12.dp))
        AppNameTextFieldSimple(value = appName.value, onValueChange = { appName.value = it }, label = Strings.createMediaApp)
        Spacer(modifier = Modifier.height(12.dp))
        IconPickerWithLibrary(iconUri = appIcon.value, localIconPath = appIconPath.value, onLocalPick = { iconPickerLauncher.launch("image/*") }, onUrlDownloadOrLibrarySelect = { path: String ->
            // A library or downloaded icon replaces any previously picked local Uri
            appIconPath.value = path
            appIcon.value = null
        })
    }
}
