/*
 * Renders the top bar's create button, which is enabled only when the caller passes canCreate. On
 * tap it works out the icon URI and hands all form state to createMediaApp, which reports back
 * through onCreated. The button does no checks of its own, so if no media URI is set,
 * createMediaApp returns without calling onCreated.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brimevo.data.model.AppType
import com.brimevo.data.model.MediaConfig
import com.brimevo.data.model.SplashOrientation

/**
 * 顶部栏的创建按钮
 */
@Composable
internal fun CreateMediaAppCreateButton(
    onCreated: (String, AppType, Uri, MediaConfig, Uri?, String) -> Unit,
    canCreate: Boolean,
    appIconPathState: MutableState<String?>,
    appIconState: MutableState<Uri?>,
    mediaUriState: MutableState<Uri?>,
    appNameState: MutableState<String>,
    mediaTypeState: MutableState<AppType>,
    enableAudioState: MutableState<Boolean>,
    loopState: MutableState<Boolean>,
    autoPlayState: MutableState<Boolean>,
    fillScreenState: MutableState<Boolean>,
    orientationState: MutableState<SplashOrientation>,
    themeTypeState: MutableState<String>
) {
    TextButton(
        onClick = {
            // 优先使用已保存的图标文件路径，否则使用所选图标
            val iconUri = appIconPathState.value?.let { Uri.parse("file://$it") }
                ?: appIconState.value

            createMediaApp(
                appNameState,
                mediaTypeState,
                mediaUriState,
                iconUri,
                enableAudioState,
                loopState,
                autoPlayState,
                fillScreenState,
                orientationState,
                themeTypeState,
                onCreated = onCreated
            )
        },
        enabled = canCreate
    ) {
        Text(readCreateMediaAppCreateText())
    }
}
