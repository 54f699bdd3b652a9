/*
 * Callback that copies a toggle value straight into the shared auto-play state.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

class AutoPlayChange(
    private val autoPlay: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        autoPlay.value = value
    }
}
