/*
 * Callback that copies a toggle value into the shared shuffle-on-loop state.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

class ShuffleOnLoopChange(
    private val shuffleOnLoop: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        shuffleOnLoop.value = value
    }
}
