/*
 * Provides a WebView that rewrites the URLs it loads and keeps its own record of visited pages for
 * back navigation. loadUrl swaps the privacy page for the API's data protection page when online
 * and appends a campaign tracking query. finishedPageLoading, public and not called within this
 * class, applies the same suffix and pushes the URL onto mNavigationStack while dropping
 * duplicates. canGoBack and goBack combine the WebView's own history with that stack, which lives
 * in the companion object and is shared by every instance until clearNavigationStack empties it.
 */
package de.brivonex.hirmershopping.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.AttributeSet
import android.webkit.WebView

import de.brivonex.hirmershopping.networking.Constants
import de.brivonex.hirmershopping.utils.UrlHelper
import de.brivonex.hirmershopping.utils.UserAgentProvider

import java.util.ArrayList

@SuppressLint("SetJavaScriptEnabled")
class HistoryWebView : WebView {

    /**
     * Each constructor runs initView, so views built in code and from XML get the same settings.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    /*--------------------------------------------------------------------------------------------*
     *                                         INIT VIEW                                          *
     *--------------------------------------------------------------------------------------------*/

    /**
     * Init web view
     */
    private fun initView() {
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    /*--------------------------------------------------------------------------------------------*
     *                                      LOAD URL EXTENSION                                    *
     *--------------------------------------------------------------------------------------------*/

    /**
     * Load url.
     */
    override fun loadUrl(url: String) {
        // Skip if this url is already loaded
        if (this.originalUrl == url) {
            return
        }

        // When online, the privacy page is replaced by the data protection page of the api
        val modUrl = if (hasInternetConnection(context) && url.contains("privacy.html")) {
            Constants.getApiBaseUrl(context) + "/datenschutz"
        } else {
            url
        }

        val modifiedUrl = if (shouldAppendTrackingSuffix(url) && !modUrl.endsWith("&campaign=crm_app&utm_source=app")) {
            val hasParameters = modUrl.contains("?")
            when {
                modUrl.contains("?utm_medium=crm_app") -> modUrl + "&campaign=crm_app&utm_source=app"
                hasParameters -> modUrl + "?utm_medium=crm_app&campaign=crm_app&utm_source=app".replace("?", "&")
                else -> modUrl + "?utm_medium=crm_app&campaign=crm_app&utm_source=app"
            }
        } else modUrl

        // Call super
        super.loadUrl(modifiedUrl)

        // Set in user agent
        settings.userAgentString = UserAgentProvider.themedUserAgent
    }

    /*--------------------------------------------------------------------------------------------*
     *                                     HISTORY EXTENSIONS                                     *
     *--------------------------------------------------------------------------------------------*/

    /**
     * Finished page loading.
     */
    fun finishedPageLoading(url: String) {
        var modUrl = url
        // Uses the same suffix rule as loadUrl, so the stored URL matches the one that was loaded
        // with the suffix.
        modUrl = if (shouldAppendTrackingSuffix(modUrl) && !modUrl.endsWith("&campaign=crm_app&utm_source=app")) {
            val hasParameters = modUrl.contains("?")
            when {
                modUrl.contains("?utm_medium=crm_app") -> modUrl + "&campaign=crm_app&utm_source=app"
                hasParameters -> modUrl + "?utm_medium=crm_app&campaign=crm_app&utm_source=app".replace("?", "&")
                else -> modUrl + "?utm_medium=crm_app&campaign=crm_app&utm_source=app"
            }
        } else modUrl

        mNavigationStack.add(modUrl)
        // A page finishing twice in a row, e.g. [A, B] then B again, gives [A, B, B], and the
        // older B is removed, leaving [A, B]; otherwise, two start URLs in a row keep only the
        // newer.
        if (mNavigationStack.size > 1 && mNavigationStack[mNavigationStack.size - 2] == modUrl) {
            mNavigationStack.removeAt(mNavigationStack.size - 2)
        } else if (isDoubleBaseUrl()) {
            mNavigationStack.removeAt(mNavigationStack.size - 2)
        }
    }

    /**
     * Check if the user has internet connection
     */
    private fun hasInternetConnection(context: Context?): Boolean {
        return if (context != null) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            activeNetwork?.isConnectedOrConnecting == true
        } else {
            false
        }
    }

    /**
     * Should append tracking suffix?
     */
    private fun shouldAppendTrackingSuffix(url: String?): Boolean {
        // Null, local file, blank, PayPal and access-token redirect URLs are left without tracking
        // parameters.
        return url != null && !(
                url.contains("file://") ||
                        url.contains("about:blank") ||
                        url.contains("paypal") ||
                        url.contains("redirect?access_token"))
    }

    override fun canGoBack(): Boolean {
        // Back is offered only when both the WebView history and the stack have entries.
        return super.canGoBack() && mNavigationStack.size > 0
    }

    override fun goBack() {
        if (super.canGoBack()) {
            val originalUrl = originalUrl
            // When the current original URL contains '#', history steps back once more before the
            // regular step.
            if (originalUrl != null && originalUrl.contains("#")) {
                super.goBack()
            }
            super.goBack()
            // At least one entry stays on the stack.
            if (mNavigationStack.size > 1) {
                mNavigationStack.removeAt(mNavigationStack.size - 1)
            }
        } else {
            // With no WebView history the stack alone drives Back: the top entry is popped and the
            // new top is loaded through super.loadUrl, which bypasses this class's rewriting and
            // duplicate check; this branch expects at least two entries.
            mNavigationStack.removeAt(mNavigationStack.size - 1)
            super.loadUrl(mNavigationStack[mNavigationStack.size - 1])
        }
    }

    private fun isDoubleBaseUrl(): Boolean {
        return if (mNavigationStack.size > 1) {
            // Comparing with true means the pair counts only when the check returns true for both
            // entries.
            val isPreviousBrivonexStartUrl = UrlHelper.isBrivonexStartUrl(mNavigationStack[mNavigationStack.lastIndex - 1], context)
            val isLastBrivonexStartUrl = UrlHelper.isBrivonexStartUrl(mNavigationStack[mNavigationStack.lastIndex], context)

            isPreviousBrivonexStartUrl == true && isLastBrivonexStartUrl == true
        } else {
            false
        }
    }

    /*--------------------------------------------------------------------------------------------*
     *                                        CLEAR HISTORY                                       *
     *--------------------------------------------------------------------------------------------*/

    companion object {
        /**
         * Shared by every HistoryWebView and kept after any one view is gone.
         */
        var mNavigationStack = ArrayList<String>()

        @JvmStatic
        fun clearNavigationStack() {
            mNavigationStack.clear()
        }
    }
}
