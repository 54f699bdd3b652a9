package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Shows the analysis dialog.
 */
internal fun analysisDialogOpener(showAnalysisDialogState: MutableState<Boolean>): () -> Unit =
    { showAnalysisDialogState.value = true }
