/*
 * Renders a Material switch bound two-way to the caller's fill-screen Boolean state, overwriting
 * it on each toggle.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * [Switch] toggling the fill-screen option.
 */
@Composable
internal fun FillScreenSwitch(
    fillScreen: MutableState<Boolean>,
) {
    Switch(checked = fillScreen.value, onCheckedChange = { fillScreen.value = it })
}
