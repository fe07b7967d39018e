/*
 * Drives the main screen's toolbar badges through the page bridge's basket and reservation
 * callbacks, and checks them against counts from the shop's cart endpoint. The first test logs in
 * and reads the current count from the endpoint. It fires the bridge event and steps the main
 * looper's virtual clock to show that the badge matches only once a full three seconds have
 * passed. It then taps each toolbar icon to reach its checkout page. The second test fires a
 * basket event for an account with an empty cart and checks that the reservation icon and the cart
 * badge are hidden.
 */
package de.brivonex.hirmershopping

import android.os.Looper
import android.view.View
import android.widget.TextView
import de.brivonex.hirmershopping.networking.ClientProvider
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.utils.UserRepository
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class CartBadgeTest : AppTest() {

    /**
     * Reads the counter TextView inside the custom action view of the given toolbar item; the !!
     * fails the test at once if that item has no action view.
     */
    private fun badge(activity: MainActivity, item: Int) =
        activity.toolbarAction(item).actionView!!.findViewById<TextView>(R.id.action_item_badge_counter)

    /** What the shop's page does when an article goes into the cart or is reserved. */
    private fun shopPage(path: String): JSONObject {
        // Posts an empty body; the parsed JSON reply holds the count the badge is expected to show
        // afterwards, under cart or reservation.
        val request = Request.Builder().url("https://checkout-d.shop-stage.example/api/v1/cart/$path")
            .post(RequestBody.create(null, ByteArray(0))).build()
        return ClientProvider.getOkHttpClient(app).newCall(request).execute().use { JSONObject(it.body()!!.string()) }
    }

    @Test
    fun basketEventsRefreshTheBadgesThreeSecondsLater() {
        UserRepository().logIn(app, "max@example.com", "Sommer2024")
        val activity = launch(MainActivity::class.java)
        val cart = shopPage("add").getInt("cart")
        activity.pageBridge().basketchanged("{}")
        // At 2900 ms of virtual time the delayed refresh must not have run yet, so the badge must
        // still differ from the new count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertFalse(badge(activity, R.id.action_shopping_cart).text == cart.toString())
        // The remaining 100 ms reaches the three-second mark; waitUntil then keeps polling until
        // the badge shows the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitUntil("cart badge") { badge(activity, R.id.action_shopping_cart).text == cart.toString() }

        val reserved = shopPage("reserve").getInt("reservation")
        activity.pageBridge().reservedArticle("{}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil("reservation badge") { badge(activity, R.id.action_reservations).text == reserved.toString() }

        activity.tapToolbarAction(R.id.action_shopping_cart)
        activity.waitForPage("https://dev.shop-stage.example/checkout/cart")
        activity.tapToolbarAction(R.id.action_reservations)
        activity.waitForPage("https://dev.shop-stage.example/checkout/cart?type=reservation")
    }

    @Test
    fun emptyCartHidesTheReservationIconAndTheBadge() {
        UserRepository().logIn(app, "erika@example.com", "Winter2024")
        val activity = launch(MainActivity::class.java)
        activity.pageBridge().basketchanged("{}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // isCounterUpdatePending turning false marks the end of the count refresh, so the
        // visibility checks below see its result.
        waitUntil("counts") { !activity.isCounterUpdatePending }
        assertFalse(activity.toolbarAction(R.id.action_reservations).isVisible)
        val container = activity.toolbarAction(R.id.action_shopping_cart).actionView!!
            .findViewById<View>(R.id.action_item_badge_counter_container)
        assertEquals(View.GONE, container.visibility)
    }
}
