package com.brimevo.ui.screens

import android.net.Uri
import com.brimevo.ComposeScreen
import com.brimevo.MainActivity
import com.brimevo.answerPick
import com.brimevo.core.i18n.Strings
import com.brimevo.data.WebAppStore
import com.brimevo.data.model.AppType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.io.path.createTempDirectory

@RunWith(RobolectricTestRunner::class)
class CreateHtmlAppScreenTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val screen = ComposeScreen(activity).also { it.idle(); it.click(Strings.newHtmlApp) }
    private val dir = createTempDirectory().toFile()

    private fun pick(slot: String, name: String, text: String) {
        screen.click("${Strings.choose} $slot")
        activity.answerPick(Uri.fromFile(File(dir, name).apply { writeText(text) }))
        screen.idle()
    }

    @Test
    fun createsAnHtmlAppWithThePickedFilesAndSwitches() {
        assertFalse(screen.enabled(Strings.createBtn))
        pick(Strings.htmlFile, "index.html", "<html>\n<link href=\"style.css\">\n</html>\n")
        pick(Strings.cssFile, "style.css", "body {}\n")
        screen.toggle(Strings.enableJavaScript)
        screen.click(Strings.createBtn)

        assertTrue(screen.has(Strings.createHtmlApp))
        val app = WebAppStore(activity).load().single()
        assertEquals(Strings.createHtmlApp, app.name)
        assertEquals(AppType.HTML, app.type)
        val config = app.htmlConfig!!
        assertEquals("index.html", config.entryFile)
        assertEquals(listOf("index.html", "style.css"), config.htmlFiles.map { it.name })
        assertEquals(File(config.htmlFiles[0].path).parent, File(config.htmlFiles[1].path).parent)
        assertEquals("body {}\n", File(config.htmlFiles[1].path).readText())
        assertFalse(config.enableJavaScript)
        assertTrue(config.enableLocalStorage)
    }

    @Test
    fun analysisListsSizesAndLineCountsAndClearingEmptiesASlot() {
        pick(Strings.htmlFile, "index.html", "<p>\n</p>\n")
        pick(Strings.cssFile, "style.css", "a {}\n")
        screen.click(Strings.analysis)
        assertTrue(screen.has("index.html: 9 ${Strings.bytes}, 2 ${Strings.lines}"))
        assertTrue(screen.has("style.css: 5 ${Strings.bytes}, 1 ${Strings.lines}"))
        screen.click(Strings.btnOk)

        screen.click("${Strings.clear} ${Strings.cssFile}")
        assertFalse(screen.has("style.css"))
        assertTrue(screen.has("index.html"))
        screen.click("${Strings.clear} ${Strings.htmlFile}")
        assertFalse(screen.enabled(Strings.createBtn))
    }
}
