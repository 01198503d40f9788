/*
 * Starts the launcher on its bundled feed and checks which headers it shows. It then waits until
 * every template cell has a thumbnail and clicks the first one. That click's toast should carry
 * the template's name.
 */
package ixvelio.app.remove.snapbg.screen.home

import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateItemView
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateTitleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun startShowsTheBundledFeedAndATemplatePickShowsItsToast() {
        val root = startHome().window.decorView
        // The first category has no header.
        assertEquals(listOf("Popular", "On white"), root.findAll<HomeTemplateTitleView>().map { it.binding.title.text.toString() })
        val cells = root.findAll<HomeTemplateItemView>()
        // Thumbnails arrive through a callback posted after each render, so the click waits until
        // every cell has one.
        waitUntil { cells.all { it.drawable != null } }
        // The first cell belongs to the first category; its toast text uses the template's name,
        // falling back to the id.
        cells.first().performClick()
        assertEquals("Template Square", ShadowToast.getTextOfLatestToast())
    }
}
