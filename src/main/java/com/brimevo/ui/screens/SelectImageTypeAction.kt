/*
 * Sets image mode and clears the picked media, so an earlier video is never submitted as an image.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.brimevo.data.model.AppType

/**
 * 选择图片类型
 */
internal fun SelectImageTypeAction(mediaTypeState: MutableState<AppType>, mediaUriState: MutableState<Uri?>) {
    mediaTypeState.value = AppType.IMAGE
    mediaUriState.value = null // 清除已选媒体
}
