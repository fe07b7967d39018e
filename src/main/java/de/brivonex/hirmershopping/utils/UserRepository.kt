/*
 * Manages the user's session with the backend: logging in, logging out, refreshing tokens and
 * checking the access token, with results kept as Gson JSON in shared preferences through SPUtil.
 * Each network method builds the API from the ClientProvider Retrofit instance and runs its call
 * with execute(), which blocks, so callers must run it on a background thread. Login writes the
 * login response and the credentials, refresh rewrites the token fields of that stored login, the
 * token check stores the account response, and logout clears the login and account entries. The
 * read methods and the companion accessors parse the stored entries again on every call instead of
 * caching them, so they always see the latest write. Consent flags, the biometric flag and a GA
 * cookie string sit beside these as separate preference entries.
 */
package de.brivonex.hirmershopping.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import android.webkit.CookieManager
import com.emarsys.Emarsys
import com.google.gson.Gson
import de.brivonex.hirmershopping.BuildConfig
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.logic.IMenuItem
import de.brivonex.hirmershopping.networking.ClientProvider
import de.brivonex.hirmershopping.networking.Constants
import de.brivonex.hirmershopping.networking.BrivonexApi
import de.brivonex.hirmershopping.networking.models.AccountResponse
import de.brivonex.hirmershopping.networking.models.LoginData
import de.brivonex.hirmershopping.networking.models.LoginRequest
import de.brivonex.hirmershopping.networking.models.LoginResponse
import de.brivonex.hirmershopping.networking.models.LogoutRequest
import de.brivonex.hirmershopping.networking.models.RefreshTokenRequest
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.Response
import timber.log.Timber

/**
 * Holds no session state of its own apart from isTokenChecked; everything else lives in shared
 * preferences, so separate instances see the same session.
 */
class UserRepository {

    var isTokenChecked: Boolean = false
        private set

    /**
     * Returns an empty string when login succeeds and a localized error message otherwise, so
     * callers only need to test whether the result is empty. Error strings are chosen by HTTP
     * status: 400 gives the bad-request text, 401 and 403 both give the user-input text, and 500
     * or any other code gives the server text.
     */
    fun logIn(context: Context, userId: String, password: String): String {
        try {
            val retrofit = ClientProvider.getInstance(context)
            val api = retrofit!!.create(BrivonexApi::class.java)
            val loginRequest = LoginRequest(
                userId,
                password,
                Constants.languageCode,
                Constants.getDeviceToken(context)
            )

            val call = api.login(loginRequest, Constants.URL_PATH_API_LOGIN)
            // A null response has a null code, so the when below falls to its else branch and
            // reports a server error.
            val response: Response<LoginResponse>? = call.execute()

            Timber.d("Requested to login. %d %s", response?.code(), response?.message())

            // Session cookies are copied into the WebView CookieManager for the API base URL
            // before the status is checked, so they are stored even when login fails. Only
            // Set-Cookie values that contain "sid_key" or "sid=" are copied.
            if (response?.headers() != null) {
                val cookies = response.headers().toMultimap()["Set-Cookie"]
                cookies?.forEach { cookie ->
                    if (cookie.contains("sid_key") || cookie.contains("sid=")) {
                        CookieManager.getInstance()
                            .setCookie(Constants.getApiBaseUrl(context), cookie)
                    }
                }
            }
            when (response?.code()) {
                200 -> {
                    val loginResponse = response.body()

                    // A 200 response still counts as a failure unless the body has both a
                    // non-empty access token and a non-empty refresh token.
                    if (loginResponse != null && !TextUtils.isEmpty(loginResponse.accessToken) && !TextUtils.isEmpty(loginResponse.refreshToken)) {
                        // Writes the entered userId into userData, because refreshAccessToken
                        // later reads it back from storage. A null userData throws here, and the
                        // generic catch below turns that into the general error.
                        loginResponse.userData!!.userId = userId

                        storeLogIn(context, loginResponse)
                        // Stores the raw userId and password as a JSON pair, separate from the
                        // login entry, so storeLogOut does not remove them.
                        storeLogInCreds(context, Pair(userId, password))
                        Timber.d("Stored name %s", getCustomerName(context))
                        // The contact is linked only when Emarsys consent was stored earlier. The
                        // account number is used when present, otherwise the userId. The callback
                        // runs asynchronously and only logs, so its result never changes the
                        // return value.
                        if (getEmarsysConsent(context)) {
                            Emarsys.setContact(BuildConfig.EMARSYS_CONTACT, loginResponse.userData?.accountNumber ?: userId) { error ->
                                if (error == null) {
                                    Timber.d("Emarsys login successful!")
                                } else {
                                    Timber.d(error,"Emarsys login failed!")
                                }
                            }
                        }
                        return ""
                    } else {
                        Timber.e("Error while logging in: Response body is empty or some parameters are missing!")
                        return context.getString(R.string.error_server)
                    }
                }
                400 -> {
                    Timber.e("Error while logging in: Bad request!")
                    return context.getString(R.string.error_bad_request)
                }
                401 -> {
                    Timber.e("Error while logging in: Unauthorized!")
                    return context.getString(R.string.error_user_input)
                }
                403 -> {
                    Timber.e("Error while logging in: Forbidden!")
                    return context.getString(R.string.error_user_input)
                }
                500 -> {
                    Timber.e("Error while logging in: Internal Server Error!")
                    return context.getString(R.string.error_server)
                }
                else -> {
                    Timber.e("Error while logging in: Unexpected response Code!")
                    return context.getString(R.string.error_server)
                }
            }
        } catch (e: IOException) {
            Timber.e("Error while logging in: %s", e.message)
            // Only an unknown host maps to the connection message. Every other IOException, and
            // any other exception, falls through to the general error below.
            if (e is UnknownHostException) {
                return context.getString(R.string.error_connection)
            }
        } catch (e: Exception) {
            Timber.e("Error while logging in: %s", e.message)
        }
        return context.getString(R.string.error_general)
    }

    /**
     * Returns true only for a 200 response. Local login and account data are cleared after any
     * response arrives, but if execute() throws an IOException the clear step never runs and the
     * local data stays. A null context throws before any request is made.
     */
    fun logOut(context: Context?): Boolean {
        try {
            val retrofit = ClientProvider.getInstance(context!!)
            val api = retrofit!!.create(BrivonexApi::class.java)
            val logoutRequest = LogoutRequest(HashUtil.getHashedAccessToken(context))

            val call = api.logout(logoutRequest, Constants.URL_PATH_API_LOGOUT)
            val response: Response<Void>? = call.execute()

            // Remove local data whatever the response code is
            storeLogOut(context)

            Timber.d("Requested to logout. %d %s", response?.code(), response?.message())

            when (response?.code()) {
                200 -> {
                    // The Emarsys contact is cleared only on a successful server logout; for every
                    // other status it stays linked.
                    Emarsys.clearContact { error ->
                        if (error == null) {
                            Timber.d("Emarsys logout successful!")
                        } else {
                            Timber.d(error,"Emarsys logout failed!")
                        }
                    }
                    return true
                }
                400 -> Timber.e("Error while logging out: Bad request!")
                401 -> Timber.e("Error while logging out: Unauthorized!")
                403 -> Timber.e("Error while logging out: Forbidden!")
                500 -> Timber.e("Error while logging out: Internal Server Error!")
                else -> Timber.e("Error while logging out: Unexpected response Code!")
            }
        } catch (e: IOException) {
            Timber.e("Error while logging out: %s", e.message)
        }
        return false
    }

    /**
     * Requires a stored login whose userData has a userId; otherwise the !! operators throw to the
     * caller, because only IOException is caught here. On 200 only the four token and expiry
     * fields are replaced. userData and accountMenu are kept, and the same object is stored again.
     */
    fun refreshAccessToken(context: Context): Boolean {
        try {
            val loginResponse = getLoginDataFromSharedPrefs(context)
            val retrofit = ClientProvider.getInstance(context)
            val api = retrofit!!.create(BrivonexApi::class.java)
            // The stored refresh token is sent hashed through HashUtil, together with the stored
            // userId and the current device token.
            val refreshTokenRequest = RefreshTokenRequest(HashUtil.getHashedRefreshToken(context), loginResponse!!.userData!!.userId!!, Constants.getDeviceToken(context))
            val call = api.refreshToken(refreshTokenRequest, Constants.URL_PATH_API_REFRESH_TOKEN)
            val response: Response<LoginResponse>? = call.execute()

            Timber.d("Refresh token: userId = %s",loginResponse.userData!!.userId)
            Timber.d("Refresh token: device token = %s",Constants.getDeviceToken(context))
            Timber.d("Requested to refresh token. %d %s", response?.code(), response?.message())

            when (response?.code()) {
                200 -> {
                    loginResponse.accessToken = response.body()!!.accessToken
                    loginResponse.refreshToken = response.body()!!.refreshToken
                    loginResponse.accessTokenExpires = response.body()!!.accessTokenExpires
                    loginResponse.refreshTokenExpires = response.body()!!.refreshTokenExpires

                    storeLogIn(context, loginResponse)

                    return true
                }
                400 -> Timber.e("Error while refreshing token: Bad request!")
                401 -> Timber.e("Error while refreshing token: Unauthorized!")
                403 -> Timber.e("Error while refreshing token: Forbidden!")
                500 -> Timber.e("Error while refreshing token: Internal Server Error!")
                else -> Timber.e("Error while refreshing token: Unexpected response Code!")
            }
        } catch (e: IOException) {
            Timber.e("Error while refreshing token: %s", e.message)
        }
        return false
    }

    /**
     * Tests the stored access token by requesting the account. A 200 response both proves the
     * token and caches the account body for hasMenCard and getMenCardInformation. Every other
     * outcome returns false. A missing customer number throws through the !! before any request is
     * made.
     */
    fun isTokenValid(context: Context): Boolean {
        try {
            val retrofit = ClientProvider.getInstance(context)
            val api = retrofit!!.create(BrivonexApi::class.java)
            val loginData = LoginData(HashUtil.getHashedAccessToken(context), getCustomerNumber(context)!!, Constants.languageCode)

            val call = api.getAccount(loginData, Constants.URL_PATH_WEB_MY_ACCOUNT)
            val response: Response<AccountResponse>? = call.execute()

            Timber.d("Requested Account from backend. %d %s", response?.code(), response?.message())

            when (response?.code()) {
                200 -> {
                    storeAccount(context, response.body())
                    return true
                }
            }
        } catch (e: IOException) {
            Timber.e("Error while getting user account: %s", e.message)
        }
        return false
    }

    /**
     * Appends "X" to the stored access token so that the next server check rejects it. For
     * example, "abc" becomes "abcX". Returns false and changes nothing when no login or access
     * token is stored.
     */
    fun debugInvalidToken(context: Context) : Boolean {
        getLoginDataFromSharedPrefs(context)?.let { loginResponse ->
            loginResponse.accessToken?.let { token ->
                loginResponse.accessToken = "${token}X"
                storeLogIn(context, loginResponse)
                return true
            }
        }
        return false
    }

    /**
     * The three private store methods serialize their argument with Gson and return SPUtil's write
     * result.
     */
    private fun storeAccount(context: Context, accountData: AccountResponse?): Boolean {
        return SPUtil.setString(context, KEY_ACCOUNT_DATA, Gson().toJson(accountData))
    }

    private fun storeLogIn(context: Context, loginData: LoginResponse?): Boolean {
        return SPUtil.setString(context, KEY_LOGIN_DATA, Gson().toJson(loginData))
    }

    private fun storeLogInCreds(context: Context, creds: Pair<String,String>): Boolean {
        return SPUtil.setString(context, KEY_LOGIN_CREDS_DATA, Gson().toJson(creds))
    }

    /**
     * The four flag setters write one boolean each. They throw on a null context because of the
     * !!.
     */
    fun storeBiometricsActivated(context: Context?, biometricActivated: Boolean): Boolean {
        return SPUtil.setBoolean(context!!, KEY_ACCOUNT_ACTIVATE_BIOMETRIC, biometricActivated)
    }

    fun storeEmarsysConsent(context: Context?, isEnabled: Boolean): Boolean {
        return SPUtil.setBoolean(context!!, KEY_EMARSYS_ENABLED, isEnabled)
    }

    fun storeFirebaseConsent(context: Context?, isEnabled: Boolean): Boolean {
        return SPUtil.setBoolean(context!!, KEY_FIREBASE_ENABLED, isEnabled)
    }

    fun storeGAConsent(context: Context?, isEnabled: Boolean): Boolean {
        return SPUtil.setBoolean(context!!, KEY_GA_ENABLED, isEnabled)
    }

    /**
     * Removes only the login and account entries. Credentials, consent flags, the biometric flag
     * and the GA cookie are kept. A null context does nothing.
     */
    private fun storeLogOut(context: Context?) {
        context?.let {
            SPUtil.clear(it, KEY_LOGIN_DATA)
            SPUtil.clear(it, KEY_ACCOUNT_DATA)
        }
    }

    /**
     * Parses the pair written by storeLogInCreds. The type parameters are erased, so callers must
     * cast each element themselves.
     */
    fun getLoginCredsData(context: Context?) : Pair<*, *>? {
        return Gson().fromJson(SPUtil.getString(context!!, KEY_LOGIN_CREDS_DATA,""), Pair::class.java)
    }

    fun getBiometricsActivated(context: Context?) : Boolean {
        return SPUtil.getBoolean(context!!, KEY_ACCOUNT_ACTIVATE_BIOMETRIC,false)
    }

    fun getEmarsysConsent(context: Context?) : Boolean {
        return SPUtil.getBoolean(context!!, KEY_EMARSYS_ENABLED,false)
    }

    /**
     * Firebase counts as consented only when the GA flag is also set. For example, Firebase true
     * and GA false gives false.
     */
    fun getFirebaseConsent(context: Context?) : Boolean {
        return SPUtil.getBoolean(context!!, KEY_FIREBASE_ENABLED, false) && SPUtil.getBoolean(context, KEY_GA_ENABLED, false)
    }

    fun getGAConsent(context: Context?) : Boolean {
        return SPUtil.getBoolean(context!!, KEY_GA_ENABLED,false)
    }

    /**
     * A purely local check: true whenever the stored login has a non-empty access token, even if
     * the server would reject that token.
     */
    fun isLoggedIn(context: Context): Boolean {
        val loginResponse = getLoginDataFromSharedPrefs(context)
        loginResponse?.let {
            return !loginResponse.accessToken.isNullOrEmpty()
        }
        return false
    }

    /**
     * Reads the account cached by isTokenValid. Returns true only when a QR code URL is present
     * and not empty.
     */
    fun hasMenCard(context: Context): Boolean {
        val accountResponse = getAccountDataFromSharedPrefs(context)
        if (accountResponse?.account?.user?.qrCodeUrl != null) {
            return accountResponse.account?.user.let {
                return it != null && it.qrCodeUrl != null && it.qrCodeUrl!!.isNotEmpty()
            }
        }
        return false
    }

    fun getMenCardInformation(context: Context): AccountResponse? {
        return getAccountDataFromSharedPrefs(context)
    }

    fun getAccountMenu(context: Context): Array<IMenuItem>? {
        val loginResponse = getLoginDataFromSharedPrefs(context)
        return loginResponse?.accountMenu
    }

    /**
     * Returns the full cookie string built by storeGaCookie, or null when the context is null or
     * nothing has been stored.
     */
    fun getGaCookie(context: Context?) : String? {
        context?.let {
            return SPUtil.getString(it, KEY_GA_DISABLED_COOKIE, null)
        }
        return null
    }

    /**
     * Stores the name joined with GA_COOKIE_SUFFIX, for example "x" becomes "x=true; expires=…;
     * path=/", so the value can be set as a cookie directly.
     */
    fun storeGaCookie(context: Context?, cookieName: String) {
        Timber.d("storing ga cookie: %s", cookieName + GA_COOKIE_SUFFIX)
        SPUtil.setString(context!!, KEY_GA_DISABLED_COOKIE, cookieName + GA_COOKIE_SUFFIX)
    }

    fun getLoggedInRedirectionUrl(context: Context, url: String): String {
        val redirectionUrl: String = if (url.contains("access_token")) {
            url
        } else {
            Uri.parse(Constants.getApiBaseUrl(context) + Constants.URL_PATH_API_REDIRECT_AFTER_LOGIN)
                .buildUpon()
                .appendQueryParameter("access_token", HashUtil.getHashedAccessToken(context))
                .appendQueryParameter("user_name", getCustomerNumber(context))
                .appendQueryParameter("language", Constants.languageCode)
                .appendQueryParameter("destination", getAppendedUrl(url))
                .build()
                .toString()
        }.replace("%2F", "/").replace("%3A", ":")
        Timber.d("redirectionUrl: $redirectionUrl")
        return redirectionUrl
    }

    /**
     * Adds the tracking parameters once. "…/p" gets "?utm_medium=…" and "…/p?a=1" gets
     * "&utm_medium=…", because the leading "?" is swapped for "&". An already tagged URL contains
     * the checked suffix and is returned unchanged.
     */
    private fun getAppendedUrl(url: String): String {
        var stringBuilder = StringBuilder()
        stringBuilder.append(url)

        if (!url.contains("&campaign=crm_app&utm_source=app")) {
            val replacedUrl = if (url.contains("?")) {
                "?utm_medium=crm_app&campaign=crm_app&utm_source=app".replaceFirst("\\?".toRegex(), "&")
            } else {
                "?utm_medium=crm_app&campaign=crm_app&utm_source=app"
            }
            stringBuilder.append(replacedUrl)
        }

        return stringBuilder.toString()
    }

    /**
     * The preference keys and the static accessors live here so other classes can read tokens and
     * customer data without an instance.
     */
    companion object {
        private const val KEY_ACCOUNT_ACTIVATE_BIOMETRIC = "key.account.activate.biometric"
        private const val KEY_GA_ENABLED = "key.google.analytics.enabled"
        private const val KEY_GA_DISABLED_COOKIE = "key.ga.disabled.cookie"
        private const val KEY_ACCOUNT_DATA = "key.account.data"
        private const val KEY_LOGIN_DATA = "key.login.data"
        private const val KEY_LOGIN_CREDS_DATA = "key.login.creds.data"
        private const val KEY_EMARSYS_ENABLED = "key.emarsys.enabled"
        private const val KEY_FIREBASE_ENABLED = "key.firebase.enabled"
        /**
         * Everything after the cookie name: the value "true", an expiry attribute and a root path.
         */
        private const val GA_COOKIE_SUFFIX = "=true; expires=Thu, 31 Dec 2099 23:59:59 UTC; path=/"

        /**
         * Both parsers read the stored JSON with an empty default. When nothing is stored, or
         * after storeLogOut, the result may be null, which every caller handles with safe calls.
         */
        private fun getLoginDataFromSharedPrefs(context: Context): LoginResponse? {
            return Gson().fromJson(SPUtil.getString(context, KEY_LOGIN_DATA, ""), LoginResponse::class.java)
        }

        private fun getAccountDataFromSharedPrefs(context: Context): AccountResponse? {
            return Gson().fromJson(SPUtil.getString(context, KEY_ACCOUNT_DATA, ""), AccountResponse::class.java)
        }

        fun getAccessToken(context: Context): String? {
            return getLoginDataFromSharedPrefs(context)?.accessToken
        }

        fun getRefreshToken(context: Context): String? {
            return getLoginDataFromSharedPrefs(context)?.refreshToken
        }

        /**
         * Joins the first and last name with a space, then trims characters up to and including
         * the space character from both ends, so a missing part leaves no stray space.
         */
        fun getCustomerName(context: Context): String {
            return ("" + getLoginDataFromSharedPrefs(context)?.userData?.firstName + " " +
                    getLoginDataFromSharedPrefs(context)?.userData?.lastName).trim { it <= ' ' }
        }

        /**
         * Prefers the account number and falls back to the userId when the account number is null
         * or empty. The stored login is parsed again for each lookup.
         */
        fun getCustomerNumber(context: Context): String? {
            return if (getLoginDataFromSharedPrefs(context)?.userData?.accountNumber.isNullOrEmpty()) {
                getLoginDataFromSharedPrefs(context)?.userData?.userId
            } else {
                getLoginDataFromSharedPrefs(context)?.userData?.accountNumber
            }
        }
    }
}
