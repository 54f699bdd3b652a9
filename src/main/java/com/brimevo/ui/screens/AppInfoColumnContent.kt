/*
 * Shows an app-info section with a heading, a name field and an icon picker, spaced 12 dp apart in
 * a padded column. Every edit is written back into state objects the caller owns. A local image
 * pick only starts the passed launcher. A download or library choice stores the icon path and
 * clears the icon Uri.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.ui.components.AppNameTextFieldSimple
import com.brimevo.ui.components.IconPickerWithLibrary

/**
 * 应用信息内容
 *
 * 应用名称和图标预览
 */
@Composable
internal fun ColumnScope.AppInfoContent(
    appNameState: MutableState<String>,
    appIconState: MutableState<Uri?>,
    appIconPathState: MutableState<String?>,
    iconPickerLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    // These delegates read and write the caller's MutableState, so assignments inside the
    // callbacks update state that the caller also observes.
    var appName by appNameState
    var appIcon by appIconState
    var appIconPath by appIconPathState
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = Strings.labelAppInfo,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(12.dp))
        // remember keeps one lambda instance across recompositions.
        AppNameTextFieldSimple(
            value = appName,
            onValueChange = remember { { name: String -> appName = name } }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // A local pick asks the launcher for any image MIME type; the picked Uri arrives in the
        // launcher's own result callback.
        IconPickerWithLibrary(
            iconUri = appIcon,
            localIconPath = appIconPath,
            onLocalPick = {
                iconPickerLauncher.launch("image/*")
            },
            onUrlDownloadOrLibrarySelect = remember {
                { iconPath: String ->
                    appIconPath = iconPath
                    // Clearing the Uri leaves one icon source set. For example, choosing a library
                    // icon after a local image drops the image Uri.
                    appIcon = null
                }
            }
        )
    }
}
