/*
 * Tests the navigation drawer of the main screen. Its entries come into the RecyclerView's
 * adapter, and each entry type leads to its own fragment, page load, external view intent or card
 * page. Which menu is shown depends on the stored application config and on whether its server
 * answered before. menu waits until the adapter has items before reading them, because the list
 * fills after launch. The last test opens the drawer, clicks the close button and advances the
 * closing animation frame by frame.
 */
package de.brivonex.hirmershopping

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import de.brivonex.hirmershopping.presenter.models.NavigationMenuItem
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.adapter.NavigationMenuItemsAdapter
import de.brivonex.hirmershopping.ui.fragments.BrandSelectionFragment
import de.brivonex.hirmershopping.ui.fragments.CachedWebFragment
import de.brivonex.hirmershopping.ui.fragments.CategorySelectionFragment
import de.brivonex.hirmershopping.utils.config.ApiStage
import de.brivonex.hirmershopping.utils.config.ApplicationConfig
import de.brivonex.hirmershopping.utils.config.ConfigRepository
import de.brivonex.hirmershopping.utils.config.WebsiteStage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class DrawerMenuTest : AppTest() {

    /**
     * Polls until the adapter reports at least one item; a null adapter counts as zero, so the
     * wait also covers an adapter that is not set yet.
     */
    private fun menu(activity: MainActivity): List<NavigationMenuItem> {
        val list = activity.findViewById<RecyclerView>(R.id.navigation_menu_items)
        waitUntil("menu") { (list.adapter?.itemCount ?: 0) > 0 }
        return (list.adapter as NavigationMenuItemsAdapter).items
    }

    /**
     * Returns the fragment currently in the main container, which shows which screen a menu entry
     * opened.
     */
    private fun current(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    @Test
    fun menuComesFromTheServerAndEachTypeDoesItsThing() {
        val activity = launch(MainActivity::class.java)
        // Index 1 is the categories entry; its host shows which source the menu came from, here
        // the dev website.
        assertEquals("https://dev.shop-stage.example/categories", menu(activity)[1].url)
        assertEquals(9, menu(activity).size)

        // Entries with their own screen replace the fragment in the main container, while web
        // entries load into the main WebView.
        activity.tapMenuEntry("Kategorien")
        assertTrue(current(activity) is CategorySelectionFragment)
        activity.tapMenuEntry("Marken")
        assertTrue(current(activity) is BrandSelectionFragment)
        activity.tapMenuEntry("Impressum")
        assertTrue(current(activity) is CachedWebFragment)
        activity.tapMenuEntry("Neuheiten")
        val webView = activity.findViewById<android.webkit.WebView>(R.id.main_webview)
        // Start page loads carry campaign query parameters, so only the prefix is compared.
        waitUntil("start page") { shadowOf(webView).lastLoadedUrl?.startsWith("https://dev.shop-stage.example/?utm_medium=crm_app") == true }

        activity.tapMenuEntry("Magazin")
        // This entry leaves the app: it starts an ACTION_VIEW intent for the external URL instead
        // of loading it in the WebView.
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://magazin.example.org/", it.dataString)
        }
        activity.tapMenuEntry("Kundenkarte")
        waitUntil("no card page") { shadowOf(webView).lastLoadedUrl?.startsWith("https://dev.shop-stage.example/account/no-card") == true }
    }

    @Test
    fun unreachableServerFallsBackToTheLastGoodMenuElseTheBundledOne() {
        // The STAGE_HL config cannot deliver a menu here, and no earlier menu has been stored yet,
        // so the menu bundled with the app, with production URLs, is used.
        ConfigRepository.storeApplicationConfig(app, ApplicationConfig(ApiStage.STAGE_HL, WebsiteStage.DEV))
        val bundled = launch(MainActivity::class.java)
        assertEquals("https://www.shop.example/categories", menu(bundled)[1].url)

        // The default config fetches the dev menu, which is then kept as the last good menu.
        ConfigRepository.storeApplicationConfig(app, ApplicationConfig())
        assertEquals("https://dev.shop-stage.example/categories", menu(launch(MainActivity::class.java))[1].url)
        // Switching back to the unreachable config now yields the stored dev menu, not the bundled
        // one.
        ConfigRepository.storeApplicationConfig(app, ApplicationConfig(ApiStage.STAGE_HL, WebsiteStage.DEV))
        assertEquals("https://dev.shop-stage.example/categories", menu(launch(MainActivity::class.java))[1].url)
    }

    @Test
    fun closeButtonClosesTheDrawer() {
        val activity = launch(MainActivity::class.java)
        val drawer = activity.findViewById<DrawerLayout>(R.id.main_drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        activity.findViewById<android.view.View>(R.id.closeMenu).performClick()
        // The slide runs on drawn frames, which Robolectric does not draw.
        repeat(60) {
            // 60 frames of 16 ms give about one second of virtual time; computeScroll advances the
            // drawer's scroller on each frame until the slide is done.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }
}
