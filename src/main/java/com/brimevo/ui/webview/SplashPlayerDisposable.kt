/*
 * Releases the shared MediaPlayer when the effect leaves composition, then sets the state to null
 * so nothing reuses the released player.
 */
package com.brimevo.ui.webview

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * 启动画面 - 释放 MediaPlayer (DisposableEffectResult)
 */
internal class SplashPlayerDisposable(
    private val mediaPlayer: MutableState<MediaPlayer?>,
) : DisposableEffectResult {
    override fun dispose() {
        mediaPlayer.value?.release()
        mediaPlayer.value = null
    }
}
