/*
 * When invoked, writes 2 into the shared tab index, selecting the third tab.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

internal class SelectThirdTabAction(
    private val selectedTabIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selectedTabIndex.value = 2
    }
}
