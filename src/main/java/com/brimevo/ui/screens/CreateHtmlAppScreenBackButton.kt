/*
 * Renders an IconButton that calls onBack when tapped, holding the auto-mirrored back arrow, so
 * the arrow flips direction in right-to-left layouts.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings

/**
 * Back button in the top bar of the HTML app creation screen.
 */
@Composable
internal fun CreateHtmlAppScreenBackButton(onBack: () -> Unit) {
    IconButton(
        onClick = onBack
    ) {
        // The 20dp modifier sizes only the icon, not the surrounding IconButton, and
        // Strings.backBtn gives screen readers a label.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Strings.backBtn,
            modifier = Modifier.size(20.dp))
    }
}
