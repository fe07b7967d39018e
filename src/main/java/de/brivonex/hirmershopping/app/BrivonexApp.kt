/*
 * Sets up process-wide state at startup and turns Emarsys push and in-app events into deep links
 * that open MainActivity. onCreate applies night mode before super.onCreate. It then registers the
 * activity tracker and starts analytics, App Center when enabled, the notification channel,
 * Emarsys, removal of legacy keys and Usercentrics. registerInjections supplies singletons to the
 * MVP framework. handleEvent picks a parser by event name; each parser pulls out a URL and hands
 * it to openDeepLink. openDeepLink uses the tracked current activity to decide where to start
 * MainActivity from.
 */
package de.brivonex.hirmershopping.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.webkit.URLUtil

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex

import com.emarsys.Emarsys
import com.emarsys.config.EmarsysConfig
import com.emarsys.mobileengage.api.event.EventHandler
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel

import de.renvivex.mvplib.injection.MVPApplication
import de.brivonex.hirmershopping.networking.models.EmarsysDeepLink
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.utils.AppCenterHelper
import de.brivonex.hirmershopping.utils.AppMigrationHelper
import de.brivonex.hirmershopping.utils.CachedPagesRepository
import de.brivonex.hirmershopping.utils.MenuRepository
import de.brivonex.hirmershopping.utils.SPUtil
import de.brivonex.hirmershopping.utils.ShoppingCartRepository
import de.brivonex.hirmershopping.utils.UserRepository

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class BrivonexApp : MVPApplication(), EventHandler {

    companion object {
        const val PREFERENCES_KEY_NIGHT_MODE = "preferences.key.night.mode"
        /**
         * Intent extra key under which openDeepLink hands the URL to MainActivity.
         */
        const val DEEP_LINK_URL = "deep_link_url"

        private const val EMARSYS_DEEP_LINK_PUSH_EVENT = "push:payload"
        /**
         * In push events this field holds a JSON string that is parsed into EmarsysDeepLink; in
         * button events the url field holds the link directly.
         */
        private const val EMARSYS_DEEP_LINK_DATA_FIELD = "u"
        private const val EMARSYS_DEEP_LINK_BUTTON_EVENT = "DeepLink"
        private const val EMARSYS_DEEP_LINK_BUTTON_FIELD = "url"
    }

    /**
     * Registered as lifecycle callbacks in onCreate; openDeepLink treats a null current activity
     * as having no screen to start from.
     */
    private val currentActivityProvider = CurrentActivityProvider()

    override fun onCreate() {
        // Runs before super.onCreate and before any activity exists, so AppCompat activities
        // created later open in the chosen mode.
        setupNightMode()

        super.onCreate()

        registerActivityLifecycleCallbacks(currentActivityProvider)

        // Initialised here so that AnalyticsHelper.getInstance works from any screen once the app
        // has started.
        AnalyticsHelper.init(this)

        if (AppCenterHelper.isAppCenterEnabled(this)) {
            AppCenterHelper.init(this)
        }

        // Notification channels exist only on Oreo and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not reset the user's settings
            // for it, so repeating this on every launch is harmless.
            val channel = NotificationChannel("shop_notifications", "Shop Notifications", NotificationManager.IMPORTANCE_DEFAULT)

            // Register channel with the system, otherwise notifications are not displayed.
            val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val emarsysConfig = EmarsysConfig(this, "EMARSYS_APPLICATION_CODE")
        Emarsys.setup(emarsysConfig)
        Emarsys.inApp.setEventHandler(this)

        // The same object handles both in-app and push events; handleEvent tells them apart only
        // by the event name.
        Emarsys.push.setNotificationEventHandler(this)

        AppMigrationHelper(this, SPUtil).removeLegacyKeys()

        initUserCentric()
    }

    /**
     * Init Usercentrics.
     */
    private fun initUserCentric() {
        val options = UsercentricsOptions(
            settingsId = "USERCENTRICS_SETTINGS_ID",
            loggerLevel = UsercentricsLoggerLevel.NONE
        )

        /**
         * Initializing SDK based on the defined options
         * It's necessary to load the SDK in the context of an
         * application or activity
         */
        Usercentrics.initialize(
            appContext = this,
            options = options
        )
    }

    private fun setupNightMode() {
        // A stored preference takes priority. Without one, the default follows the system: uiMode
        // masked with UI_MODE_NIGHT_MASK must equal UI_MODE_NIGHT_YES for night mode.
        val nightMode = SPUtil.getBoolean(
            applicationContext,
            PREFERENCES_KEY_NIGHT_MODE,
            resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        )
        if (nightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Each entry pairs a class with a factory; SPUtil is a Kotlin object, so its factory returns
     * that one shared instance.
     */
    override fun registerInjections() {
        addSingleton(MenuRepository::class.java) { _ -> MenuRepository() }
        addSingleton(UserRepository::class.java) { _ -> UserRepository() }
        addSingleton(SPUtil::class.java) { _ -> SPUtil }
        addSingleton(CachedPagesRepository::class.java) { _ -> CachedPagesRepository() }
        addSingleton(ShoppingCartRepository::class.java) { _ -> ShoppingCartRepository() }
    }

    /**
     * Handle Emarsys push deep links
     */
    override fun handleEvent(context: Context, eventName: String, payload: JSONObject?) {
        // Events without a payload carry no link and are ignored without logging.
        if (payload == null) {
            return
        }

        when(eventName) {
            EMARSYS_DEEP_LINK_PUSH_EVENT -> handleEmarsysDeepLinkPush(payload)
            EMARSYS_DEEP_LINK_BUTTON_EVENT -> handleEmarsysDeepLinkButton(payload)
            else -> {
                Timber.d("Unknown Emarsys push event received: %s", eventName)
            }
        }
    }

    private fun handleEmarsysDeepLinkPush(payload: JSONObject) {
        try {
            // getString throws JSONException when the field is missing, and Gson throws
            // JsonSyntaxException when the field's text is not valid JSON; both are caught below,
            // and the link is dropped.
            val deepLinkData = payload.getString(EMARSYS_DEEP_LINK_DATA_FIELD)
            val emarsysDeepLink = Gson().fromJson(deepLinkData, EmarsysDeepLink::class.java)

            val deepLinkUrl = emarsysDeepLink.deepLink

            openDeepLink(deepLinkUrl)

        } catch (e: JSONException) {
            Timber.e(e, "Emarsys deep link handling from notification failed due to malformed data!")
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Emarsys deep link handling from notification failed due to malformed data!")
        }
    }

    private fun handleEmarsysDeepLinkButton(payload: JSONObject) {
        try {
            val deepLinkUrl = payload.getString(EMARSYS_DEEP_LINK_BUTTON_FIELD)

            openDeepLink(deepLinkUrl)

        } catch (e: JSONException) {
            Timber.e(e, "Emarsys deep link handling from button failed due to malformed data!")
        }
    }

    private fun openDeepLink(deepLink: String?) {
        // isNetworkUrl accepts only http and https URLs; null values and other schemes go to the
        // else branch.
        if (URLUtil.isNetworkUrl(deepLink)) {
            Timber.d("Emarsys push deep link opened: %s", deepLink)

            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra(DEEP_LINK_URL, deepLink)
            }

            val currentActivity = currentActivityProvider.getCurrentActivity()
            if (currentActivity == null) {
                // Starting an activity from the application context requires NEW_TASK, and
                // CLEAR_TASK removes any existing task, so MainActivity opens as the only screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            } else {
                // Started from the current activity. CLEAR_TASK only takes effect together with
                // NEW_TASK, so both are set here too.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                currentActivity.startActivity(intent)
            }

        } else if (deepLink != null && deepLink.isNotEmpty()) {
            Timber.d("Emarsys push deep link invalid: %s", deepLink)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed right after the base context is attached, before onCreate loads classes from
        // the secondary dex files.
        MultiDex.install(this)
    }
}
