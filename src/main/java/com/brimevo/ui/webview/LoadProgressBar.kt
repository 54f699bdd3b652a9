/*
 * Shows page load progress as a full-width linear bar, called from inside an animated visibility
 * block.
 */
package com.brimevo.ui.webview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier

/**
 * 加载进度条
 */
@Composable
internal fun AnimatedVisibilityScope.LoadProgressBar(loadProgress: MutableIntState) {
    // Progress is an integer percent scaled to 0..1, so 45 becomes 0.45.
    LinearProgressIndicator(
        progress = loadProgress.intValue / 100f,
        modifier = Modifier.fillMaxWidth()
    )
}
