/*
 * When invoked, writes 0 into the shared tab index, selecting the first tab.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

internal class SelectFirstTabAction(
    private val selectedTabIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selectedTabIndex.value = 0
    }
}
