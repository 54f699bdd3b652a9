package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Writes the local storage switch value into its state.
 */
internal fun localStorageToggleHandler(enableLocalStorageState: MutableState<Boolean>): (Boolean) -> Unit =
    { enabled -> enableLocalStorageState.value = enabled }
