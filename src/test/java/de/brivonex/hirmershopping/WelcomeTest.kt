/*
 * Tests WelcomeActivity, the onboarding screen. Showing it marks onboarding complete through
 * OnboardingHelper, and its close control finishes it and starts MainActivity. Its single button
 * starts MainActivity with the my_account extra, which opens AccountLoggedOutFragment.
 */
package de.brivonex.hirmershopping

import android.widget.Button
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.activities.WelcomeActivity
import de.brivonex.hirmershopping.ui.fragments.AccountLoggedOutFragment
import de.brivonex.hirmershopping.utils.OnboardingHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WelcomeTest : AppTest() {

    @Test
    fun welcomeMarksOnboardingCompleteAndCloseOpensMain() {
        val welcome = launch(WelcomeActivity::class.java)
        assertTrue(welcome.findViewById<android.view.View>(R.id.onboarding_fragment_container).texts()
            .contains("Willkommen bei Brivonex"))
        // Launching the screen alone marks onboarding complete; no button has been pressed yet.
        assertTrue(OnboardingHelper.isOnboardingComplete(app))

        // The close control is found by position, as the toolbar's first child.
        welcome.findViewById<android.view.View>(R.id.onboarding_toolbar).let { toolbar ->
            (toolbar as android.view.ViewGroup).getChildAt(0).performClick()
        }
        assertTrue(welcome.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun voucherButtonOpensTheAccountScreen() {
        val welcome = launch(WelcomeActivity::class.java)
        val container = welcome.findViewById<android.view.ViewGroup>(R.id.onboarding_fragment_container)
        // The voucher button is the only Button among the direct children of the fragment's root
        // view; single fails if there are none or more than one.
        val voucher = (container.getChildAt(0) as android.view.ViewGroup).let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().single()
        }
        voucher.performClick()

        // launchNext launches the intent the welcome screen started, carrying its extras, as
        // Android would.
        val main = launchNext(welcome) as MainActivity
        assertTrue(main.intent.getBooleanExtra("my_account", false))
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is AccountLoggedOutFragment)
    }
}
