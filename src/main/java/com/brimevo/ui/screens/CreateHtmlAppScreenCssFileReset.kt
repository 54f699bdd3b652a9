package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.HtmlFile

internal class CreateHtmlAppScreenCssFileReset(private val cssFileDelegate: MutableState<HtmlFile?>) : Function0<Unit> {
    override fun invoke() {
        // Setting null clears the chosen CSS file, and anything reading this state recomposes.
        cssFileDelegate.value = null
    }
}
