/*
 * Callable that copies each new app name into its MutableState.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

internal class AppNameChangeLambda(private val appNameState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        appNameState.value = it
    }
}
