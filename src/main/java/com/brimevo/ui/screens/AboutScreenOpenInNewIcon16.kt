/*
 * Draws the outlined open-in-new icon at 16 dp, described for accessibility by the localized
 * open-action string, as a reusable no-argument composable.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings

/**
 * Uses the outlined icon style, unlike the filled copy icons in this package.
 */
internal val AboutScreenOpenInNewIcon16: @Composable () -> Unit = { Icon(Icons.Outlined.OpenInNew, contentDescription = Strings.openAction, modifier = Modifier.size(16.dp)) }
