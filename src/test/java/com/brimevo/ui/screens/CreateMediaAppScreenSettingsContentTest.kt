/*
 * Checks under Robolectric that the media-app settings block shows the audio, loop and autoplay
 * rows only while the type state holds VIDEO, and that its switches write into the MutableState
 * objects the caller passed in. The block is hosted in an ElevatedCard, and each switch is found
 * by its label through ComposeScreen.
 */
package com.brimevo.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.mutableStateOf
import com.brimevo.ComposeScreen
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.AppType
import com.brimevo.data.model.SplashOrientation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateMediaAppScreenSettingsContentTest {
    @Test
    fun videoOnlyRowsFollowTheTypeAndSwitchesWriteTheCallersState() {
        val type = mutableStateOf(AppType.VIDEO)
        val fillScreen = mutableStateOf(false)
        val orientation = mutableStateOf(SplashOrientation.PORTRAIT)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Arguments are positional: fill-screen, orientation and type, then three booleans that
        // all start true so any row the block shows begins switched on.
        val settings = CreateMediaAppScreenSettingsContent(
            fillScreen, orientation, type, mutableStateOf(true), mutableStateOf(true), mutableStateOf(true),
        )
        // settings is called with the card's ColumnScope receiver, so the block lays out its rows
        // inside the card's column.
        activity.setContent { ElevatedCard { settings(this) } }
        val screen = ComposeScreen(activity).also { it.idle() }
        listOf(Strings.enableAudio, Strings.loopPlay, Strings.autoPlay).forEach { assertTrue(screen.has(it)) }

        screen.toggle(Strings.fillScreen)
        // Orientation starts at PORTRAIT, so one toggle of the landscape switch must store
        // LANDSCAPE in the caller's state.
        screen.toggle(Strings.landscapeMode)
        assertTrue(fillScreen.value)
        assertEquals(SplashOrientation.LANDSCAPE, orientation.value)

        type.value = AppType.IMAGE
        // The type is written outside composition, so the screen must idle and recompose before
        // the video-only rows can be checked as gone.
        screen.idle()
        listOf(Strings.enableAudio, Strings.loopPlay, Strings.autoPlay).forEach { assertFalse(screen.has(it)) }
    }
}
