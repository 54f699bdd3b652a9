/*
 * Draws the outlined open-in-new icon at 18 dp, described for accessibility by the localized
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
 * Differs from the 16 dp variant only in its size modifier.
 */
internal val AboutScreenOpenInNewIcon18: @Composable () -> Unit = { Icon(Icons.Outlined.OpenInNew, contentDescription = Strings.openAction, modifier = Modifier.size(18.dp)) }
