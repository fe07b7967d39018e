package de.brivonex.hirmershopping.networking

import android.content.Context
import de.brivonex.hirmershopping.BuildConfig
import de.brivonex.hirmershopping.utils.SPUtil
import de.brivonex.hirmershopping.utils.config.ApiStage
import de.brivonex.hirmershopping.utils.config.ConfigRepository
import de.brivonex.hirmershopping.utils.config.WebsiteStage
import java.util.UUID

/**
 * Base URLs of the stored stage, the device token and the paths of the backend and the website.
 */
object Constants {

    private const val KEY_DEVICE_TOKEN = "key.device.token"

    /**
     * The query the website's start page is opened with; [UrlHelper.isBrivonexStartUrl] accepts it.
     */
    private const val START_PAGE_QUERY = "/?utm_medium=crm_app"

    const val SEARCH_HISTORY_LIMIT = 10
    const val SEARCH_QUERY_PARAM_NAME = "q"
    const val SEARCH_QUERY_SEPARATOR = "+"

    const val URL_PATH_WEB_SEARCH = "search"
    const val URL_PATH_WEB_SHOPPING_CART = "checkout/cart"
    const val URL_PATH_WEB_ACCOUNT_REGISTRATION = "/account/register"
    const val URL_PATH_WEB_ACCOUNT_FORGOTTEN_PWD = "/account/forgot-password"
    const val URL_PATH_NO_MEN_CARD = "/account/no-card"
    const val URL_PATH_WEB_MY_ACCOUNT = BuildConfig.API + "/account"

    const val URL_PATH_API_MENU = BuildConfig.API + "/menu"
    const val URL_PATH_API_SHOPPING_CART_COUNT = BuildConfig.API + "/cart/count"
    const val URL_PATH_API_LOGIN = BuildConfig.API + "/login"
    const val URL_PATH_API_LOGOUT = BuildConfig.API + "/logout"
    const val URL_PATH_API_REFRESH_TOKEN = BuildConfig.API + "/token/refresh"
    const val URL_PATH_API_REDIRECT_AFTER_LOGIN = BuildConfig.API + "/redirect-after-login"

    val languageCode = "de"

    @JvmStatic
    fun getApiBaseUrl(context: Context?): String =
        if (context == null) ApiStage.PROD.baseUrl else ConfigRepository.getApiBaseURL(context)

    /**
     * @param asStartPage True to get the start page with the app's query instead of the base URL.
     */
    @JvmStatic
    @JvmOverloads
    fun getWebsiteBaseUrl(context: Context?, asStartPage: Boolean = false): String {
        val baseUrl = if (context == null) WebsiteStage.PROD.baseUrl else ConfigRepository.getWebsiteBaseURL(context)
        return if (asStartPage) baseUrl + START_PAGE_QUERY else baseUrl
    }

    /**
     * A random id made on first use and kept for this installation.
     */
    @JvmStatic
    fun getDeviceToken(context: Context): String {
        return SPUtil.getString(context, KEY_DEVICE_TOKEN, null)
            ?: UUID.randomUUID().toString().also { SPUtil.setString(context, KEY_DEVICE_TOKEN, it) }
    }
}
