/*
 * Tests how MainActivity's web view behaves by calling the engine's callbacks by hand, since the
 * web view under Robolectric loads nothing. finishPage and tapLink call the clients the activity
 * installed, in the order a real engine would. The tests cover the start URL and user agent, the
 * toolbar back button driven by web history, and links handed to other apps. They also cover login
 * through a redirect URL carrying the access token, the token refresh, the logout when refresh is
 * refused, and dark mode's effect on preferences, night mode and user agent. Login goes through
 * UserRepository against the shop server AppTest starts.
 */
package de.brivonex.hirmershopping

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import de.brivonex.hirmershopping.app.BrivonexApp
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.activities.SplashActivity
import de.brivonex.hirmershopping.utils.SPUtil
import de.brivonex.hirmershopping.utils.UserRepository
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class WebViewTest : AppTest() {

    /**
     * The stage's start page with tracking parameters appended; several tests compare loaded URLs
     * against it exactly.
     */
    private val start = "https://dev.shop-stage.example/?utm_medium=crm_app&campaign=crm_app&utm_source=app"

    private fun webView(activity: MainActivity) = activity.findViewById<WebView>(R.id.main_webview)

    /** The web view's engine finishing a page, as Android's would. */
    private fun finishPage(webView: WebView, url: String) {
        // The page is pushed to history before the callbacks run, so history already holds it when
        // the clients hear the page finished. Progress 100 then ends the load in the chrome
        // client.
        shadowOf(webView).pushEntryToHistory(url)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
    }

    /** A link tapped on the page, as the web view's engine hands it to the client. */
    private fun tapLink(webView: WebView, url: String): Boolean =
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            // The request has only what a tap gives: the main frame, no redirect, a user gesture
            // and GET. A true answer from the client means the app handled the URL and the web
            // view must not load it.
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @Test
    fun startPageLoadsWithTheAppsUserAgent() {
        val webView = webView(launch(MainActivity::class.java))
        waitUntil("start page") { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(start, shadowOf(webView).lastLoadedUrl)
        // The user agent is replaced by the app's own string, not appended to the default one.
        assertEquals("mobile.shopapp.v2", webView.settings.userAgentString)
    }

    @Test
    fun webHistoryDrivesTheToolbarBackButton() {
        val activity = launch(MainActivity::class.java)
        val webView = webView(activity)
        waitUntil("start page") { shadowOf(webView).lastLoadedUrl != null }
        finishPage(webView, start)
        // The back button is found by its content description among the toolbar's children.
        val back = activity.findViewById<android.view.ViewGroup>(R.id.toolbar).let { toolbar ->
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it.contentDescription == "Zurück" }
        }
        // With only the start page in history, there is nothing to go back to.
        assertEquals(View.GONE, back.visibility)

        val shirts = "https://dev.shop-stage.example/hemden"
        // A link within the shop returns false, so the web view would load it itself. The test
        // loads and finishes it by hand because nothing else does.
        assertFalse(tapLink(webView, shirts))
        webView.loadUrl(shirts)
        finishPage(webView, shirts)
        shadowOf(Looper.getMainLooper()).idle()
        // With two pages in history, the back button shows once the looper has run.
        assertEquals(View.VISIBLE, back.visibility)

        back.performClick()
        // The click steps back in web history at once, so the web view's URL is the start page
        // again.
        assertEquals(start, webView.url)
    }

    @Test
    fun externalMailAndPhoneLinksLeaveTheApp() {
        val activity = launch(MainActivity::class.java)
        val webView = webView(activity)
        // Each call takes the next started intent off the queue, so each check sees the intent
        // from the link tapped just before it.
        val started = { shadowOf(activity).nextStartedActivity }

        // A host other than the shop's leaves the app through ACTION_VIEW.
        assertTrue(tapLink(webView, "https://magazin.example.org/article"))
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("magazin.example.org", it.data!!.host) }
        // A mailto link is wrapped in a chooser. The inner intent carries the address in
        // EXTRA_EMAIL as a one-element array.
        assertTrue(tapLink(webView, "mailto:service@shop.example"))
        started().let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            val mail = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("service@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        }
        // A tel link opens the dialler with the number; it does not place the call.
        assertTrue(tapLink(webView, "tel:+498001234567"))
        started().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals(Uri.parse("tel:+498001234567"), it.data) }

        // A link no installed app opens stays where it is.
        shadowOf(app).checkActivities(true)
        // With checkActivities on, starting an intent that no activity resolves throws. The link
        // still returns true, so the client copes with that failure and the web view does not load
        // the link.
        assertTrue(tapLink(webView, "market://details?id=de.example"))
    }

    /**
     * Launches MainActivity and returns the first URL its web view loads, which depends on the
     * login state stored before the launch.
     */
    private fun lastLoadedOnStart(): String {
        val webView = webView(launch(MainActivity::class.java))
        waitUntil("a page") { shadowOf(webView).lastLoadedUrl != null }
        return shadowOf(webView).lastLoadedUrl
    }

    @Test
    fun validTokenLoadsThePageLoggedIn() {
        // An empty string from logIn means success; these credentials match the shop data served
        // for tests.
        assertEquals("", UserRepository().logIn(app, "max@example.com", "Sommer2024"))
        val url = lastLoadedOnStart()
        // When logged in, the first page goes through the checkout host's redirect-after-login
        // endpoint, with the access token and user_name in its query.
        assertTrue(url, url.startsWith("https://checkout-d.shop-stage.example/api/v1/redirect-after-login?access_token="))
        assertTrue(url, url.contains("user_name=100200"))
    }

    @Test
    fun invalidTokenIsRefreshedBeforeTheLoggedInPageLoads() {
        val repository = UserRepository()
        assertEquals("", repository.logIn(app, "max@example.com", "Sommer2024"))
        val before = UserRepository.getAccessToken(app)
        // The token is kept first so it can be compared once debugInvalidToken has spoilt it.
        assertTrue(repository.debugInvalidToken(app))

        val webView = webView(launch(MainActivity::class.java))
        // The page loads a second after the refresh's answer reaches the main thread.
        waitUntil("page") {
            // Each poll advances the main looper's clock by one second, so the delayed load is
            // reached within a few polls rather than waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(webView).lastLoadedUrl != null
        }
        // The spoilt token is the old one with X appended. Since the stored token no longer equals
        // it, the refresh replaced it.
        assertNotEquals("${before}X", UserRepository.getAccessToken(app))
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("redirect-after-login"))
        assertTrue(repository.isLoggedIn(app))
    }

    @Test
    fun refusedRefreshLogsOut() {
        val repository = UserRepository()
        assertEquals("", repository.logIn(app, "max@example.com", "Sommer2024"))
        repository.debugInvalidToken(app)
        // A refresh token the server no longer knows, as after it expired.
        val login = JSONObject(SPUtil.getString(app, "key.login.data", null)!!).put("refresh_token", "expired")
        // The edited login data goes back under the same key the repository reads.
        SPUtil.setString(app, "key.login.data", login.toString())

        val webView = webView(launch(MainActivity::class.java))
        // The test waits for both the logout and a first load; that page must then be the plain
        // start page, without a token.
        waitUntil("logout") { !repository.isLoggedIn(app) && shadowOf(webView).lastLoadedUrl != null }
        assertEquals(start, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun darkModeIsStoredAppliedAndMarksTheUserAgent() {
        val activity = launch(MainActivity::class.java)
        // switchDarkMode stores the flag, sets night mode for the whole app and restarts through
        // SplashActivity as a new, cleared task.
        activity.switchDarkMode()
        assertTrue(SPUtil.getBoolean(app, BrivonexApp.PREFERENCES_KEY_NIGHT_MODE, false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The flags are compared exactly, so no other flag may be set on the restart intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)

        val webView = webView(launch(MainActivity::class.java))
        waitUntil("start page") { shadowOf(webView).lastLoadedUrl != null }
        // A fresh activity reads the stored flag and adds /dark to the user agent.
        assertEquals("mobile.shopapp.v2/dark", webView.settings.userAgentString)

        activity.switchDarkMode()
        // A second call toggles night mode back off.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
