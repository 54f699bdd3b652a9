package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Writes the landscape mode switch value into its state.
 */
internal fun landscapeToggleHandler(landscapeModeState: MutableState<Boolean>): (Boolean) -> Unit =
    { enabled -> landscapeModeState.value = enabled }
