/*
 * Drives the main shop WebView: on start it restores a stored GA cookie, checks the user's access
 * token if needed and then loads the start page. The token path chains checkTokenValidity,
 * forceRefreshToken and forceLogout through doInBackground, and every branch ends in start; logout
 * clears all cookies first. start picks the URL set by setStartUrl or the default site URL, and
 * for a logged-in user loads the repository's logged-in redirection URL instead. userLoggedIn
 * reloads the current page the same way after a login.
 */
package de.brivonex.hirmershopping.presenter

import android.webkit.CookieManager

import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.annotations.MVPInjectSuperClass
import de.renvivex.mvplib.injection.MVPInjector
import de.brivonex.hirmershopping.events.UrlEvents
import de.brivonex.hirmershopping.networking.Constants
import de.brivonex.hirmershopping.utils.UserRepository

import timber.log.Timber

@MVPInjectSuperClass
class MainWebPresenter : BaseWebPresenter(), UrlEvents {

  /**
   * Injected in onPresenterCreated; being lateinit, it throws if read before then.
   */
  @MVPInject
  lateinit var mUserRepository: UserRepository

  /**
   * Empty means no override, and start then falls back to mDefaultUrl.
   */
  private var mStartUrl = ""
  private lateinit var mDefaultUrl: String

  override fun onPresenterCreated() {
    super.onPresenterCreated()

    MVPInjector.inject(context, this)
    // Set once on creation so start always has a fallback URL.
    mDefaultUrl = Constants.getWebsiteBaseUrl(context, true)
  }

  override fun onStart() {
    super.onStart()

    mShowLoadingIndicatorAsProgressBar.set(true)

    context?.let { context ->
      val cookie = mUserRepository.getGaCookie(context)
      // The stored cookie is set only when the cookie manager does not already hold it for the API
      // base URL.
      if (cookie != null && !checkGaCookie(cookie)) {
        Timber.d("setting ga cookie")
        CookieManager.getInstance().setCookie(
            Constants.getApiBaseUrl(context), cookie)
      }

      // A logged-in user whose token has not been checked goes through the token chain, which
      // calls start itself; everyone else starts at once.
      if (mUserRepository.isLoggedIn(context) && !mUserRepository.isTokenChecked) {
        Timber.d("checking token")
        checkTokenValidity()
      } else {
        start()
      }
    }
  }

  private fun checkGaCookie(gaCookie: String): Boolean {
    val cookieManager = CookieManager.getInstance()
    // No cookies for the API URL counts as unset. contains is a substring test, so the cookie a=1
    // matches the stored string b=2; a=1.
    val cookies = cookieManager.getCookie(Constants.getApiBaseUrl(context)) ?: return false
    return cookies.isNotEmpty()
        && gaCookie.isNotEmpty()
        && cookies.contains(gaCookie)
  }

  private fun start() {
    val webView = mWebView
    val context = context
    // A restored presenter, or a WebView that already shows a page, is left alone, so start is
    // harmless when reached from several branches.
    if (webView != null && context != null && !isRestored) {
      if (webView.url == null || webView.url.isEmpty()) {
        val url = if (mStartUrl.isEmpty()) mDefaultUrl else mStartUrl

        // If logged in, load the logged in version of the default page
        if (mUserRepository.isLoggedIn(context) && !url.contains("/search?")) {
          mWebView?.loadUrl(mUserRepository.getLoggedInRedirectionUrl(context, url))
        } else {
          loadUrl(url)
        }
      }
    }
  }

  /**
   * Handles checking if access token is valid and refreshing if not.
   */
  private fun checkTokenValidity() {
    val context = context ?: return
    doInBackground(LOADER_ID_CHECK_TOKENS) {
      return@doInBackground mUserRepository.isTokenValid(context)
    }.addOnSuccess { isValid: Boolean? ->
      if (isValid == true) {
        start()
      } else {
        forceRefreshToken()
      }
    }.addOnError { throwable: Throwable ->
      Timber.e("Refresh token failed: %s", throwable.message)
      throwable.printStackTrace()
      // An error during the check still loads the page and does not log out.
      start()
    }.execute()
  }

  private fun forceRefreshToken() {
    val context = context ?: return
    doInBackground(LOADER_ID_REFRESH_TOKENS) {
      return@doInBackground mUserRepository.refreshAccessToken(context)
    }.addOnSuccess { isRefreshed: Boolean? ->
      if (isRefreshed == true) {
        // After a successful refresh, start runs 1000 ms later.
        runDelayed(
            { start() },
            1000)
      } else {
        Timber.e("Forcing logout.")
        forceLogout()
      }
    }.addOnError { throwable: Throwable ->
      Timber.e("Refresh token failed; forcing logout: %s", throwable.message)
      forceLogout()
    }.execute()
  }

  private fun forceLogout() {
    doInBackground(LOADER_ID_LOGOUT) {
      return@doInBackground mUserRepository.logOut(context)
    }.addOnSuccess { loggedOut: Boolean? ->
      Timber.d("Logout success? $loggedOut")
      removeCookiesAndStart()
    }.addOnError { throwable: Throwable ->
      Timber.e("Logout failed: %s", throwable.message)
      removeCookiesAndStart()
    }.execute()
  }

  private fun removeCookiesAndStart() {
    // start runs in the removal callback, so the page loads only after the cookies are gone.
    CookieManager.getInstance().removeAllCookies {
      start()
    }
  }

  override fun onResume() {
    super.onResume()

    mShowLoadingIndicatorAsProgressBar.set(true)
  }

  /**
   * Overrides the default start URL for the presenter.
   * @param startUrl url to load on start.
   */
  fun setStartUrl(startUrl: String) {
    mStartUrl = startUrl
  }

  override fun loadUrl(url: String) {
    Timber.d("URL: $url")
    // An empty URL is skipped; with a null WebView the safe call does nothing.
    if (url.isNotEmpty()) {
      mWebView?.loadUrl(url)
    } else {
      Timber.e("Skipped url loading because passed url or webview was null")
    }
  }

  fun userLoggedIn() {
    val context = context ?: return
    val webView = mWebView ?: return
    // The current URL goes through the repository to get its logged-in version; with no page
    // loaded, nothing reloads.
    if (webView.url != null) {
      val url = mUserRepository.getLoggedInRedirectionUrl(context, webView.url)
      webView.loadUrl(url)
    } else {
      Timber.e("Could not reload page in logged-in state, because webview is null!")
    }
  }

  companion object {

    /**
     * One id per background task in the token chain.
     */
    private const val LOADER_ID_CHECK_TOKENS = 0
    private const val LOADER_ID_REFRESH_TOKENS = 1
    private const val LOADER_ID_LOGOUT = 2
  }
}
