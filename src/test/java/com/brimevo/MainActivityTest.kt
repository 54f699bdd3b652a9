package com.brimevo

import android.content.ClipboardManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.brimevo.core.i18n.Strings
import com.brimevo.data.WebAppStore
import com.brimevo.data.model.AppType
import com.brimevo.data.model.WebApp
import com.brimevo.ui.shell.ShellActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun savedAppIsListedAgainAfterRecreate() {
        WebAppStore(context).add(WebApp("a1", "My page", AppType.HTML))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ComposeScreen(controller.get()).also { it.idle() }.has("My page"))
        controller.recreate()
        val screen = ComposeScreen(controller.get()).also { it.idle() }
        assertTrue(screen.has("My page"))
        assertTrue(screen.has("HTML"))
        screen.click("My page")
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ShellActivity::class.java.name, started.component!!.className)
        assertEquals("a1", started.getStringExtra(ShellActivity.EXTRA_APP_ID))
    }

    @Test
    fun aboutShowsVersionAndChangesCopiesTheLinkAndClosesWithOk() {
        val screen = ComposeScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get()).also { it.idle() }
        screen.click(Strings.about)
        assertTrue(screen.has("${Strings.version} 1.0.0"))
        assertTrue(screen.has(Strings.latestTag))
        listOf(Strings.bootAutoStartAndScheduled, Strings.dataBackupExportImport, Strings.fullscreenStatusBarOverlay)
            .forEach { assertTrue(it, screen.has(it)) }
        screen.click(Strings.copy)
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("market://details?id=com.brimevo", clip.getItemAt(0).text.toString())
        screen.click(Strings.btnOk)
        assertFalse(screen.has(Strings.latestTag))
    }
}
