/*
 * Turns the HTML app form into the arguments of onCreated when Create is tapped. It implements
 * Function0<Unit>, so an instance can be passed directly as an onClick handler. Every state holder
 * is read only inside invoke, so the values used are the current ones at the tap.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.HtmlConfig
import com.brimevo.data.model.HtmlFile

internal class CreateHtmlAppScreenCreateClick(private val entryFile: String, private val htmlFiles: List<HtmlFile>, private val onCreated: (name: String, config: HtmlConfig, iconUri: Uri?, themeType: String) -> Unit, private val appIconPathState: MutableState<String?>, private val appIconState: MutableState<Uri?>, private val enableJavaScriptState: MutableState<Boolean>, private val enableLocalStorageState: MutableState<Boolean>, private val landscapeModeState: MutableState<Boolean>, private val appNameState: MutableState<String>, private val themeTypeState: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        // A saved icon path takes precedence over the picked icon URI
        val iconUri =
            appIconPathState.value?.let { Uri.parse("file://$it") } ?: appIconState.value

        // The three toggles are read from state here, while entryFile and htmlFiles are the values
        // captured at construction.
        val config = HtmlConfig(
            entryFile = entryFile,
            htmlFiles = htmlFiles,
            enableJavaScript = enableJavaScriptState.value,
            enableLocalStorage = enableLocalStorageState.value,
            landscapeMode = landscapeModeState.value
        )

        // A blank or whitespace-only name falls back to Strings.createHtmlApp, so onCreated never
        // receives an empty name.
        onCreated(
            appNameState.value.ifBlank { Strings.createHtmlApp },
            config,
            iconUri,
            themeTypeState.value
        )
    }
}
