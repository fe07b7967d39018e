/*
 * Connects a WebView that shows the shop to a ShoppingWebListener. It turns navigation, page start
 * and finish, load errors and progress into listener calls, and it exposes itself to page
 * JavaScript under the name "Android" so page scripts can report basket, login, registration and
 * similar events. Instances come from init, whose init block registers this object as the
 * WebView's client, a nested WebChromeClient and the JavaScript interface. handleUrl hands mail,
 * phone and outside links to the listener and cancels them. Shop URLs load normally and can start
 * a background HEAD check of a login redirect.
 */
package de.brivonex.hirmershopping.app

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.usercentrics.sdk.Usercentrics

import de.brivonex.hirmershopping.networking.Constants
import de.brivonex.hirmershopping.networking.CookieManagerProxy
import de.brivonex.hirmershopping.ui.views.HistoryWebView
import de.brivonex.hirmershopping.utils.UrlHelper
import de.brivonex.hirmershopping.utils.UserAgentProvider

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

import timber.log.Timber

/**
 * The constructor is private, so instances come only from init, which rejects a null WebView. The
 * listener may be null, and then handleUrl lets every URL load and no listener callback fires.
 */
class ShoppingWebClient private constructor(webView: WebView, private val shoppingWebListener: ShoppingWebListener?) : WebViewClient() {
    /**
     * Set from the WebView in the init block before this client is registered, so handleUrl and
     * isMainPage can read it on the first navigation.
     */
    private val context: Context
    /**
     * The themed user agent is applied again at each page start, before the listener hears of the
     * new URL.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        view.settings.userAgentString = UserAgentProvider.themedUserAgent
        if (url != null && shoppingWebListener != null) {
            shoppingWebListener.onPageStarted(url)
        }
    }

    /**
     * The cookie proxy is updated from the finished URL first, then the listener is told. Last, a
     * HistoryWebView is passed the URL; other WebView types skip that step.
     */
    override fun onPageFinished(view: WebView, url: String) {
        CookieManagerProxy.setLatestCookieFromUrl(url)
        shoppingWebListener?.onPageFinished(url)

        if (view is HistoryWebView) {
            view.finishedPageLoading(url)
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        Timber.d("WebView " + view + " loaded URL " + url)
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    /**
     * Returning true cancels the WebView's own load, and handleUrl makes that choice for each
     * request URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleUrl(request.url.toString())
    }

    /**
     * The checks run in a fixed order: PayPal, then mailto, then tel, then the shop-host test. It
     * returns true only when the URL was handed to the listener instead of being loaded.
     */
    fun handleUrl(url: String?): Boolean {
        if (url != null && shoppingWebListener != null) {
            // A matching https URL falls through to the final return false, so it loads in the
            // WebView even though it is not a shop host.
            if (isPayPalUrl(url)) {
         // Let's the WebView just load the paypal URL.
            } else if (url.startsWith(MAILTO_PREFIX)) {
                // Only the text after the prefix reaches the listener, so "mailto:x" yields "x".
                shoppingWebListener.onEmailClicked(url.substring(MAILTO_PREFIX.length))
                return true
            } else if (url.startsWith(TEL_PREFIX)) {
                // Unlike mailto, the tel URL is passed whole, with its prefix.
                shoppingWebListener.onPhoneNumberClicked(url)
                return true
            } else if (!UrlHelper.isBrivonexUrl(url, context)) {
                val uri = Uri.parse(url)
                if (uri.scheme == "file") {
                    // file URLs are handed on as http URLs with the same host and path
                    shoppingWebListener.onExternalUrl("http://" + uri.host + uri.path)
                } else {
                    shoppingWebListener.onExternalUrl(url)
                }
                return true
            } else {
                // The HEAD check runs in the background while the WebView loads this URL anyway,
                // because the method returns false either way. So an auth error arrives after
                // navigation has begun.
                if (url.contains(Constants.URL_PATH_API_REDIRECT_AFTER_LOGIN)) {
                    CheckAuthenticationTask(url, object : CheckAuthenticationTask.AuthListener {
                        override fun onAuthError() {
                            shoppingWebListener?.onAuthError()
                        }
                    }).execute()
                } else if (isMainPage(url)) {
                    shoppingWebListener.onMainPage()
                }
                return false // not consuming the event to let the WebView load the page itself
            }
        }
        return false // not consuming the event to let the WebView load the page itself
    }

    /**
     * Errors with no description are neither logged nor reported. Errors with a description but no
     * failing URL are only logged.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        if (description != null) {
            Timber.e("Error while loading page: %s", description)
            if (shoppingWebListener != null && failingUrl != null) {
                shoppingWebListener.onPageError(failingUrl, description, errorCode)
            }
        }
    }

    /**
     * Page scripts see this getter as getUserSessionData on the "Android" object. It returns the
     * session data string from the Usercentrics SDK.
     */
    @get:JavascriptInterface
    val userSessionData: String?
        get() = Usercentrics.getInstance().getUserSessionData()

    /**
     * Makes one HEAD request to the redirect URL and reports an auth error on the main thread only
     * when the server answers 401.
     */
    private class CheckAuthenticationTask(private val mUrl: String, private val mListener: AuthListener) : AsyncTask<Void?, Void?, Boolean>() {
        // Exceptions while building the URL or connecting are printed and fall through to true.
        // Only an explicit 401 response yields false.
        override fun doInBackground(vararg params: Void?): Boolean {
            try {
                val url = URL(mUrl)
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.requestMethod = "HEAD"
                val responseCode = connection.responseCode
                Timber.d("response code = %s", responseCode)
                if (responseCode == 401) {
                    return false
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return true
        }

        // A null result is not treated as unauthorized; only false calls the listener.
        override fun onPostExecute(authorized: Boolean?) {
            super.onPostExecute(authorized)
            if (authorized == false && mListener != null) {
                mListener.onAuthError()
            }
        }

        fun interface AuthListener {
            fun onAuthError()
        }
    }

    private inner class ShoppingWebChromeClient : WebChromeClient() {
        /**
         * Each progress value is sent together with whether the WebView can currently go back.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (shoppingWebListener != null) {
                shoppingWebListener.onProgressChanged(newProgress, view.canGoBack())
            }
        }

        /**
         * Returns a 1×1 bitmap in place of the platform's default poster shown before a video
         * plays.
         */
        override fun getDefaultVideoPoster(): Bitmap {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * True when the scheme is https, ignoring case, and the second-to-last host label is paypal.
     * Example: host "m.paypal.com" splits into three labels and labels[1] is "paypal", so the
     * result is true. Host "paypal" gives one label and false, and an http scheme also gives
     * false.
     */
    private fun isPayPalUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // A URL without a host can never match.
        val labels = uri.host?.split('.') ?: return false
        return "https".equals(uri.scheme, ignoreCase = true) &&
                labels.size >= 2 && labels[labels.size - 2].equals("paypal", ignoreCase = true)
    }

    /**
     * Checks if the given URL is the main page of the shop: its authority has to equal the one of
     * the API base URL and it must not have any path segments.
     *
     * @param url a URL to be checked
     * @return true, if the given URL is equal to or navigates to the main page of the shop.
     */
    private fun isMainPage(url: String): Boolean {
        val baseUrl = Uri.parse(Constants.getApiBaseUrl(context))
        val checkedUrl = Uri.parse(url)
        // Only the authority and the path are compared, and the query and fragment are ignored.
        // With the base authority, a path of "/" or "/?q=1" has no segments and counts as the main
        // page, while "/cart" does not.
        return baseUrl.authority == checkedUrl.authority &&
                (checkedUrl.pathSegments == null || checkedUrl.pathSegments.isEmpty())
    }

    /**
     * Android calls JavascriptInterface methods on a WebView background thread, not the main
     * thread, so listener code must switch threads before touching views.
     */
    @JavascriptInterface
    fun shareApp() {
        if (shoppingWebListener != null) {
            shoppingWebListener.shareApp()
        }
    }

    /**
     * The listener gets no arguments here. Only userregistercredentials, articleshared and
     * GoogleAnalyticsPixel pass the page's string on unchanged.
     */
    @JavascriptInterface
    fun basketchanged(jsonFormattedArguments: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.basketChanged()
        }
    }

    @JavascriptInterface
    fun reservedArticle(jsonFormattedArguments: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.reservedArticle()
        }
    }

    @JavascriptInterface
    fun showlogin(jsonFormattedInfo: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.showLogin()
        }
    }

    @JavascriptInterface
    fun showlogincheckout(jsonFormattedInfo: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.showLoginCheckout()
        }
    }

    @JavascriptInterface
    fun openmkpage(jsonFormattedInfo: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.openMkPage()
        }
    }

    @JavascriptInterface
    fun ordercomplete(jsonFormattedInfo: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.orderComplete()
        }
    }

    /**
     * The string from the page is passed on unparsed, so its format is whatever the page sends.
     */
    @JavascriptInterface
    fun userregistercredentials(jsonFormattedInfo: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.userRegisteredCredentials(jsonFormattedInfo)
        }
    }

    @JavascriptInterface
    fun userregistersuccessful(json: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.userRegistered()
        }
    }

    @JavascriptInterface
    fun articleshared(jsonFormattedInfo: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.articleShared(jsonFormattedInfo)
        }
    }

    @JavascriptInterface
    fun userloggedin(jsonFormattedInfo: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.userLoggedInCallback()
        }
    }

    @JavascriptInterface
    fun userloggedout(jsonFormattedInfo: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.userLoggedOut()
        }
    }

    /**
     * JavaScript method names are case-sensitive, so pages must call this exact spelling. The
     * string goes to gaOptOut unchanged.
     */
    @JavascriptInterface
    fun GoogleAnalyticsPixel(jsonFormattedInfo: String) {
        if (shoppingWebListener != null) {
            shoppingWebListener.gaOptOut(jsonFormattedInfo)
        }
    }

    @JavascriptInterface
    fun setAppCenterState(isEnabled: String) {
        if (shoppingWebListener != null) {
            // parseBoolean gives true only for "true" in any letter case. Any other text, such as
            // "1" or "yes", passes false.
            shoppingWebListener.setAppCenterState(java.lang.Boolean.parseBoolean(isEnabled))
        }
    }
    /**
     * Interface for callbacks from the shopping page
     */
    interface WebCallbackListener {
        fun basketChanged()
        fun reservedArticle()
        fun showLogin()
        fun showLoginCheckout()
        fun openMkPage()
        fun orderComplete()
        fun userRegisteredCredentials(credentials: String)
        fun userRegistered()
        fun articleShared(url: String)
        fun userLoggedInCallback()
        fun userLoggedOut()
        fun shareApp()
        fun setAppCenterState(isEnabled: Boolean)
        fun gaOptOut(cookie: String)
    }

    /**
     * Interface for callbacks from many elements represented in the WebView
     */
    interface ShoppingWebListener : WebCallbackListener {
        fun onPageStarted(url: String)
        fun onPageFinished(url: String)
        fun onAuthError()
        fun onEmailClicked(email: String)
        fun onPhoneNumberClicked(phoneNumberUrl: String)
        fun onExternalUrl(url: String)
        fun onPageError(url: String, cause: String, errorCode: Int)
        fun onProgressChanged(progress: Int, canGoBack: Boolean)
        fun onMainPage()
        fun onSuffixAppended(url: String)
    }

    companion object {
        private const val MAILTO_PREFIX = "mailto:"
        private const val TEL_PREFIX = "tel:"
        /**
         * Page scripts reach the JavascriptInterface members through a global object with this
         * name, for example Android.shareApp().
         */
        const val WEB_INTERFACE_NAME = "Android"

        /**
         * Initializes a new ShoppingWebClient instance, that takes charge of this WebView instance's
         * behaviour.
         *
         * @param webView             the webView that might be controlled by this handler
         * @param shoppingWebListener a listener for JS callbacks fired from loaded web pages in this web view
         * @return a new ShoppingWebClient instance, that has taken charge of the given WebView instance.
         * @throws IllegalArgumentException if the given webView is null.
         */
        fun init(webView: WebView?, shoppingWebListener: ShoppingWebListener): ShoppingWebClient {
            // The elvis throw runs before the private constructor is reached, so no client is
            // built for a null WebView.
            webView ?: throw IllegalArgumentException("WebView may not be null!")
            return ShoppingWebClient(webView, shoppingWebListener)
        }
    }

    /**
     * Sets context before initWebView hands this object to the WebView, so every callback can rely
     * on it.
     */
    init {
        context = webView.context
        initWebView(webView)
    }

    /**
     * Initializes the given WebView instance to be controlled by this ShoppingWebClient instance.
     *
     * @param webView the WebView being controlled by this ShoppingWebClient instance.
     */
    private fun initWebView(webView: WebView) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are allowed for this WebView only. The line before enables cookie
        // acceptance for the whole process.
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // From here on, every override above receives this WebView's callbacks.
        webView.webViewClient = this
        webView.webChromeClient = ShoppingWebChromeClient()
        // The same object serves as WebViewClient and as the JavaScript interface, so page scripts
        // reach its JavascriptInterface members, including the userSessionData getter.
        webView.addJavascriptInterface(this, WEB_INTERFACE_NAME)
    }
}
