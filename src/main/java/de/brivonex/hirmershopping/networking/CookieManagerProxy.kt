package de.brivonex.hirmershopping.networking

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * One cookie store for the web view and the backend calls: OkHttp reads and writes the cookies of
 * the web view's [CookieManager].
 */
class CookieManagerProxy : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val cookieManager = CookieManager.getInstance()
        cookies.forEach { cookieManager.setCookie(url.toString(), it.toString()) }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val header = CookieManager.getInstance().getCookie(url.toString()) ?: latestCookie ?: return emptyList()
        return header.split(";").mapNotNull { Cookie.parse(url, it.trim()) }
    }

    /**
     * Removes the cookies of the web view and of the backend calls.
     */
    fun clearCookies() {
        latestCookie = null
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    companion object {

        /**
         * The cookies of the page the web view loaded last; sent with backend calls to hosts that
         * have none of their own.
         */
        private var latestCookie: String? = null

        @JvmStatic
        fun setLatestCookieFromUrl(url: String) {
            CookieManager.getInstance().getCookie(url)?.let { latestCookie = it }
        }
    }
}
