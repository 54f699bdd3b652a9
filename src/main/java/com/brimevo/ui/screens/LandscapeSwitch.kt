/*
 * Presents the orientation choice as a Material switch, mapping on to landscape and off to
 * portrait.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brimevo.data.model.SplashOrientation

/**
 * [Switch] choosing between landscape (on) and portrait (off) orientation.
 */
@Composable
internal fun LandscapeSwitch(
    orientation: MutableState<SplashOrientation>,
) {
    // Any value other than LANDSCAPE shows as off; a toggle always writes either LANDSCAPE or
    // PORTRAIT.
    Switch(checked = orientation.value == SplashOrientation.LANDSCAPE, onCheckedChange = { orientation.value = if (it) SplashOrientation.LANDSCAPE else SplashOrientation.PORTRAIT })
}
