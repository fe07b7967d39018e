/*
 * Covers two features of MainActivity: a hidden stage switch reached by tapping the toolbar logo,
 * and the rating prompt. The stage test picks an API stage and a website stage in
 * SwitchConfigDialogFragment. It checks that ConfigRepository stores them, that ClientProvider's
 * base URL follows, and that the activity restarts itself with CLEAR_TASK; a fresh MainActivity
 * then loads the chosen website. The rating tests set the stored install timestamp through SPUtil
 * and answer the dialog with each of its three buttons. Afterwards they ask RateAppHelper whether
 * it would still show the dialog.
 */
package de.brivonex.hirmershopping

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import de.brivonex.hirmershopping.networking.ClientProvider
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.utils.RateAppHelper
import de.brivonex.hirmershopping.utils.SPUtil
import de.brivonex.hirmershopping.utils.config.ApiStage
import de.brivonex.hirmershopping.utils.config.ConfigRepository
import de.brivonex.hirmershopping.utils.config.WebsiteStage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StageAndRatingTest : AppTest() {

    @Test
    fun tenLogoTapsOpenTheStageSwitchWhichStoresAndRestarts() {
        val activity = launch(MainActivity::class.java)
        // The logo is found as the toolbar child whose content description is the app name.
        val logo = activity.findViewById<android.view.ViewGroup>(R.id.toolbar).let { toolbar ->
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it.contentDescription == app.getString(R.string.app_name) }
        }
        // Nine taps stay below the threshold, so no fragment with the dialog's tag exists yet; the
        // tenth tap opens it.
        repeat(9) { logo.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("SwitchConfigDialogFragment"))
        logo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // dialog!! fails if the fragment has not built its dialog by the time the looper is idle.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("SwitchConfigDialogFragment") as DialogFragment).dialog!!

        for (list in listOf(R.id.list_config_options_api, R.id.list_config_options_website)) {
            // Both option lists need a size before their radio buttons are bound and can be found
            // by their text.
            dialog.findViewById<RecyclerView>(list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        }
        dialog.findViewById<View>(R.id.list_config_options_api).withText("https://checkout.shop.example").let { (it as RadioButton).performClick() }
        dialog.findViewById<View>(R.id.list_config_options_website).withText("https://beta.shop.example").let { (it as RadioButton).performClick() }
        dialog.findViewById<View>(R.id.btn_config_switch_save).performClick()

        assertEquals(ApiStage.PROD, ConfigRepository.getApplicationConfig(app).apiStage)
        assertEquals(WebsiteStage.BETA, ConfigRepository.getApplicationConfig(app).websiteStage)
        // The network client follows the new API stage, and its base URL carries a trailing slash.
        assertEquals("https://checkout.shop.example/", ClientProvider.getInstance(app)!!.baseUrl().toString())
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
            // The restart intent sets CLEAR_TASK, so the new MainActivity replaces the old task
            // instead of being stacked on it.
            assertTrue(it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        }
        // The new activity reads the stored website stage and loads that stage's start page with
        // its tracking parameters.
        launch(MainActivity::class.java).waitForPage("https://beta.shop.example/?utm_medium=crm_app")
    }

    /**
     * The rate dialog is recognised by its message, so any other dialog shown at start is ignored.
     */
    private fun rateDialog(): AlertDialog? = shownDialog(app.getString(R.string.dialog_rate_message))

    @Test
    fun rateDialogFollowsItsRules() {
        // Installed long ago: the first start asks; later asks again after the reminder only.
        var activity = launch(MainActivity::class.java)
        // The neutral button is the reminder. Right after it, RateAppHelper declines to show the
        // dialog.
        rateDialog()!!.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(RateAppHelper.showRateAppDialog(app))

        // An install timestamp of 0 makes the install look very old, so the next launch shows the
        // dialog again despite the reminder.
        SPUtil.setLong(app, "key.install.timestamp", 0)
        activity = launch(MainActivity::class.java)
        rateDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button opens the app's page through a market URI. After that, RateAppHelper
        // no longer asks.
        assertEquals("market://details?id=brivonex.crm_kundenapp", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(RateAppHelper.showRateAppDialog(app))
    }

    @Test
    fun cancelStopsAsking() {
        launch(MainActivity::class.java)
        // The negative button stops the asking for good: even an install timestamp of 0 does not
        // bring the dialog back.
        rateDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        SPUtil.setLong(app, "key.install.timestamp", 0)
        assertFalse(RateAppHelper.showRateAppDialog(app))
    }
}
