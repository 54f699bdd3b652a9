/*
 * Holds a stateless composable that draws the filled copy icon at 18 dp, with the localized copy
 * text as its accessibility description.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings

/**
 * Same icon and description as the 16 dp variant; only the size modifier differs.
 */
internal val AboutScreenCopyIcon18: @Composable () -> Unit = { Icon(Icons.Default.ContentCopy, contentDescription = Strings.copy, modifier = Modifier.size(18.dp)) }
