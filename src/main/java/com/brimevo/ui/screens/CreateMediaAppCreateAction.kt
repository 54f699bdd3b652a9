/*
 * Turns the create-screen form state into a single onCreated call. Each MutableState is read once,
 * and the playback options are packed into a MediaConfig keyed by the media URI string.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.brimevo.data.model.AppType
import com.brimevo.data.model.MediaConfig
import com.brimevo.data.model.SplashOrientation

internal fun createMediaApp(
    appNameState: MutableState<String>,
    mediaTypeState: MutableState<AppType>,
    mediaUriState: MutableState<Uri?>,
    appIcon: Uri?,
    enableAudioState: MutableState<Boolean>,
    loopState: MutableState<Boolean>,
    autoPlayState: MutableState<Boolean>,
    fillScreenState: MutableState<Boolean>,
    orientationState: MutableState<SplashOrientation>,
    themeTypeState: MutableState<String>,
    onCreated: (String, AppType, Uri, MediaConfig, Uri?, String) -> Unit
) {
    // 未选择媒体时不创建
    val uri = mediaUriState.value ?: return

    // A blank or whitespace-only name such as "  " becomes the title string, while the icon and
    // theme string pass through unchanged. If no media has been picked, the early return above
    // means onCreated is never called.
    onCreated(
        appNameState.value.ifBlank { readCreateMediaAppTitleText() },
        mediaTypeState.value,
        uri,
        MediaConfig(
            uri.toString(),
            enableAudio = enableAudioState.value,
            loop = loopState.value,
            autoPlay = autoPlayState.value,
            fillScreen = fillScreenState.value,
            orientation = orientationState.value
        ),
        appIcon,
        themeTypeState.value
    )
}
