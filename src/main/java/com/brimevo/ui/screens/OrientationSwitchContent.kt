/*
 * Shows a Material switch for orientation without holding state of its own, passing each toggle
 * back to the caller as the matching orientation value.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brimevo.data.model.SplashOrientation

/**
 * Switch that toggles between landscape and portrait orientation.
 *
 * Checked means landscape; unchecked means portrait.
 */
@Composable
internal fun OrientationSwitchContent(
    orientation: SplashOrientation,
    onOrientationChange: (SplashOrientation) -> Unit
) {
    // Any orientation other than LANDSCAPE leaves the switch unchecked.
    val isLandscape = orientation == SplashOrientation.LANDSCAPE

    // The handler is remembered with onOrientationChange as its key, so it is only rebuilt when
    // the caller passes a different callback.
    Switch(
        checked = isLandscape,
        onCheckedChange = remember(onOrientationChange) {
            { newIsLandscape: Boolean ->
                onOrientationChange(
                    if (newIsLandscape) SplashOrientation.LANDSCAPE else SplashOrientation.PORTRAIT
                )
            }
        }
    )
}
