/*
 * Tests how links reach the main screen. Intent data, deep link extras and notification extras
 * each load a page or open a fragment. Emarsys push and in-app events start the main activity, but
 * only for usable links. The Firebase token travels through a registration service to Emarsys, and
 * the main screen asks for the notification permission. main sets MainActivity as the explicit
 * target of any intent before launching it, so the intents themselves carry only data and extras.
 */
package de.brivonex.hirmershopping

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.emarsys.Emarsys
import com.google.firebase.messaging.RemoteMessage
import de.brivonex.hirmershopping.app.BrivonexApp
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.fragments.AccountLoggedOutFragment
import de.brivonex.hirmershopping.utils.FirebaseTokenService
import de.brivonex.hirmershopping.utils.RegistrationIntentService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LinksAndPushTest : AppTest() {

    private fun main(intent: Intent) = launch(MainActivity::class.java, intent.setClass(app, MainActivity::class.java))

    @Test
    fun intentDataAndExtrasOpenTheLinkedPage() {
        // An absolute URL from the intent's data is loaded with tracking parameters appended, so
        // only the prefix up to utm_medium is checked.
        main(Intent(Intent.ACTION_VIEW, Uri.parse("https://dev.shop-stage.example/hemden")))
            .waitForPage("https://dev.shop-stage.example/hemden?utm_medium")
        // A relative path is resolved against the dev website.
        main(Intent(Intent.ACTION_VIEW, Uri.parse("/hosen"))).waitForPage("https://dev.shop-stage.example/hosen?utm_medium")
        main(Intent().putExtra(BrivonexApp.DEEP_LINK_URL, "https://dev.shop-stage.example/sale")).waitForPage("https://dev.shop-stage.example/sale?")
        main(Intent().putExtra(FirebaseTokenService.EXTRA_NOTIFICATION, "https://dev.shop-stage.example/schuhe"))
            .waitForPage("https://dev.shop-stage.example/schuhe?")
        // The card link constant leads this logged-out user to the no-card page, while the account
        // constant opens the logged-out account fragment instead of a web page.
        main(Intent().putExtra(FirebaseTokenService.EXTRA_NOTIFICATION, FirebaseTokenService.LINK_MENCARD))
            .waitForPage("https://dev.shop-stage.example/account/no-card")
        val account = main(Intent().putExtra(FirebaseTokenService.EXTRA_NOTIFICATION, FirebaseTokenService.LINK_ACCOUNT))
        assertTrue(account.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is AccountLoggedOutFragment)
    }

    @Test
    fun emarsysPushAndButtonEventsOpenValidLinksOnly() {
        val app = app as BrivonexApp
        // A push payload holds its data under u as a JSON string; its deep_link value is what the
        // main activity receives in DEEP_LINK_URL.
        app.handleEvent(app, "push:payload", JSONObject().put("u", "{\"deep_link\":\"https://dev.shop-stage.example/sale\"}"))
        shadowOf(app).nextStartedActivity.let {
            assertEquals("https://dev.shop-stage.example/sale", it.getStringExtra(BrivonexApp.DEEP_LINK_URL))
            // Starting from the application context needs NEW_TASK, and CLEAR_TASK replaces any
            // existing task.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, it.flags)
        }
        // The handler registered with Emarsys in-app messaging forwards DeepLink events the same
        // way.
        Emarsys.inApp.handler!!.handleEvent(app, "DeepLink", JSONObject().put("url", "https://dev.shop-stage.example/marken"))
        assertEquals("https://dev.shop-stage.example/marken", shadowOf(app).nextStartedActivity.getStringExtra(BrivonexApp.DEEP_LINK_URL))

        // A javascript URL, a payload that is not JSON and a DeepLink event without a url each
        // start nothing.
        app.handleEvent(app, "DeepLink", JSONObject().put("url", "javascript:alert(1)"))
        app.handleEvent(app, "push:payload", JSONObject().put("u", "not json"))
        app.handleEvent(app, "DeepLink", JSONObject())
        assertNull(shadowOf(app).nextStartedActivity)

        // With the app in the foreground, the link replaces its task too.
        val activity = launch(MainActivity::class.java)
        app.handleEvent(app, "DeepLink", JSONObject().put("url", "https://dev.shop-stage.example/marken"))
        // Even when the main activity is running, the intent keeps both flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, shadowOf(activity).nextStartedActivity.flags)
    }

    @Test
    fun pushTokenReachesEmarsysAndMessagesItsHandler() {
        val tokenService = Robolectric.buildService(FirebaseTokenService::class.java).create().get()
        tokenService.onNewToken("fcm-token-1")
        // Android runs the enqueued job; here the service is run for it.
        val registration = Robolectric.buildService(RegistrationIntentService::class.java).create().get()
        // onHandleWork is not public, so reflection makes it accessible and calls it with the
        // token the token service passed on.
        RegistrationIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(registration, Intent().putExtra(RegistrationIntentService.FIREBASE_TOKEN, "fcm-token-1"))
        assertEquals("fcm-token-1", Emarsys.push.pushToken)

        // A data message with the same u payload ends in the same deep link start as the Emarsys
        // push event.
        tokenService.onMessageReceived(RemoteMessage.Builder("shop").addData("u", "{\"deep_link\":\"https://dev.shop-stage.example/sale\"}").build())
        assertEquals("https://dev.shop-stage.example/sale", shadowOf(app).nextStartedActivity.getStringExtra(BrivonexApp.DEEP_LINK_URL))
    }

    @Test
    fun notificationPermissionIsAsked() {
        val activity = launch(MainActivity::class.java)
        // Launching the main screen requests POST_NOTIFICATIONS, which shows up in the last
        // permission request Robolectric recorded.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }
}
