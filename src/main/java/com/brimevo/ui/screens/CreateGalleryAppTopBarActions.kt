/*
 * Holds the gallery-creation screen's form state as MutableState holders and builds two composable
 * lambdas for a top-bar row: a delete button and a confirm button. The delete lambda shows its
 * button only while selection mode is on and something is selected, and its click writes a
 * filtered list back into galleryItems. The create lambda reads every holder when clicked, packs
 * the values into a GalleryConfig, and passes the name, config, icon and theme to onCreated. Every
 * write goes into holders passed in from outside, so any other code reading those same holders
 * sees the change.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.GalleryCategory
import com.brimevo.data.model.GalleryConfig
import com.brimevo.data.model.GalleryItem
import com.brimevo.data.model.GalleryPlayMode
import com.brimevo.data.model.GallerySortOrder
import com.brimevo.data.model.GalleryViewMode
import com.brimevo.data.model.SplashOrientation

/**
 * 图库应用创建页顶部栏的删除所选项与创建操作。
 */
@Suppress("LongParameterList")
internal class CreateGalleryAppTopBarActions(
    private val onCreated: (String, GalleryConfig, Uri?, String) -> Unit,
    private val canCreate: Boolean,
    private val isSelectionMode: MutableState<Boolean>,
    private val selectedItems: MutableState<Set<String>>,
    private val galleryItems: MutableState<List<GalleryItem>>,
    private val appIconPath: MutableState<String?>,
    private val appIcon: MutableState<Uri?>,
    private val categories: MutableState<List<GalleryCategory>>,
    private val playMode: MutableState<GalleryPlayMode>,
    private val imageInterval: MutableState<Int>,
    private val loop: MutableState<Boolean>,
    private val autoPlay: MutableState<Boolean>,
    private val shuffleOnLoop: MutableState<Boolean>,
    private val defaultView: MutableState<GalleryViewMode>,
    private val gridColumns: MutableState<Int>,
    private val sortOrder: MutableState<GallerySortOrder>,
    private val backgroundColor: MutableState<String>,
    private val showThumbnailBar: MutableState<Boolean>,
    private val showMediaInfo: MutableState<Boolean>,
    private val orientation: MutableState<SplashOrientation>,
    private val enableAudio: MutableState<Boolean>,
    private val videoAutoNext: MutableState<Boolean>,
    private val rememberPosition: MutableState<Boolean>,
    private val appName: MutableState<String>,
    private val themeType: MutableState<String>
) {
    /**
     * The returned lambda has a RowScope receiver, so it fits an actions slot typed RowScope.() ->
     * Unit.
     */
    fun deleteSelectedAction(): @Composable RowScope.() -> Unit {
        return {
            // Both values are read inside the composable, so the button appears or disappears on
            // recomposition whenever selection mode or the selected set changes.
            if (isSelectionMode.value && selectedItems.value.isNotEmpty()) {
                // The filter must run before selectedItems is cleared; otherwise nothing would be
                // removed. For example, items a, b, c with selection {b} leave a and c.
                IconButton(
                    onClick = {
                        // Drop the selected items, clear the selection and leave selection mode.
                        val remainingItems = galleryItems.value.filterNot { it.id in selectedItems.value }
                        galleryItems.value = remainingItems
                        selectedItems.value = emptySet()
                        isSelectionMode.value = false
                    }
                ) {
                    Icon(
                        Icons.Outlined.Delete,
                        Strings.delete,
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }

    fun createAction(): @Composable RowScope.() -> Unit {
        return {
            // Keyed on onCreated, so the click lambda is rebuilt only when that callback changes.
            // It still sees current form input because it reads each .value at click time, not
            // when it is created.
            val createAndPersist = remember(onCreated) {
                {
                    val iconUri = appIconPath.value?.let { Uri.parse("file://$it") }
                        ?: appIcon.value
                    // The config is a snapshot of the holder values at the moment of the click;
                    // later edits to the form do not change it.
                    val config = GalleryConfig(
                        items = galleryItems.value,
                        categories = categories.value,
                        playMode = playMode.value,
                        imageInterval = imageInterval.value,
                        loop = loop.value,
                        autoPlay = autoPlay.value,
                        shuffleOnLoop = shuffleOnLoop.value,
                        defaultView = defaultView.value,
                        gridColumns = gridColumns.value,
                        sortOrder = sortOrder.value,
                        backgroundColor = backgroundColor.value,
                        showThumbnailBar = showThumbnailBar.value,
                        showMediaInfo = showMediaInfo.value,
                        orientation = orientation.value,
                        enableAudio = enableAudio.value,
                        videoAutoNext = videoAutoNext.value,
                        rememberPosition = rememberPosition.value
                    )
                    // A blank name such as "   " is replaced by Strings.galleryApp, so the
                    // callback never gets an empty-looking name.
                    onCreated(
                        appName.value.ifBlank { Strings.galleryApp },
                        config,
                        iconUri,
                        themeType.value
                    )
                }
            }
            // canCreate is fixed for this instance, so the enabled state changes only when a new
            // instance is built with another value.
            TextButton(
                onClick = createAndPersist,
                enabled = canCreate
            ) {
                Text(Strings.confirm)
            }
        }
    }
}
