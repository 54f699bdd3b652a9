package com.brimevo.ui.webview

import android.media.MediaPlayer
import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.brimevo.data.model.SplashConfig

/** Plays the app's splash video on a SurfaceView; its end, or an error, calls [onComplete]. */
@Composable
fun SplashScreen(splashConfig: SplashConfig, onComplete: () -> Unit) {
    val isPlayerReady = remember { mutableStateOf(false) }
    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }
    AndroidView(
        factory = { context ->
            SurfaceView(context).apply {
                holder.addCallback(SplashSurfaceCallback(onComplete, splashConfig.videoPath, splashConfig, 0L, isPlayerReady, mediaPlayer))
            }
        },
        modifier = Modifier.fillMaxSize().background(Color.Black),
    )
    DisposableEffect(Unit) { SplashPlayerDisposable(mediaPlayer) }
}
