/*
 * Callback that copies a toggle value into the shared video auto-next state.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

class VideoAutoNextChange(
    private val videoAutoNext: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        videoAutoNext.value = value
    }
}
