package de.brivonex.hirmershopping

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import de.brivonex.hirmershopping.app.ShoppingWebClient
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.utils.BrivonexSearchRecentSuggestionsProvider
import de.brivonex.hirmershopping.utils.config.ConfigRepository
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import shopstub.ShopServer
import java.nio.file.Paths

/**
 * Base of the tests that run the app: Android's part at start (the manifest's content providers,
 * which Robolectric does not create), the shop stand-in, and the activities a test launches, which
 * are destroyed after it as Android would when the app ends.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startApp() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "de.brivonex.hirmershopping.firebaseinitprovider")
        Robolectric.setupContentProvider(
            BrivonexSearchRecentSuggestionsProvider::class.java,
            "de.brivonex.hirmershopping.utils.BrivonexSearchRecentSuggestionsProvider"
        )
        startShop()
    }

    @After
    fun endApp() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // The stage is cached in a static; the next test starts from what it stores.
        ConfigRepository.storeApplicationConfig(app, null)
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    /** Delivers an intent to the running activity, as Android does for a singleTop activity. */
    fun deliver(activity: Activity, intent: Intent) {
        controllers.first { it.get() === activity }.newIntent(intent)
    }

    /** Recreates the activity, as Android does on a configuration change. */
    fun <T : Activity> recreate(activity: T): T {
        @Suppress("UNCHECKED_CAST")
        return (controllers.first { it.get() === activity } as ActivityController<T>).recreate().get()
    }

    /** Starts the activity the given one started last, as Android would. */
    fun launchNext(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    companion object {
        /**
         * Starts the shop stand-in once per test JVM, on port 443 of this machine, where the hosts
         * file given to the JVM sends the shop's host names.
         */
        fun startShop() {
            synchronized(System::class.java) {
                if (System.getProperty("shop.started") == null) {
                    ShopServer(Paths.get("stubs/shop/shop-data.json"))
                        .start(443, Paths.get("target/shop-tls/server.p12"), "changeit".toCharArray())
                    System.setProperty("shop.started", "true")
                }
            }
        }
    }
}

/**
 * Runs the main looper until the condition holds, while background work goes on; fails after ten
 * seconds.
 */
fun waitUntil(message: String = "condition", condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Timed out waiting for $message" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The visible views under this one, itself included. */
fun View.visibleViews(): List<View> = when {
    visibility != View.VISIBLE -> emptyList()
    this is android.view.ViewGroup -> listOf(this) + (0 until childCount).flatMap { getChildAt(it).visibleViews() }
    else -> listOf(this)
}

/** The texts of the visible text views under the view. */
fun View.texts(): List<String> = visibleViews().filterIsInstance<TextView>().map { it.text.toString() }

/** The visible text view under this one that shows the text. */
fun View.withText(text: String): TextView = visibleViews().filterIsInstance<TextView>().first { it.text.toString() == text }

/** The shown dialog with the message. */
fun shownDialog(message: String): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
    .firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }

/** The message of the dialog shown last. */
fun latestDialogMessage(): String =
    (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

/** Taps the drawer menu's entry with the title, as the user does in the open drawer. */
fun MainActivity.tapMenuEntry(title: String) {
    val list = findViewById<RecyclerView>(R.id.navigation_menu_items)
    waitUntil("menu") { (list.adapter?.itemCount ?: 0) > 0 }
    list.measure(0, 0)
    list.layout(0, 0, 1000, 5000)
    list.visibleViews().filterIsInstance<TextView>().first { it.text.toString().equals(title, true) }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The page bridge the web view hands to the page's JavaScript as "Android". */
fun MainActivity.pageBridge(): ShoppingWebClient =
    shadowOf(findViewById<WebView>(R.id.main_webview)).getJavascriptInterface("Android") as ShoppingWebClient

/** The URL the web view of the activity loaded last, once it starts with the prefix. */
fun MainActivity.waitForPage(prefix: String): String {
    waitUntil(prefix) { shadowOf(findViewById<WebView>(R.id.main_webview)).lastLoadedUrl?.startsWith(prefix) == true }
    return shadowOf(findViewById<WebView>(R.id.main_webview)).lastLoadedUrl
}

/** Taps the toolbar's action, on its action view where it has one, as the user does. */
fun MainActivity.tapToolbarAction(id: Int) {
    val menu = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
    waitUntil("toolbar menu") { menu.findItem(id) != null }
    menu.findItem(id).actionView?.performClick() ?: menu.performIdentifierAction(id, 0)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The toolbar's action with the id. */
fun MainActivity.toolbarAction(id: Int): android.view.MenuItem =
    findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(id)

/** The URL the web view loads for a logged-in user's page: through the redirect after login. */
fun MainActivity.waitForLoggedInPage(destination: String): String {
    val url = waitForPage("https://checkout-d.shop-stage.example/api/v1/redirect-after-login?access_token=")
    waitUntil(destination) { shadowOf(findViewById<WebView>(R.id.main_webview)).lastLoadedUrl.contains("destination=$destination") }
    return url
}
