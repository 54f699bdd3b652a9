package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Writes the JavaScript switch value into its state.
 */
internal fun javaScriptToggleHandler(enableJavaScriptState: MutableState<Boolean>): (Boolean) -> Unit =
    { enabled -> enableJavaScriptState.value = enabled }
