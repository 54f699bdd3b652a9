/*
 * Launches ShellActivity under Robolectric for a saved app and checks its activation gate,
 * console, title bar and splash video. The checks read the view tree and the Robolectric shadows
 * of WebView, SurfaceView and MediaPlayer. The shared page is an HTML app whose only entry file,
 * index.html, is written into filesDir when the test instance is built. start stores the app and
 * passes only its id in the intent. find searches from the window's decor view, so a null result
 * means the shell has not created that view.
 */
package com.brimevo.ui.shell

import android.content.Intent
import android.media.MediaPlayer
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebView
import com.brimevo.ComposeScreen
import com.brimevo.core.i18n.Strings
import com.brimevo.data.WebAppStore
import com.brimevo.data.model.AppType
import com.brimevo.data.model.HtmlConfig
import com.brimevo.data.model.HtmlFile
import com.brimevo.data.model.SplashConfig
import com.brimevo.data.model.WebApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShellActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val index = File(context.filesDir, "index.html").apply { writeText("<p>hi</p>") }
    private val page = WebApp(
        "w1", "Page", AppType.HTML,
        htmlConfig = HtmlConfig("index.html", listOf(HtmlFile("index.html", index.path)), true, true, false),
    )

    /**
     * When modules is given, its ids go in the test-module extra, which puts the shell in
     * module-test mode.
     */
    private fun start(app: WebApp, modules: ArrayList<String>? = null): Pair<ShellActivity, ComposeScreen> {
        WebAppStore(context).add(app)
        val intent = Intent(context, ShellActivity::class.java).putExtra(ShellActivity.EXTRA_APP_ID, app.id)
        if (modules != null) intent.putStringArrayListExtra(ShellActivity.EXTRA_TEST_MODULE_IDS, modules)
        val activity = Robolectric.buildActivity(ShellActivity::class.java, intent).setup().get()
        return activity to ComposeScreen(activity).also { it.idle() }
    }

    /**
     * Depth-first, pre-order search that returns the first view of the class in child order, or
     * null when a leaf does not match.
     */
    private fun <T : View> views(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v) else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { views(g.getChildAt(it), type) } }

    private inline fun <reified T : View> ShellActivity.find(): T? = views(window.decorView, T::class.java)

    @Test
    fun gateRefusesAWrongCodeAndARightOneLoadsTheEntryFile() {
        val (activity, screen) = start(page.copy(activationCodes = listOf("OPEN1")))
        screen.click("输入激活码")
        screen.type(Strings.activationCode, "nope")
        screen.click(Strings.activate)
        assertTrue(screen.has(Strings.wrongCode))
        // A wrong code shows the error and no WebView is created.
        assertNull(activity.find<WebView>())

        screen.type(Strings.activationCode, "OPEN1")
        screen.click(Strings.activate)
        assertTrue(shadowOf(activity.find<WebView>()!!).lastLoadedUrl.endsWith("/index.html"))
        // A different app id with its own codes still shows the gate, while restarting app w1 with
        // the same code skips it, so a correct code is expected to stay remembered per app across
        // activity instances.
        assertTrue(start(page.copy(id = "w2", activationCodes = listOf("X"))).second.has("输入激活码"))
        assertFalse(start(page.copy(activationCodes = listOf("OPEN1"))).second.has("输入激活码"))
    }

    @Test
    fun consoleCountsErrorsAndLogsTheResultOfARunScript() {
        val (activity, screen) = start(page)
        val web = shadowOf(activity.find<WebView>()!!)
        // Messages go straight into the WebChromeClient the shell installed. One ERROR and one LOG
        // should make the error badge read 1, so LOG lines are not counted.
        web.webChromeClient.onConsoleMessage(ConsoleMessage("boom", "index.html", 1, ConsoleMessage.MessageLevel.ERROR))
        web.webChromeClient.onConsoleMessage(ConsoleMessage("fine", "index.html", 2, ConsoleMessage.MessageLevel.LOG))
        screen.idle()
        assertTrue(screen.has("1"))
        screen.click("控制台")
        assertTrue(screen.has("boom"))
        screen.type("输入JavaScript代码...", "1 + 1")
        screen.click("执行")
        // Console input reaches evaluateJavascript unchanged.
        assertEquals("1 + 1", web.lastEvaluatedJavascript)
        // The result shows in the log only once the stored callback is completed, here with "2".
        web.lastEvaluatedJavascriptCallback.onReceiveValue("2")
        screen.idle()
        assertTrue(screen.has("2"))
    }

    @Test
    fun titleShowsThePageTitleElseTheAppNameAndTestModeItsModules() {
        val (activity, screen) = start(page)
        assertTrue(screen.has("Page"))
        val web = activity.find<WebView>()!!
        // A received page title replaces the app name in the title bar.
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Hello")
        screen.idle()
        assertTrue(screen.has("Hello"))
        // A new id keeps this a separate app, and two module ids should make the header report a
        // count of 2.
        val test = start(page.copy(id = "w3"), arrayListOf("m1", "m2")).second
        assertTrue(test.has("🧪 模块测试"))
        assertTrue(test.has("测试 2 个模块"))
    }

    @Test
    fun splashVideoPlaysFirstAndThePageFollowsItsEnd() {
        val video = File(context.filesDir, "splash.mp4").apply { writeText("v") }
        // Registers the splash file with a 500 ms duration and no preparation delay, so the shadow
        // player can open it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(500, 0))
        val (activity, screen) = start(page.copy(splashConfig = SplashConfig(video.path)))
        // Until the surface exists, the splash holds the page back and no WebView is created.
        assertNull(activity.find<WebView>())
        val holder = shadowOf(activity.find<SurfaceView>()!!).fakeSurfaceHolder
        // The fake holder does not call its callbacks itself, so the test fires surfaceCreated on
        // each one to start playback.
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        screen.idle()
        assertNull(activity.find<WebView>())
        // More idle rounds are expected to carry playback to its end, after which the entry file
        // loads.
        repeat(3) { screen.idle() }
        assertTrue(shadowOf(activity.find<WebView>()!!).lastLoadedUrl.endsWith("/index.html"))

        var player: MediaPlayer? = null
        // Captures the next MediaPlayer the shell creates, so its final state can be checked.
        ShadowMediaPlayer.setCreateListener { p, _ -> player = p }
        // gone.mp4 is never written or registered, so playing it cannot succeed.
        val (missing, next) = start(page.copy(id = "w4", splashConfig = SplashConfig(File(context.filesDir, "gone.mp4").path)))
        shadowOf(missing.find<SurfaceView>()!!).fakeSurfaceHolder.let { h -> h.callbacks.forEach { it.surfaceCreated(h) } }
        next.idle()
        // END is the shadow player's released state, so the failed player is expected to be
        // released, and the page must still load.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player!!).state)
        assertTrue(shadowOf(missing.find<WebView>()!!).lastLoadedUrl.endsWith("/index.html"))
    }
}
