/*
 * Drives a HistoryWebView for the shop: once setWebClient hands the view to ShoppingWebClient,
 * that client calls back here for page starts, finishes, errors, progress and special links, and
 * for page events such as basket, login or registration. Most page events are forwarded to
 * WebPageEvents listeners through pageEventsEmitter. Several fields carry state between pairs of
 * callbacks: goBack and onPageFinished share mGoingBackLastUrl, onPageError and
 * connectionEstablished share the retry fields, and userRegisteredCredentials must run before
 * userRegistered so its stored credentials are used. Web view calls do nothing until setWebClient
 * has been given a non-null view.
 */
package de.brivonex.hirmershopping.presenter

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebViewClient
import android.widget.Toast

import com.google.gson.Gson

import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import de.renvivex.mvplib.presenter.MVPEventEmitter
import de.brivonex.hirmershopping.app.AnalyticsHelper
import de.brivonex.hirmershopping.app.BrivonexApp
import de.brivonex.hirmershopping.app.ShoppingWebClient
import de.brivonex.hirmershopping.events.WebPageEvents
import de.brivonex.hirmershopping.networking.CookieManagerProxy
import de.brivonex.hirmershopping.networking.models.Credentials
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.views.HistoryWebView
import de.brivonex.hirmershopping.utils.AppCenterHelper
import de.brivonex.hirmershopping.utils.DialogHelper
import de.brivonex.hirmershopping.utils.UserRepository

import timber.log.Timber

@Suppress("NAME_SHADOWING")
open class BaseWebPresenter : BasePresenter(), ShoppingWebClient.ShoppingWebListener {

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        MVPInjector.inject(context, this)
    }

    override fun onResume() {
        super.onResume()
        (context as? MainActivity)?.setAccountItemVisibility(true)
    }

    /**
     * Its events may be null when no listener is attached, so each sender checks it before
     * calling.
     */
    private var pageEventsEmitter: MVPEventEmitter<WebPageEvents> = object : MVPEventEmitter<WebPageEvents>() {}

    // storing callback parameters for potentially failed operations
    private var mCredentials: Credentials? = null

    /**
     * The webView itself.
     */
    protected var mWebView: HistoryWebView? = null

    /**
     * The client that handles all web-specific stuff.
     */
    private var mShoppingWebClient: ShoppingWebClient? = null

    /**
     * Holds only the generic error dialog from onPageError, so onDestroy can dismiss it if it is
     * still showing.
     */
    private var mDialog: Dialog? = null

    /**
     * Last canGoBack value seen in onProgressChanged; the change event is sent only when the value
     * differs from this.
     */
    private var mCanGoBack: Boolean = false

    /**
     * Set by a host lookup error and cleared by connectionEstablished, which reloads mTryAgainUrl
     * once.
     */
    private var mTryAgainWhenConnected: Boolean = false

    private var mTryAgainUrl: String? = null

    /**
     * URL shown when goBack was called; while it is non-empty, onPageFinished treats the next
     * finished page as part of a back navigation.
     */
    private var mGoingBackLastUrl: String? = null

    override fun onDestroy() {
        super.onDestroy()

        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    @MVPInject
    private var mUserRepository: UserRepository? = null

    /**
     * Sets the webview to [BaseWebPresenter]-class so the respective ShoppingWebClient
     * can handle webview interactions.

     * @param webview the [HistoryWebView] that should be used as the main WebView
     */
    fun setWebClient(webview: HistoryWebView?) {
        // The view is stored even when null, so later calls through ?. do nothing; a client is
        // created only for a real view.
        this.mWebView = webview

        if (webview != null) {
            mShoppingWebClient = ShoppingWebClient.init(webview, this)
        } else {
            Timber.e("setupWebClient failed because WebView was null")
        }
    }

    fun goBack() {
        // The current URL must be read before going back, because afterwards the view reports the
        // previous page.
        mGoingBackLastUrl = mWebView?.url
        mWebView?.goBack()
    }

    fun canGoBack(): Boolean {
        // Without a web view there is no history, so the answer is false.
        return mWebView?.canGoBack() ?: false
    }

    override fun onExternalUrl(url: String) {
        if (isPayengineUrl(url)) {
            // payengine urls stay in webview
            mWebView?.loadUrl(url)
        } else if (context != null && context is Activity) {
            // Links outside payengine leave the app through an ACTION_VIEW intent; without an
            // Activity context, or without an app for the link, nothing happens.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e("No app opens %s", url)
            }
        }
    }

    private fun isPayengineUrl(url: String): Boolean {
        // A URL with no host returns false. For example, "secure.payengine.de" matches the dot
        // suffix, while "notpayengine.de" matches neither test.
        val host = Uri.parse(url).host ?: return false
        return host.equals(PAYENGINE_URL, ignoreCase = true) ||
                host.endsWith(".$PAYENGINE_URL", ignoreCase = true)
    }

    override fun onEmailClicked(email: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))

        try {
            // The chooser lists the apps that handle ACTION_SEND; if none can be started, a toast
            // is shown.
            context?.startActivity(Intent.createChooser(intent, "Send mail..."))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onPhoneNumberClicked(phoneNumberUrl: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(phoneNumberUrl)
        context?.startActivity(intent)
    }

    override fun onSuffixAppended(url: String) {
        mWebView?.loadUrl(url)
    }

    override fun onMainPage() {
        HistoryWebView.clearNavigationStack()
    }

    override fun onAuthError() {
        Timber.e("onAuthError")
        // The blank page replaces the failed content before logout starts.
        mWebView?.loadUrl("about:blank")
        // while auth error occurred, we force log out here
        forceLogoutAndRedirect()
    }

    private fun forceLogoutAndRedirect() {
        // Success and error both clear cookies, so the cookies go even when logout throws.
        doInBackground(LOADER_ID_LOGOUT_AND_REDIRECT) {
            mUserRepository!!.logOut(context)
        }.addOnSuccess { loggedOut ->
            Timber.d("Logout success? " + loggedOut)
            runDelayed({ removeCookiesAndRedirect() }, 0)
        }.addOnError { e ->
            Timber.e("Logout failed: %s", e.message)
            runDelayed({ removeCookiesAndRedirect() }, 0)
        }.execute()
    }

    private fun removeCookiesAndRedirect() {
        val proxy = CookieManagerProxy()
        proxy.clearCookies()
    }

    override fun onPageStarted(url: String) {
        Timber.d("onPageStarted - %s", url)
        // Loading stays true until onPageFinished, or longer while an extra back step is taken.
        mLoading.set(true)
        updateToolbar()
    }

    override fun onPageFinished(url: String) {
        Timber.d("onPageFinished - %s", url)

        // 1. Is it a finish page while returning/backing?
        if (!TextUtils.isEmpty(mGoingBackLastUrl)) {
            val originalUrl = mGoingBackLastUrl
            // Trace: on page B the user goes back to A, so mGoingBackLastUrl is B; if A redirects
            // to B, newUrl B equals B and goBack runs again, recording B and keeping loading on.
            val newUrl = mWebView!!.url
            Timber.d("\noldUrl: $originalUrl\nnewUrl: $newUrl")

            // 2. then if redirected to itself - then goBack
            if (originalUrl == newUrl && mWebView!!.canGoBack()) {
                Timber.d("The new page while going back was the same (redirected). Going back an additional step.")
                goBack()
            } else {
                // Clearing the URL ends back mode, so later finished pages take the plain branch.
                mGoingBackLastUrl = ""
                mLoading.set(false)
                updateCounters()
            }
        } else {
            mLoading.set(false)
            updateCounters()
        }
    }

    private fun updateCounters() {
        val activity = context as? MainActivity

        // update counter numbers
        if (activity != null && activity.isCounterUpdatePending) {
            activity.requestCartCounters()
        }
    }

    /**
     * Handles page loading errors
     * @param url the requested url
     * @param cause the cause of the request failure
     * @param errorCode the [WebViewClient]-status code of the error
     */
    override fun onPageError(url: String, cause: String, errorCode: Int) {
        Timber.e("onPageError - %s", cause)
        // The blank page hides the failed page while an error dialog is shown or a retry is
        // pending.
        mWebView?.loadUrl("about:blank")

        when (errorCode) {
            // Host lookup errors leave the blank page until a connection is found again.
            // Connection and timeout errors offer a retry, and all other codes show the cause in a
            // generic dialog.
            WebViewClient.ERROR_HOST_LOOKUP -> {
                // no dialog for host lookup errors
                mTryAgainUrl = url
                mTryAgainWhenConnected = true
            }
            // The dialog's button reloads the same URL that failed.
            WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_TIMEOUT -> DialogHelper.showWebViewTimeOutError(context) { dialog, which ->
                mWebView?.loadUrl(url)
            }
            else -> context?.let { safeContext ->
                DialogHelper.showWebViewGenericError(safeContext, cause) { view ->
                    if (mWebView != null) {
                        mWebView?.loadUrl(url)
                    }
                }.also { mDialog = it }.show()
            }
        }
    }

    override fun onProgressChanged(progress: Int, canGoBack: Boolean) {
        Timber.d("onProgressChanged - progress: %d | canGoBack: %s", progress, canGoBack)
        if (mProgress.get() != progress) {
            mProgress.set(progress)
        }
        if (mCanGoBack != canGoBack) {
            mCanGoBack = canGoBack
            sendGoBackChangedEvent(canGoBack)
        }
    }

    override fun connectionEstablished() {
        super.connectionEstablished()
        if (mTryAgainWhenConnected) {
            mTryAgainWhenConnected = false
            if (mWebView != null) {
                // The flag is cleared first, so one error gives one reload; a null URL returns
                // without loading.
                mWebView?.loadUrl(mTryAgainUrl ?: return)
            }
        }
    }

    private fun sendGoBackChangedEvent(canGoBack: Boolean) {
        if (pageEventsEmitter.events != null) {
            pageEventsEmitter.events.webviewCanGoBackChanged(canGoBack)
        }
    }

    override fun shareApp() {
        Timber.d("shareApp called")
    }

    override fun basketChanged() {
        Timber.d("basket changed called")
        if (pageEventsEmitter.events != null) {
            pageEventsEmitter.events.onShoppingCardUpdated()
        }
    }

    override fun reservedArticle() {
        Timber.d("reserved article")
        if (pageEventsEmitter.events != null) {
            pageEventsEmitter.events.onReservedArticlesUpdated()
        }
    }

    override fun showLogin() {
        Timber.d("showLogin called")
        if (pageEventsEmitter.events != null) {
            pageEventsEmitter.events.onLoginClicked()
        }
    }

    override fun showLoginCheckout() {
        Timber.d("showLoginCheckout called")
        if (pageEventsEmitter.events != null) {
            pageEventsEmitter.events.onLoginCheckoutClicked()
        }
    }

    override fun openMkPage() {
        Timber.d("openMkPage called")
    }

    override fun orderComplete() {
        Timber.d("orderComplete called")
    }

    override fun userRegisteredCredentials(credentials: String) {
        Timber.d("userRegisteredCredentials called")
        val gson = Gson()
        // Gson throws on malformed JSON. The parsed object stays stored until userRegistered reads
        // it.
        mCredentials = gson.fromJson<Credentials>(credentials, Credentials::class.java)
        Timber.d("credentials stored: %s", mCredentials != null)
    }

    override fun userRegistered() {
        Timber.d("userRegistered called")
        if (mUserRepository == null) {
            Timber.e("user repo is null")
        }
        // Without a context no login is tried and registration is not completed.
        context?.let { safeContext ->
            doInBackground(LOADER_ID_LOGIN_AFTER_REGISTRATION) {
                // If no credentials were stored, empty email and password are sent.
                mUserRepository?.logIn(safeContext, mCredentials?.email ?: "", mCredentials?.password ?: "")
            }.addOnSuccess { errorString ->
                Timber.d("errorString = %s", errorString)
                // Registration is reported complete whether login succeeds or fails; the result is
                // only logged.
                runDelayed({ pageEventsEmitter.events.onRegistrationCompleted() }, 0)
            }.addOnError { exception ->
                Timber.e(exception, "error while logging in after registration")

                runDelayed({ pageEventsEmitter.events.onRegistrationCompleted() }, 0)
            }.execute()
        }
    }

    override fun articleShared(url: String) {
        Timber.d("articleShared called: %s", url)

        if (context != null && context is MainActivity) {
            // URLs of two characters or fewer are ignored.
            if (url.length > 2) {
                // Whitespace and one pair of surrounding quotes are stripped, as the page may send
                // the URL as a JSON string.
                var newUrl = url.trim { it <= ' ' }
                if (newUrl.startsWith("\"") && newUrl.endsWith("\"")) {
                    newUrl = newUrl.substring(1, newUrl.length - 1)
                }

                val unwantedUrlPart = "utm_medium=crm_app&campaign=crm_app&utm_source=app"
                val index = newUrl.indexOf(unwantedUrlPart)
                if (index > -1) {
                    newUrl = newUrl.substring(0, index - 1)
                }

                Timber.d("share url: %s", newUrl)
                (context as MainActivity).showShareDialog(newUrl)

            }
        }
    }

    override fun userLoggedInCallback() {
        Timber.d("userLoggedInCallback called")
    }

    override fun userLoggedOut() {
        Timber.d("userLoggedOut called")
    }

    override fun gaOptOut(cookie: String) {
        Timber.d("gaOptOut: %s", cookie)

        // Trimmed and unquoted the same way as in articleShared.
        var newCookie = cookie.trim { it <= ' ' }
        if (newCookie.startsWith("\"") && newCookie.endsWith("\"")) {
            newCookie = newCookie.substring(1, newCookie.length - 1)
        }

        // Analytics is turned off even when no repository is injected; only storing the cookie
        // needs it.
        AnalyticsHelper.getInstance().setAnalyticsEnabled(context, false)

        if (mUserRepository != null) {
            mUserRepository!!.storeGaCookie(context, newCookie)
        }
    }

    override fun setAppCenterState(isEnabled: Boolean) {

        // The context is read once into a local, so the null check and type checks apply to one
        // value.
        val context = context
        if (context != null) {
            val appContext = context.applicationContext
            if (appContext is BrivonexApp) {
                // App Center is changed only when the application context is BrivonexApp and the
                // requested state differs from the current one.
                if (AppCenterHelper.isAppCenterEnabled(context) != isEnabled) {
                    AppCenterHelper.setAppCenterEnabled(appContext, isEnabled)
                }
            }
        }
    }

    private fun updateToolbar() {
        if (pageEventsEmitter.events != null) {
            pageEventsEmitter.events.onToolbarShouldUpdate()
        }
    }

    companion object {

        /**
         * Identifiers passed to doInBackground to tell the two background tasks apart.
         */
        private const val LOADER_ID_LOGIN_AFTER_REGISTRATION = 1
        private const val LOADER_ID_LOGOUT_AND_REDIRECT = 8

        private const val PAYENGINE_URL = "payengine.de"
    }
}
