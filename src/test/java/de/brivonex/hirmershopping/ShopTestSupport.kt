package de.brivonex.hirmershopping

import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import de.brivonex.hirmershopping.utils.BrivonexSearchRecentSuggestionsProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopstub.ShopServer
import java.nio.file.Paths

/**
 * Starts the shop stand-in once per test JVM, on port 443 of this machine, where the hosts file
 * given to the JVM sends the shop's host names.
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

/**
 * Creates the content providers of the manifest, as Android does when it starts the app and
 * Robolectric does not, and starts the shop stand-in.
 */
fun startApp() {
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "de.brivonex.hirmershopping.firebaseinitprovider")
    Robolectric.setupContentProvider(
        BrivonexSearchRecentSuggestionsProvider::class.java,
        "de.brivonex.hirmershopping.utils.BrivonexSearchRecentSuggestionsProvider"
    )
    startShop()
}
