/*
 * Sets video mode and clears the picked media, so an earlier image is never submitted as a video.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.brimevo.data.model.AppType

/**
 * 选择视频类型
 */
internal fun SelectVideoTypeAction(mediaTypeState: MutableState<AppType>, mediaUriState: MutableState<Uri?>) {
    mediaTypeState.value = AppType.VIDEO
    mediaUriState.value = null // 清除已选媒体
}
