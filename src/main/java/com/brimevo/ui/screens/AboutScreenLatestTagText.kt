/*
 * Renders the small localized latest-version tag in white label-small type, padded 6 dp
 * horizontally and 2 dp vertically.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings

/**
 * The lambda sets no background, so any badge fill behind the white text must come from its
 * container.
 */
internal val AboutScreenLatestTagText: @Composable () -> Unit = { Text(Strings.latestTag, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = Color.White, style = MaterialTheme.typography.labelSmall) }
