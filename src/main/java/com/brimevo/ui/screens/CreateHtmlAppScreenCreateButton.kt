/*
 * Shows the top-bar Create text button, enabled only when canCreate is true, and hands its click
 * to a CreateHtmlAppScreenCreateClick. That object receives the current file selection and the
 * form's state holders. The holders are passed as MutableState rather than values, so toggles,
 * name, theme and icon are read at tap time.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.HtmlConfig
import com.brimevo.data.model.HtmlFile

/**
 * Declared on RowScope, so it can only be placed inside a Row.
 */
@Composable
internal fun RowScope.CreateHtmlAppScreenCreateButton(canCreate: Boolean, entryFile: String, htmlFiles: List<HtmlFile>, onCreated: (name: String, config: HtmlConfig, iconUri: Uri?, themeType: String) -> Unit, appIconPathState: MutableState<String?>, appIconState: MutableState<Uri?>, enableJavaScriptState: MutableState<Boolean>, enableLocalStorageState: MutableState<Boolean>, landscapeModeState: MutableState<Boolean>, appNameState: MutableState<String>, themeTypeState: MutableState<String>) {
    // A new click object is built on each recomposition, capturing entryFile and htmlFiles as they
    // are at that moment.
    TextButton(
        onClick = CreateHtmlAppScreenCreateClick(
            entryFile,
            htmlFiles,
            onCreated,
            appIconPathState,
            appIconState,
            enableJavaScriptState,
            enableLocalStorageState,
            landscapeModeState,
            appNameState,
            themeTypeState
        ),
        enabled = canCreate
    ) {
        Text(Strings.createBtn)
    }
}
