/*
 * Wraps Firebase Analytics in a process-wide singleton that has to be created with init before
 * getInstance can be used. Each public log method maps a UI tap to a fixed event name and packs at
 * most one parameter into a Bundle through the shared helpers. Every path ends in logEvent, which
 * drops the event while the enabled flag is false. The flag is read from shared preferences when
 * the helper is built, defaulting to false. setAnalyticsEnabled changes the flag and Firebase
 * collection at once, and it saves the choice when a context is given.
 */
package de.brivonex.hirmershopping.app

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import de.brivonex.hirmershopping.utils.SPUtil

import timber.log.Timber

class AnalyticsHelper private constructor(context: Context) {

    companion object {
        private const val TAG = "AnalyticsHelper"
        private const val KEY_ANALYTICS_ENABLED = "key.analytics.enabled"

        private const val PARAM_NAME: String = "name"
        private const val PARAM_COUNTER = "counter"
        private const val PARAM_LOGIN_STATE = "login_state"

        private const val PARAM_SEARCH_TERM = "search_term"
        private const val PARAM_ITEM_LIST = "item_list"
        private const val PARAM_LOGGED_IN = "logged_in"
        private const val PARAM_LOGGED_OUT = "logged_out"

        private const val TAP_MAN_CARD = "tap_maennerkarte"
        private const val TAP_SEARCH = "tap_search"
        private const val TAP_CART =  "tap_cart"
        private const val TAP_RESERVATIONS = "tap_reservations"
        private const val TAP_MY_ACCOUNT = "tap_mein_konto"
        private const val TAP_MENU_ITEM = "tap_menu_item"
        private const val TAP_CATEGORY = "tap_category"
        private const val TAP_SUBCATEGORY = "tap_subcategory"
        private const val TAP_LOG_IN = "tap_log_in"
        private const val TAP_REGISTER = "tap_register"
        private const val TAP_FORGOT_PASSWORD = "tap_forgot_password"

        private var sInstance: AnalyticsHelper? = null

        /**
         * Only the first call builds the helper; later calls keep the existing instance and just
         * log, so a context passed on a later call is ignored.
         */
        fun init(context: Context) {
            sInstance = if (sInstance == null) {
                AnalyticsHelper(context)
            } else {
                Timber.d("init: $TAG is already initialized.")
                sInstance
            }
        }

        @Synchronized
        fun getInstance(): AnalyticsHelper {
            // Throws if init has not run yet, so any caller that runs before the application's
            // onCreate has reached init would crash here.
            return sInstance ?: throw RuntimeException("Call $TAG.init() first.")
        }
    }

    private val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * Because the stored default is false, nothing is sent on a fresh install until
     * setAnalyticsEnabled is called with true.
     */
    private var mAnalyticsEnabled = isAnalyticsEnabled(context)

    private fun isAnalyticsEnabled(context: Context): Boolean {
        return SPUtil.getBoolean(context, KEY_ANALYTICS_ENABLED, false)
    }

    /**
     * With a null context, the flag and Firebase collection still change for this process, but
     * nothing is saved, so the next launch reads the previously stored value again.
     */
    fun setAnalyticsEnabled(context: Context?, enabled: Boolean) {
        mAnalyticsEnabled = enabled
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
        if (context != null) {
            SPUtil.setBoolean(context, KEY_ANALYTICS_ENABLED, enabled)
        }
    }

    fun logTapOnManCard(isLoggedIn: Boolean) {
        logWithLoginState(TAP_MAN_CARD, isLoggedIn)
    }

    fun logSearch(searchTerm: String) {
        logEvent(TAP_SEARCH, createBundle(PARAM_SEARCH_TERM, searchTerm))
    }

    fun logTapCart(counter: Int) {
        logWithCounter(TAP_CART, counter)
    }

    fun logTapReservations(counter: Int) {
        logWithCounter(TAP_RESERVATIONS, counter)
    }

    fun logTapMyAccount(isLoggedIn: Boolean) {
        logWithLoginState(TAP_MY_ACCOUNT, isLoggedIn)
    }

    fun logTapMenuItem(name: String) {
        logWithName(TAP_MENU_ITEM, name)
    }

    fun logTapCategory(name: String) {
        logWithName(TAP_CATEGORY, name)
    }

    fun logTapSubCategory(name: String) {
        logWithName(TAP_SUBCATEGORY, name)
    }

    /**
     * Events without parameters pass a null bundle straight to logEvent.
     */
    fun logTapLogin() {
        logEvent(TAP_LOG_IN, null)
    }

    fun logTapRegister() {
        logEvent(TAP_REGISTER, null)
    }

    fun logTapForgotPassword() {
        logEvent(TAP_FORGOT_PASSWORD, null)
    }

    private fun logWithName(key: String, name: String) {
        logEvent(key, createBundle(PARAM_NAME, name))
    }

    private fun logWithCounter(key: String, counter: Int) {
        logEvent(key, createBundle(PARAM_COUNTER, counter))
    }

    private fun logWithLoginState(key: String, isLoggedIn: Boolean) {
        // For example, logTapMyAccount(true) sends "tap_mein_konto" with login_state set to
        // "logged_in", and false sends "logged_out".
        logEvent(key, createBundle(PARAM_LOGIN_STATE, if (isLoggedIn) { PARAM_LOGGED_IN } else { PARAM_LOGGED_OUT }))
    }

    private fun logEvent(key: String, bundle: Bundle?) {
        // The flag is checked when each event is sent, so events logged while it is disabled are
        // dropped rather than queued for later.
        if (mAnalyticsEnabled) {
            Timber.d("Logging $key -> $bundle")
            mFirebaseAnalytics.logEvent(key, bundle)
        }
    }

    private fun createBundle(key: String, param: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key, param)
        return bundle
    }

    /**
     * This overload stores the value with putInt, so the counter events carry a number rather than
     * a string.
     */
    private fun createBundle(key: String, param: Int): Bundle {
        val bundle = Bundle()
        bundle.putInt(key, param)
        return bundle
    }

}
