/*
 * Ties the splash video player to the life of a Surface. When the surface is created, a
 * MediaPlayer is built, stored in the shared state and prepared asynchronously. When preparation
 * finishes, it seeks, starts and marks the player ready. The end of playback or any setup
 * exception calls onComplete, and losing the surface releases the player.
 */
package com.brimevo.ui.webview

import android.media.MediaPlayer
import android.view.SurfaceHolder
import androidx.compose.runtime.MutableState
import com.brimevo.data.model.SplashConfig

internal class SplashSurfaceCallback(
    private val onComplete: (() -> Unit)?,
    private val mediaPath: String?,
    private val splashConfig: SplashConfig,
    private val videoStartMs: Long,
    private val isPlayerReady: MutableState<Boolean>,
    private val mediaPlayer: MutableState<MediaPlayer?>
) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        val player = MediaPlayer()
        try {
            // The state is assigned only after every setup call in apply succeeds; if one throws,
            // the local player is released and the state is left unchanged.
            mediaPlayer.value = player.apply {
                setDataSource(mediaPath)
                setSurface(holder.surface)
                setVolume(if (splashConfig.enableAudio) 1.0f else 0f, if (splashConfig.enableAudio) 1.0f else 0f)
                isLooping = false  // 视频播放完需要触发 onComplete，不能循环

                setOnPreparedListener {
                    // seekTo takes an Int number of milliseconds, so the Long offset is converted
                    // here.
                    seekTo(videoStartMs.toInt())
                    start()
                    isPlayerReady.value = true
                }

                setOnCompletionListener {
                    onComplete?.invoke()
                }

                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            player.release()
            // On failure no completion event will fire, so onComplete is called directly to move
            // past the splash.
            onComplete?.invoke()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    /**
     * SplashPlayerDisposable releases the same state; nulling it here makes whichever runs second
     * a no-op.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mediaPlayer.value?.release()
        mediaPlayer.value = null
    }
}
