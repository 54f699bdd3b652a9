package com.brimevo.ui.screens

import com.brimevo.ComposeScreen
import com.brimevo.MainActivity
import com.brimevo.core.i18n.Strings
import com.brimevo.data.WebAppStore
import com.brimevo.data.model.AppType
import com.brimevo.data.model.ScriptRunTime
import com.brimevo.data.model.UserScript
import com.brimevo.data.model.WebApp
import com.brimevo.startWithPopups
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppSettingsScreenTest {
    private val store = WebAppStore(RuntimeEnvironment.getApplication()).apply { add(WebApp("p1", "Page", AppType.HTML)) }
    private val activity = startWithPopups(MainActivity::class.java).get()
    private val screen = ComposeScreen(activity).also { it.idle(); it.click("${Strings.appSettings} Page") }

    @Test
    fun changesAreSavedAndShownAgain() {
        screen.toggle(Strings.enableZoom)
        screen.type(Strings.scriptName, "s1")
        screen.type(Strings.scriptCode, "console.log(1)")
        screen.click(Strings.runAt)
        screen.click(Strings.runTimeDocEnd)
        screen.click(Strings.addScript)
        screen.type(Strings.activationCodesHint, "AB12\n CD34 \n")
        activity.onBackPressedDispatcher.onBackPressed()
        screen.idle()
        screen.click("${Strings.appSettings} Page")

        assertTrue(screen.toggled(Strings.enableZoom))
        assertFalse(screen.toggled(Strings.hideToolbar))
        assertTrue(screen.has("s1 (DOCUMENT_END)"))
        assertTrue(screen.has("AB12\nCD34"))
        val app = store.load().single()
        assertTrue(app.webViewConfig.enableZoom)
        assertEquals(listOf(UserScript("s1", "console.log(1)", ScriptRunTime.DOCUMENT_END)), app.webViewConfig.userScripts)
        assertEquals(listOf("AB12", "CD34"), app.activationCodes)

        screen.click("${Strings.delete} s1")
        assertFalse(screen.has("s1 (DOCUMENT_END)"))
        assertTrue(store.load().single().webViewConfig.userScripts.isEmpty())
    }
}
