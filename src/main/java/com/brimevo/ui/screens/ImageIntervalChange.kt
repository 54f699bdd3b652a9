/*
 * Callback that stores the chosen image interval value unchanged in shared state.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

class ImageIntervalChange(
    private val imageInterval: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        imageInterval.value = value
    }
}
