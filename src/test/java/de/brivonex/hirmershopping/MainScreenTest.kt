package de.brivonex.hirmershopping

import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.fragments.MainWebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() = startApp()

    @Test
    fun startPageLoadsWithUserAgent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        assertTrue(fragment is MainWebFragment)
        val webView = activity.findViewById<android.webkit.WebView>(R.id.main_webview)
        waitUntil("start page") { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("https://dev.shop-stage.example/?utm_medium=crm_app&campaign=crm_app&utm_source=app", shadowOf(webView).lastLoadedUrl)
    }
}
