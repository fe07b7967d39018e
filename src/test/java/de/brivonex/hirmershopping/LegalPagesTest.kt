/*
 * Tests legal pages that are served from files. Opening the imprint from the menu stores the
 * fetched HTML in the app's files directory and loads it as a file URL. The WebViewClient hands
 * mailto and tel links on that page to other apps. getCachedFilePath returns the stored copy's
 * path and keeps a bundled or earlier copy when fetching fails.
 */
package de.brivonex.hirmershopping

import android.content.Intent
import android.webkit.WebView
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.fragments.CachedWebFragment
import de.brivonex.hirmershopping.utils.CachedPagesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class LegalPagesTest : AppTest() {

    @Test
    fun legalPageIsFetchedStoredAndShownWithWorkingLinks() {
        val activity = launch(MainActivity::class.java)
        activity.tapMenuEntry("Impressum")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is CachedWebFragment)
        val webView = activity.findViewById<WebView>(R.id.main_webview)
        waitUntil("cached page") { shadowOf(webView).lastLoadedUrl?.startsWith("file:///") == true }
        // Stripping the file scheme leaves the path, which must be imprint.html under filesDir.
        val file = File(shadowOf(webView).lastLoadedUrl.removePrefix("file:///"))
        assertEquals(File(app.filesDir, "imprint.html"), file)
        assertTrue(file.readText().contains("Impressum (online)"))

        val client = shadowOf(webView).webViewClient
        // true means the WebView does not load the link itself; a mailto link opens a chooser and
        // a tel link opens the dialer.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:service@shop.example"))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+498001234567"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun bundledCopyServesWhenTheSiteIsDown() {
        // This host is not reachable from here.
        val path = CachedPagesRepository().getCachedFilePath(app, "https://hl.shop-stage.example/privacy", "privacy")
        assertTrue(File(path).readText().contains("<h1>Datenschutz</h1>"))
        // An error answer of the site keeps the stored copy.
        CachedPagesRepository().getCachedFilePath(app, "https://checkout-d.shop-stage.example/api/v1/privacy", "privacy")
        assertTrue(File(path).readText().contains("<h1>Datenschutz</h1>"))
        // A page name with no bundled or stored copy yields no path.
        assertEquals("", CachedPagesRepository().getCachedFilePath(app, "https://dev.shop-stage.example/x", "unknown"))
    }
}
