/*
 * Renders a Material switch bound two-way to a caller-owned Boolean state, so each toggle
 * overwrites that state directly.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * [Switch] toggling the enable-audio option.
 */
@Composable
internal fun AudioSwitch(
    enableAudio: MutableState<Boolean>,
) {
    Switch(checked = enableAudio.value, onCheckedChange = { enableAudio.value = it })
}
