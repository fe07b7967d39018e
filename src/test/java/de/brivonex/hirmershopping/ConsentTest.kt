/*
 * Checks the consent banner shown when the main screen starts: the answer is stored per service,
 * handed to the page, and decides whether analytics events get logged. A Timber tree is planted
 * before each test and removed after it. It collects every logged message, so the tests can see
 * whether any analytics logging happened.
 */
package de.brivonex.hirmershopping

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.utils.UserRepository
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

class ConsentTest : AppTest() {

    private val banner = "We use services for analytics and marketing. Do you agree?"
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += message
        }
    }

    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun uproot() = Timber.uproot(tree)

    /**
     * Finds the banner by its text and clicks the given button. It then idles the main looper so
     * the click's handlers have run before the activity is returned.
     */
    private fun answerBanner(button: Int): MainActivity {
        val activity = launch(MainActivity::class.java)
        shownDialog(banner)!!.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun acceptedConsentIsStoredPerServiceSwitchesAnalyticsOnAndReachesThePage() {
        val activity = answerBanner(AlertDialog.BUTTON_POSITIVE)
        val repository = UserRepository()
        assertTrue(repository.getFirebaseConsent(app) && repository.getEmarsysConsent(app) && repository.getGAConsent(app))

        // userSessionData is a JSON array of objects; only their templateId values are compared,
        // as a set, so their order does not matter.
        val session = JSONArray(activity.pageBridge().userSessionData)
        assertEquals(setOf("42vRvlulK96R-F", "S16u54s_i-Q", "diWdt4yLB"), (0 until session.length()).map { session.getJSONObject(it).getString("templateId") }.toSet())

        activity.tapMenuEntry("Magazin")
        assertTrue(logged.any { it.startsWith("Logging tap_menu_item") })
        // Answered once: the next start asks no more.
        launch(MainActivity::class.java)
        assertNull(shownDialog(banner))
    }

    @Test
    fun deniedConsentKeepsAnalyticsOff() {
        val activity = answerBanner(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(UserRepository().getFirebaseConsent(app))
        activity.tapMenuEntry("Magazin")
        // After a denial, no message starting with Logging may appear at all, not just no
        // tap_menu_item entry.
        assertFalse(logged.any { it.startsWith("Logging") })
    }
}
