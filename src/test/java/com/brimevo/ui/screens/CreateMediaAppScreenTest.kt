/*
 * Drives the whole MainActivity under Robolectric through the new-media-app screen, with each test
 * starting from a fresh activity already opened there. Picker requests are answered with one fixed
 * content URI through answerPick. Results are then read both from the rendered app list and from
 * WebAppStore. The tests cover creating a video app with its settings, clearing a pick when the
 * type changes to image, and downloading an icon into filesDir/icons and selecting it.
 */
package com.brimevo.ui.screens

import android.net.Uri
import com.brimevo.ComposeScreen
import com.brimevo.MainActivity
import com.brimevo.answerPick
import com.brimevo.core.i18n.Strings
import com.brimevo.data.WebAppStore
import com.brimevo.data.model.AppType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreateMediaAppScreenTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * JUnit makes a new instance per test, so every test gets its own activity that has already
     * idled and clicked through to the new-media-app screen.
     */
    private val screen = ComposeScreen(activity).also { it.idle(); it.click(Strings.newMediaApp) }
    private val clip = Uri.parse("content://media/clip.mp4")

    @Test
    fun createsAVideoAppWithThePickedUriAndSettings() {
        screen.click(Strings.video)
        // The create button stays disabled until media has been picked.
        assertFalse(screen.enabled(Strings.createBtn))
        screen.click(Strings.pickMedia)
        // After choosing Video, the picker intent must filter on the video MIME type.
        assertEquals("video/*", shadowOf(activity).peekNextStartedActivityForResult().intent.type)
        activity.answerPick(clip)
        screen.idle()
        // Loop starts on, so after this single toggle the stored loop is false, while untouched
        // autoplay stays true.
        screen.toggle(Strings.loopPlay)
        screen.type(Strings.createMediaApp, "Clip")
        screen.click(Strings.createBtn)

        assertTrue(screen.has("Clip"))
        assertTrue(screen.has("VIDEO"))
        // single() fails unless the store holds exactly one app, the one just created.
        val app = WebAppStore(activity).load().single()
        assertEquals(AppType.VIDEO, app.type)
        assertEquals(clip.toString(), app.mediaConfig!!.mediaPath)
        assertFalse(app.mediaConfig!!.loop)
        assertTrue(app.mediaConfig!!.autoPlay)
    }

    @Test
    fun choosingImageAfterAPickClearsIt() {
        screen.click(Strings.video)
        screen.click(Strings.pickMedia)
        activity.answerPick(clip)
        screen.idle()
        assertTrue(screen.enabled(Strings.createBtn))
        // Switching to Image must drop the picked URI, which disables create again and removes the
        // video-only loop row.
        screen.click(Strings.image)
        assertFalse(screen.has(clip.toString()))
        assertFalse(screen.enabled(Strings.createBtn))
        assertFalse(screen.has(Strings.loopPlay))
    }

    @Test
    fun downloadedIconIsSavedIntoTheIconFolderListedAndSelected() {
        // Three known bytes let the saved copy be compared byte for byte.
        val source = File(activity.cacheDir, "logo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        screen.type(Strings.iconUrl, source.toURI().toString())
        screen.click(Strings.download)
        // the download runs off the main thread; its file then shows in the icon library
        repeat(100) { if (screen.texts().none { it.startsWith("icon_") }) { Thread.sleep(20); screen.idle() } }
        // Exactly one file is expected in the icons folder.
        val saved = File(activity.filesDir, "icons").listFiles()!!.single()
        assertArrayEquals(byteArrayOf(1, 2, 3), saved.readBytes())
        assertTrue(screen.has(saved.name))
        screen.click(Strings.pickMedia)
        activity.answerPick(clip)
        screen.click(Strings.createBtn)
        assertEquals("file://${saved.absolutePath}", WebAppStore(activity).load().single().iconUri)
    }
}
