/*
 * A Function0 click handler that clears the chosen JS file by setting its state holder to null.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.HtmlFile

internal class CreateHtmlAppScreenJsFileReset(private val jsFileState: MutableState<HtmlFile?>) : Function0<Unit> {
    override fun invoke() {
        jsFileState.value = null
    }
}
