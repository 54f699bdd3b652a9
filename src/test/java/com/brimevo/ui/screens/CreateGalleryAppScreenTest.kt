package com.brimevo.ui.screens

import android.net.Uri
import com.brimevo.ComposeScreen
import com.brimevo.MainActivity
import com.brimevo.answerPick
import com.brimevo.startWithPopups
import com.brimevo.core.i18n.Strings
import com.brimevo.data.WebAppStore
import com.brimevo.data.model.AppType
import com.brimevo.data.model.GallerySortOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateGalleryAppScreenTest {
    private val activity = startWithPopups(MainActivity::class.java).get()
    private val screen = ComposeScreen(activity).also { it.idle(); it.click(Strings.newGalleryApp) }

    private fun addTwoItems() {
        screen.click(Strings.addMedia)
        activity.answerPick(Uri.parse("file:///sdcard/a.jpg"), Uri.parse("file:///sdcard/b.mp4"))
        screen.idle()
    }

    @Test
    fun deletingACategoryLeavesItsItemsUncategorized() {
        addTwoItems()
        assertTrue(screen.has("VIDEO"))
        screen.click(activity.getString(com.brimevo.R.string.gallery_categories_tab))
        screen.type(Strings.categoryName, "Trips")
        screen.click(Strings.addCategory)
        screen.click(activity.getString(com.brimevo.R.string.gallery_media_tab))
        screen.click("${Strings.category} a.jpg")
        screen.click("Trips")
        assertEquals(1, screen.texts().count { it == Strings.uncategorized })

        screen.click(activity.getString(com.brimevo.R.string.gallery_categories_tab))
        screen.click("${Strings.delete} Trips")
        screen.click(activity.getString(com.brimevo.R.string.gallery_media_tab))
        assertFalse(screen.has("Trips"))
        assertEquals(2, screen.texts().count { it == Strings.uncategorized })
    }

    @Test
    fun deletesTheSelectionThenCreatesWithTheSettings() {
        addTwoItems()
        assertFalse(screen.has(Strings.delete))
        screen.longClick("a.jpg")
        screen.click("b.mp4")
        screen.click("a.jpg")
        screen.click(Strings.delete)
        assertFalse(screen.has("b.mp4"))
        assertTrue(screen.has("a.jpg"))
        assertFalse(screen.has(Strings.delete))

        screen.click(activity.getString(com.brimevo.R.string.gallery_settings_tab))
        screen.slide(Strings.imageInterval, 7f)
        screen.click(GallerySortOrder.NAME_DESC.name)
        screen.click(Strings.confirm)

        assertTrue(screen.has(Strings.galleryApp))
        val app = WebAppStore(activity).load().single()
        assertEquals(AppType.GALLERY, app.type)
        val config = app.galleryConfig!!
        assertEquals(listOf("a.jpg"), config.items.map { it.name })
        assertEquals(7, config.imageInterval)
        assertEquals(GallerySortOrder.NAME_DESC, config.sortOrder)
    }
}
