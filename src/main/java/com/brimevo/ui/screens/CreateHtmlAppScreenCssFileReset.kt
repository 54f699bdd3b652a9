/*
 * A Function0 click handler that clears the chosen CSS file by setting its state holder to null.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.HtmlFile

internal class CreateHtmlAppScreenCssFileReset(private val cssFileState: MutableState<HtmlFile?>) : Function0<Unit> {
    override fun invoke() {
        cssFileState.value = null
    }
}
