/*
 * A Function0 click handler that clears the chosen HTML file by setting its state holder to null.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.HtmlFile

internal class CreateHtmlAppScreenHtmlFileReset(private val htmlFileState: MutableState<HtmlFile?>) : Function0<Unit> {
    override fun invoke() {
        htmlFileState.value = null
    }
}
