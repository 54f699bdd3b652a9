/*
 * Callback that stores the chosen column count as given, without range checks.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

class GridColumnsChange(
    private val gridColumns: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        gridColumns.value = value
    }
}
