/*
 * Helpers for URL strings: scheme checks, percent-encoding and decoding with UTF-8, collapsing
 * doubled slashes, and deciding whether a URL belongs to the shop. isBrivonexStartUrl builds on
 * isBrivonexUrl, which compares hosts against the API and website base URLs returned by Constants
 * for the given context.
 */
package de.brivonex.hirmershopping.utils

import android.content.Context
import de.brivonex.hirmershopping.networking.Constants
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import timber.log.Timber

object UrlHelper {

    private const val UTF_8 = "UTF-8"

    fun isWebUrl(url: String) = url.startsWith("http://") || url.startsWith("https://")

    /**
     * Encodes the whole string as form data, so separators are escaped too: "a b/c" becomes
     * "a+b%2Fc". If the encoding is unsupported, the input comes back unchanged.
     */
    fun encodeUrlToUtf8(url: String): String {
        return try {
            URLEncoder.encode(url, UTF_8)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            url
        }
    }

    @JvmStatic
    fun decodeUrlToUtf8(url: String): String {
        return try {
            URLDecoder.decode(url, UTF_8)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            url
        }
    }

    @JvmStatic
    fun removeUnnecessarySlashes(url: String): String {
        val startIndex = url.indexOf("//")
        return if (startIndex >= 0 && url.length > startIndex + 2) {
            val scheme = url.substring(0, startIndex + 2)
            val endOfUrl = url.substring(startIndex + 2, url.length).replace("//", "/")
            scheme + endOfUrl
        } else {
            url
        }
    }

    @JvmStatic
    fun isBrivonexUrl(url: String, context: Context?): Boolean {
        try {
            val apiUrl = URL(Constants.getApiBaseUrl(context))
            val websiteUrl = URL(Constants.getWebsiteBaseUrl(context))
            val checkedUrl = URL(url)

            // Only hosts are compared, so scheme, port and path do not matter. Any malformed URL,
            // including a base URL, yields false.
            if (checkedUrl.host != apiUrl.host && checkedUrl.host != websiteUrl.host) {
                return false
            }
        } catch (e: MalformedURLException) {
            Timber.e(e)
            return false
        }
        return true
    }

    @JvmStatic
    fun isBrivonexStartUrl(url: String, context: Context?): Boolean {
        return try {
            val aUrl = URL(url)
            var query = aUrl.query
            val path = aUrl.path

            // start page: root path and either no query or only the app's tracking query
            val isValidPath = path == "/" || path.isNullOrBlank()
            if (query == null) query = ""
            val isValidQuery =
                query.isBlank() || "?utm_medium=crm_app".contains(query) || "?utm_medium=crm_app&redirected=1".contains(
                    query
                )
            isBrivonexUrl(url, context) && isValidPath && isValidQuery
        } catch (e: MalformedURLException) {
            Timber.e(e)
            false
        }
    }
}
