/*
 * Callback that stores the selected gallery sort order in shared state, replacing the previous
 * order.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.GallerySortOrder

class SortOrderChange(
    private val sortOrder: MutableState<GallerySortOrder>
) : (GallerySortOrder) -> Unit {
    override fun invoke(it: GallerySortOrder) {
        sortOrder.value = it
    }
}
