/*
 * Tests callbacks the website makes through the main screen's page bridge, and how the main
 * WebViewClient reacts to load errors and to a refused login token. Bridge arguments are passed as
 * JSON text, so strings arrive quoted. Tests that inspect logging plant a Timber tree and uproot
 * it in finally, so a failed assertion does not leave it collecting later tests' messages.
 */
package de.brivonex.hirmershopping

import android.content.Intent
import android.os.Looper
import android.text.Spannable
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.fragments.AccountLoggedInFragment
import de.brivonex.hirmershopping.utils.AppCenterHelper
import de.brivonex.hirmershopping.utils.SPUtil
import de.brivonex.hirmershopping.utils.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

class PageCallbacksTest : AppTest() {

    private fun webView(activity: MainActivity) = activity.findViewById<WebView>(R.id.main_webview)

    @Test
    fun articleSharingGaOptOutAndAppCenterState() {
        val activity = launch(MainActivity::class.java)
        val bridge = activity.pageBridge()
        // The shared URL arrives as a JSON string; the share intent's text is that URL with the
        // campaign query removed.
        bridge.articleshared("\"https://dev.shop-stage.example/hemden/1?utm_medium=crm_app&campaign=crm_app&utm_source=app\"")
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("https://dev.shop-stage.example/hemden/1", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        // A ga-disable pixel stores an opt-out cookie string under the given name and turns the
        // analytics preference off.
        bridge.GoogleAnalyticsPixel("\"ga-disable-UA-1\"")
        assertEquals("ga-disable-UA-1=true; expires=Thu, 31 Dec 2099 23:59:59 UTC; path=/", UserRepository().getGaCookie(app))
        assertFalse(SPUtil.getBoolean(app, "key.analytics.enabled", true))

        bridge.setAppCenterState("true")
        assertTrue(SPUtil.getBoolean(app, "key.app.center.enabled", false))
        // Without an App Center id it stays off.
        assertFalse(AppCenterHelper.isAppCenterEnabled(app))
    }

    @Test
    fun registrationOnThePageLogsInAndOpensTheAccount() {
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(tree)
        try {
            val activity = launch(MainActivity::class.java)
            val bridge = activity.pageBridge()
            // Credentials arrive before the success callback, which then logs in with them; none
            // of the captured log messages may contain the password.
            bridge.userregistercredentials("{\"email\":\"erika@example.com\",\"password\":\"Winter2024\"}")
            bridge.userregistersuccessful("{}")
            // Registration success ends with the logged-in account fragment in the main container.
            waitUntil("account") { activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is AccountLoggedInFragment }
            assertTrue(UserRepository().isLoggedIn(app))
            assertTrue(logged.none { it.contains("Winter2024") })
        } finally {
            Timber.uproot(tree)
        }
    }

    @Test
    fun connectionErrorsOfferARetryOtherErrorsTheServiceNumber() {
        val activity = launch(MainActivity::class.java)
        val webView = webView(activity)
        val client = shadowOf(webView).webViewClient
        val page = "https://dev.shop-stage.example/hosen"

        // A timeout blanks the WebView with about:blank and shows a dialog whose positive button
        // reloads the failed page with campaign parameters.
        client.onReceivedError(webView, WebViewClient.ERROR_TIMEOUT, "timeout", page)
        val timeout = shownDialog(app.getString(R.string.error_timeout))!!
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
        timeout.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$page?utm_medium=crm_app&campaign=crm_app&utm_source=app", shadowOf(webView).lastLoadedUrl)

        // Other error codes show a generic dialog with the description as details and a clickable
        // span in its text that dials the service number.
        client.onReceivedError(webView, WebViewClient.ERROR_BAD_URL, "bad url", page)
        val generic = ShadowDialog.getLatestDialog()
        val text = generic.findViewById<TextView>(R.id.error_text).text as Spannable
        assertEquals("bad url", generic.findViewById<TextView>(R.id.error_details).text.toString())
        // single() also checks that the text holds exactly one clickable span.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(webView)
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals(app.getString(R.string.error_webview_servicenumber), it.dataString)
        }

        // Offline, the page is loaded again once a connection is found.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", page)
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
        // The broadcast's receivers run when the main looper idles, after which the failed page is
        // loaded again with campaign parameters.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$page?utm_medium=crm_app&campaign=crm_app&utm_source=app", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun refusedTokenOnTheLoggedInRedirectForcesALogout() {
        val repository = UserRepository()
        repository.logIn(app, "max@example.com", "Sommer2024")
        val activity = launch(MainActivity::class.java)
        activity.waitForPage("https://checkout-d.shop-stage.example/api/v1/redirect-after-login")
        // The stored token is made one the server refuses, so the redirect URL built next carries
        // a stale token.
        repository.debugInvalidToken(app)
        val stale = repository.getLoggedInRedirectionUrl(app, "https://dev.shop-stage.example/sale")
        val webView = webView(activity)
        // Hands the client a main-frame GET request for that redirect URL, as if the user had
        // followed it.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(stale)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // The logout can finish after the call returns, so the check polls.
        waitUntil("forced logout") { !repository.isLoggedIn(app) }
    }
}
