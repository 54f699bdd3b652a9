/*
 * Supplies the top bar's back icon, which calls onBack when tapped, plus the localized back and
 * title strings read from Strings.
 */
package com.brimevo.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

/**
 * 返回按钮（顶部栏导航图标）
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreateMediaAppBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(
            Icons.Default.ArrowBack,
            contentDescription = readCreateMediaAppBackText()
        )
    }
}

private fun readCreateMediaAppBackText(): String = Strings.back

/**
 * createMediaApp also uses this title as the app name when the name field is blank.
 */
internal fun readCreateMediaAppTitleText(): String = Strings.createMediaApp
