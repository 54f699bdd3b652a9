/*
 * Draws three tabs for media, categories and settings, all bound to one shared selected-index
 * state. Clicking a tab writes its fixed index, and a tab shows as selected when the state equals
 * its index. Only bare Tab composables are emitted, so the caller's container, such as a tab row,
 * lays them out.
 */
package com.brimevo.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.brimevo.R

class GalleryTabsContent(
    private val selectedTabIndex: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        // Indices 0, 1 and 2 follow the tab order. A state value outside them, such as 3, leaves
        // no tab selected.
        val mediaIndex = 0
        Tab(
            selected = selectedTabIndex.value == mediaIndex,
            onClick = { selectedTabIndex.value = mediaIndex },
            text = { Text(stringResource(R.string.gallery_media_tab)) },
            icon = { Icon(Icons.Default.PlayCircle, contentDescription = null) }
        )
        val categoryIndex = 1
        Tab(
            selected = selectedTabIndex.value == categoryIndex,
            onClick = { selectedTabIndex.value = categoryIndex },
            text = { Text(stringResource(R.string.gallery_categories_tab)) },
            icon = { Icon(Icons.Default.Category, contentDescription = null) }
        )
        val settingsIndex = 2
        Tab(
            selected = selectedTabIndex.value == settingsIndex,
            onClick = { selectedTabIndex.value = settingsIndex },
            text = { Text(stringResource(R.string.gallery_settings_tab)) },
            icon = { Icon(Icons.Default.Tune, contentDescription = null) }
        )
    }
}
