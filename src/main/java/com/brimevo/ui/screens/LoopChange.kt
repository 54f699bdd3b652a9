/*
 * Callback that copies a toggle value into the shared loop state.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

class LoopChange(
    private val loop: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        loop.value = value
    }
}
