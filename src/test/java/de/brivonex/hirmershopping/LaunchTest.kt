/*
 * Checks app start: the application sets up a notification channel and the Emarsys config and
 * forces light mode. The splash screen chooses the next activity depending on onboarding, and
 * obsolete preference keys are removed. splashNext launches the splash, advances one second of
 * virtual time and returns the class name of the activity it started.
 */
package de.brivonex.hirmershopping

import android.app.NotificationManager
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.emarsys.Emarsys
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.activities.SplashActivity
import de.brivonex.hirmershopping.ui.activities.WelcomeActivity
import de.brivonex.hirmershopping.app.BrivonexApp
import de.brivonex.hirmershopping.utils.OnboardingHelper
import de.brivonex.hirmershopping.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LaunchTest : AppTest() {

    private fun splashNext(): String {
        val splash = launch(SplashActivity::class.java)
        // No store app here: the update check fails, says so and carries on after the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("update check fail", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
        // The started intent's component names the next activity; the !! fails the test if the
        // splash started an implicit intent instead.
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun firstRunOpensWelcomeAndLaterRunsMain() {
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel("shop_notifications"))
        assertNotNull(Emarsys.config)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        assertEquals(WelcomeActivity::class.java.name, splashNext())
        // With onboarding marked complete, the same splash flow must lead to the main activity
        // instead of the welcome screen.
        OnboardingHelper.setOnboardingComplete(app, true)
        assertEquals(MainActivity::class.java.name, splashNext())
    }

    @Test
    fun nextStartRemovesLegacyKeys() {
        SPUtil.setString(app, "key.base.url", "https://old.example")
        (app as BrivonexApp).onCreate()
        assertNull(SPUtil.getString(app, "key.base.url", null))
    }
}
