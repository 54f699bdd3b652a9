/*
 * Callback that writes each new name string straight into the shared app name state.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

class AppNameChangeHandler(
    private val appName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        appName.value = it
    }
}
