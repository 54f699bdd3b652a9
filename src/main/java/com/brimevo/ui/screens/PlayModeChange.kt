/*
 * Callback that stores the selected gallery play mode in shared state, overwriting the previous
 * one.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.GalleryPlayMode

class PlayModeChange(
    private val playMode: MutableState<GalleryPlayMode>
) : (GalleryPlayMode) -> Unit {
    override fun invoke(it: GalleryPlayMode) {
        playMode.value = it
    }
}
