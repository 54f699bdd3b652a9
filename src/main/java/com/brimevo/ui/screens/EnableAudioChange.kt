/*
 * Callback that copies a toggle value into the shared enable-audio state.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

class EnableAudioChange(
    private val enableAudio: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        enableAudio.value = value
    }
}
