/*
 * Callback that stores the chosen gallery view mode in shared state, replacing the previous
 * default.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.GalleryViewMode

class DefaultViewChange(
    private val defaultView: MutableState<GalleryViewMode>
) : (GalleryViewMode) -> Unit {
    override fun invoke(it: GalleryViewMode) {
        defaultView.value = it
    }
}
