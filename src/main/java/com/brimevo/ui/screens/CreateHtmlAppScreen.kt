/*
 * Builds the form for a new HTML app. The picked HTML file is required, and CSS and JavaScript
 * files are optional. Each pick is copied into one private folder for the screen, under the name
 * its provider shows, so the copies sit side by side. Switches hold the JavaScript, local-storage
 * and landscape choices. The top-bar create button receives the picked files together with every
 * state holder. An analysis dialog reads each copy from disk to show its size and line count.
 */
package com.brimevo.ui.screens

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Analytics
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.HtmlConfig
import com.brimevo.data.model.HtmlFile
import java.io.File
import java.util.UUID

/** Creates an HTML app from a picked HTML file and optional CSS and JS files. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateHtmlAppScreen(onBack: () -> Unit, onCreated: (name: String, config: HtmlConfig, iconUri: Uri?, themeType: String) -> Unit) {
    val context = LocalContext.current
    // The folder is remembered, so every recomposition reuses the same random directory, and
    // separate screen instances never share copies. The directory itself is made on the first
    // copy.
    val folder = remember { File(context.filesDir, "html/${UUID.randomUUID()}") }
    val appName = remember { mutableStateOf("") }
    val appIcon = remember { mutableStateOf<Uri?>(null) }
    val appIconPath = remember { mutableStateOf<String?>(null) }
    val themeType = remember { mutableStateOf("default") }
    val htmlFile = remember { mutableStateOf<HtmlFile?>(null) }
    val cssFile = remember { mutableStateOf<HtmlFile?>(null) }
    val jsFile = remember { mutableStateOf<HtmlFile?>(null) }
    val enableJavaScript = remember { mutableStateOf(true) }
    val enableLocalStorage = remember { mutableStateOf(true) }
    val landscapeMode = remember { mutableStateOf(false) }
    val showAnalysis = remember { mutableStateOf(false) }
    // Picking a new icon stores its Uri and clears appIconPath, so the freshly picked icon wins
    // over any saved path.
    val iconLauncher = rememberIconLauncher(appIcon, appIconPath)
    // Each call registers its own launcher that writes into the given slot. A failed copy sets the
    // slot to null, which clears any earlier pick. A cancelled pick (null Uri) leaves the slot
    // unchanged. Launchers are tied to their call position, so keep the three calls below in a
    // fixed order.
    @Composable
    fun filePicker(state: MutableState<HtmlFile?>) = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) state.value = copyPickedFile(context, uri, folder)
    }
    // The file slots are built here and drawn inside the second card, which passes its ColumnScope
    // at that point.
    val files = CreateHtmlAppScreenColumnContent(htmlFile, filePicker(htmlFile), cssFile, filePicker(cssFile), jsFile, filePicker(jsFile))
    // Files are listed in HTML, CSS, JS order, and empty slots are skipped. For example, HTML and
    // JS with no CSS gives two entries.
    val picked = listOfNotNull(htmlFile.value, cssFile.value, jsFile.value)
    // The create button's first argument is true only when an HTML file is picked, and its name
    // argument is that file's name, or empty when none is picked.
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(Strings.createHtmlApp) },
            navigationIcon = { CreateHtmlAppScreenBackButton(onBack) },
            actions = {
                IconButton(onClick = analysisDialogOpener(showAnalysis)) { Icon(Icons.Outlined.Analytics, contentDescription = Strings.analysis) }
                CreateHtmlAppScreenCreateButton(
                    htmlFile.value != null, htmlFile.value?.name.orEmpty(), picked, onCreated, appIconPath, appIcon,
                    enableJavaScript, enableLocalStorage, landscapeMode, appName, themeType,
                )
            },
        )
    }) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ElevatedCard(modifier = Modifier.fillMaxWidth()) { AppInfoContent(appName, appIcon, appIconPath, iconLauncher) }
            ElevatedCard(modifier = Modifier.fillMaxWidth()) { files(this) }
            // Each switch shows its state holder's value and takes its change handler from a
            // factory given that same holder.
            ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    SettingsRow(Strings.enableJavaScript, Strings.enableJavaScriptHint) {
                        Switch(checked = enableJavaScript.value, onCheckedChange = javaScriptToggleHandler(enableJavaScript))
                    }
                    SettingsRow(Strings.enableLocalStorage, Strings.enableLocalStorageHint) {
                        Switch(checked = enableLocalStorage.value, onCheckedChange = localStorageToggleHandler(enableLocalStorage))
                    }
                    SettingsRow(Strings.landscapeMode, Strings.landscapeModeHint) {
                        Switch(checked = landscapeMode.value, onCheckedChange = landscapeToggleHandler(landscapeMode))
                    }
                }
            }
        }
    }
    // While the dialog is open, every recomposition reads each copied file again on the UI thread.
    if (showAnalysis.value) {
        AlertDialog(
            onDismissRequest = { showAnalysis.value = false },
            title = { Text(Strings.analysis) },
            text = {
                Column {
                    picked.forEach { file ->
                        val f = File(file.path)
                        // Lines are counted by reading the file line by line, so a final newline
                        // adds no extra line. For example, "a\nb\n" stored as 4 bytes shows "4
                        // bytes, 2 lines" with the localised labels.
                        Text("${file.name}: ${f.length()} ${Strings.bytes}, ${f.useLines { it.count() }} ${Strings.lines}")
                    }
                }
            },
            confirmButton = { TextButton(onClick = { showAnalysis.value = false }, content = AboutScreenBtnOkText) },
        )
    }
}

/** Copies a picked file into [folder] under its display name, so pages find each other by relative name. */
internal fun copyPickedFile(context: Context, uri: Uri, folder: File): HtmlFile? = runCatching {
    // Taking .name drops any directory part of the display name, so "sub/page.html" is stored as
    // "page.html" directly in folder. A second file with the same name overwrites the first copy.
    val target = File(folder.apply { mkdirs() }, File(displayName(context, uri)).name)
    // A null stream fails the !!, and that failure, like any I/O error, is caught by runCatching,
    // so the whole call returns null. Both streams are closed by use.
    context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
    HtmlFile(target.name, target.absolutePath)
}.getOrNull()

/** The picked file's name as its provider shows it, else the Uri's last segment. */
internal fun displayName(context: Context, uri: Uri): String =
    runCatching {
        // Only DISPLAY_NAME is requested, so column 0 is the name. A null cursor, an empty cursor
        // or a thrown error falls back to the Uri's last segment, then to "file".
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
    }.getOrNull() ?: uri.lastPathSegment ?: "file"

/** Picks the app icon from the gallery; the picked Uri replaces any saved icon path. */
@Composable
internal fun rememberIconLauncher(appIcon: MutableState<Uri?>, appIconPath: MutableState<String?>) =
    rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) { appIcon.value = uri; appIconPath.value = null }
    }
