/*
 * Renders the display and playback settings section of a media-app creation screen as composable
 * content for a column. Every value shown and edited lives in MutableState objects the caller
 * passes in, so toggling a switch writes into the caller's state and triggers recomposition
 * wherever that state is read. The fill-screen and landscape rows always appear, and the audio,
 * loop and auto-play rows appear only while the media type is VIDEO.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.AppType
import com.brimevo.data.model.SplashOrientation

/**
 * Implementing the composable function type lets an instance be passed wherever a ColumnScope
 * content lambda is expected; the class holds only references to the caller's state.
 */
internal class CreateMediaAppScreenSettingsContent(
    private val fillScreenState: MutableState<Boolean>,
    private val orientationState: MutableState<SplashOrientation>,
    private val mediaTypeState: MutableState<AppType>,
    private val enableAudioState: MutableState<Boolean>,
    private val loopState: MutableState<Boolean>,
    private val autoPlayState: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = Strings.labelDisplaySettings,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(12.dp))
            SettingsRow(
                title = Strings.fillScreen,
                hint = Strings.fillScreenHint,
                rowContent = { FillScreenSwitch(
                    fillScreenState,
                ) },
            )
            SettingsRow(
                title = Strings.landscapeMode,
                hint = Strings.landscapeModeHint,
                rowContent = { LandscapeSwitch(
                    orientationState,
                ) },
            )
            // Playback options only apply to video.
            if (mediaTypeState.value == AppType.VIDEO) {
                // Because mediaTypeState is read during composition, switching the type to or from
                // VIDEO recomposes this block and adds or removes the whole group.
                Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                )
                SettingsRow(
                    title = Strings.enableAudio,
                    hint = Strings.enableAudioHint,
                    rowContent = { AudioSwitch(
                        enableAudioState,
                    ) },
                )
                SettingsRow(
                    title = Strings.loopPlay,
                    hint = Strings.loopPlayHint,
                    rowContent = {
                        Switch(
                            checked = loopState.value,
                            onCheckedChange = { loopState.value = it },
                        )
                    },
                )
                // Hiding these rows for non-video types does not reset them here, so loop and
                // auto-play keep their last values in the caller's state.
                SettingsRow(
                    title = Strings.autoPlay,
                    hint = Strings.autoPlayHint,
                    rowContent = {
                        Switch(
                            checked = autoPlayState.value,
                            onCheckedChange = { autoPlayState.value = it },
                        )
                    },
                )
            }
        }
    }
}
