/*
 * Callback that copies a toggle value unchanged into the shared remember-position state.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

class RememberPositionChange(
    private val rememberPosition: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        rememberPosition.value = value
    }
}
