/*
 * Robolectric tests of the account screen in MainActivity. Each test opens it through the toolbar
 * action, fills the visible fields or taps labelled views, then waits until the fragment in the
 * main container switches between the logged-out and logged-in screens. Outcomes are checked in
 * UserRepository, the stored preferences, CookieManager, the shown dialogs and the WebView's last
 * loaded URL.
 */
package de.brivonex.hirmershopping

import android.Manifest
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.fragments.AccountLoggedInFragment
import de.brivonex.hirmershopping.ui.fragments.AccountLoggedOutFragment
import de.brivonex.hirmershopping.utils.SPUtil
import de.brivonex.hirmershopping.utils.UserRepository
import de.brivonex.hirmershopping.utils.config.ApiStage
import de.brivonex.hirmershopping.utils.config.ApplicationConfig
import de.brivonex.hirmershopping.utils.config.ConfigRepository
import de.brivonex.hirmershopping.utils.config.WebsiteStage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

class AccountTest : AppTest() {

    /**
     * Queried with the app context, so its checks see the login state the UI produced.
     */
    private val repository = UserRepository()

    /**
     * The fragment shown in the main container, or null if there is none; tests tell the two
     * account screens apart by its type.
     */
    private fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    private fun openAccount(): MainActivity {
        val activity = launch(MainActivity::class.java)
        activity.tapToolbarAction(R.id.action_account)
        // Idling the main looper lets the fragment change started by the toolbar tap finish before
        // callers inspect the screen.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Types the credentials on the account screen and taps the login button. */
    private fun logIn(activity: MainActivity, id: String, password: String?) {
        val screen = current(activity)!!.requireView()
        // Destructuring takes the first two visible EditTexts in view order as id and password;
        // fewer than two throws.
        val (idField, passwordField) = screen.visibleViews().filterIsInstance<EditText>()
        idField.setText(id)
        // With null, the password field keeps whatever it already showed.
        password?.let { passwordField.setText(it) }
        // The login button is found by its string resource text; first throws
        // NoSuchElementException if no visible button matches.
        screen.visibleViews().filterIsInstance<Button>().first { it.text == app.getString(R.string.action_login) }.performClick()
    }

    private fun loginErrorFor(id: String, password: String?): String {
        val activity = openAccount()
        // The dialog showing before the attempt is remembered, so the wait ends only on a newly
        // shown one, not on an earlier error.
        val shown = ShadowDialog.getLatestDialog()
        logIn(activity, id, password)
        waitUntil("error dialog") { ShadowDialog.getLatestDialog() !== shown }
        // A failed login must leave the logged-out screen in place.
        assertTrue(current(activity) is AccountLoggedOutFragment)
        return latestDialogMessage()
    }

    @Test
    fun loginStoresTheSessionAndShowsTheAccount() {
        val activity = openAccount()
        assertTrue(current(activity) is AccountLoggedOutFragment)
        logIn(activity, "max@example.com", "Sommer2024")
        waitUntil("logged-in account") { current(activity) is AccountLoggedInFragment }

        assertTrue(repository.isLoggedIn(app))
        assertEquals("max@example.com", repository.getLoginCredsData(app)!!.first)
        // The session cookie is checked only by its name; if no cookie is set, getCookie returns
        // null and this line throws.
        assertTrue(CookieManager.getInstance().getCookie("https://checkout-d.shop-stage.example/").contains("sid_key="))
        shadowOf(Looper.getMainLooper()).idle()
        // The logged-in screen must show the account holder's name.
        assertTrue(current(activity)!!.requireView().texts().contains("Max Mustermann"))
    }

    @Test
    fun eachFailedLoginEndsInItsDialog() {
        // Each case calls openAccount afresh. An empty id gives the same user-input error as a
        // wrong password, while an empty password gives the bad-request error.
        assertEquals(app.getString(R.string.error_user_input), loginErrorFor("", "Sommer2024"))
        assertEquals(app.getString(R.string.error_user_input), loginErrorFor("max@example.com", "falsch"))
        assertEquals(app.getString(R.string.error_bad_request), loginErrorFor("max@example.com", ""))
        // A password field never typed in.
        assertEquals(app.getString(R.string.error_user_input), loginErrorFor("max@example.com", null))
        // The server can't check a user it has no password for.
        assertEquals(app.getString(R.string.error_server), loginErrorFor("legacy@example.com", "egal"))
        // Storing the STAGE_HL API and DEV website stage makes the next login end in the
        // connection error, and no session is kept.
        ConfigRepository.storeApplicationConfig(app, ApplicationConfig(ApiStage.STAGE_HL, WebsiteStage.DEV))
        assertEquals(app.getString(R.string.error_connection), loginErrorFor("max@example.com", "Sommer2024"))
        assertFalse(repository.isLoggedIn(app))
    }

    @Test
    fun registerAndForgotPasswordOpenTheirPages() {
        // Each link is found by its visible label and must send the WebView to the dev site's URL
        // with that path.
        for ((link, path) in listOf("Registrieren" to "/account/register", "Passwort vergessen?" to "/account/forgot-password")) {
            val activity = openAccount()
            current(activity)!!.requireView().withText(link).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val webView = activity.findViewById<WebView>(R.id.main_webview)
            // The ?. and == true treat a WebView that has loaded nothing yet as not done.
            waitUntil(path) { shadowOf(webView).lastLoadedUrl?.startsWith("https://dev.shop-stage.example$path") == true }
        }
    }

    @Test
    fun biometricLoginIsOfferedOnceActivated() {
        // The shadow reports biometrics as available and the permission is granted, so a password
        // login is followed by the biometric offer.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC)
        val activity = openAccount()
        logIn(activity, "max@example.com", "Sommer2024")
        val offer = app.getString(R.string.biometric_info)
        // The offer is found by its message text; accepting it must set the biometrics flag in the
        // repository.
        waitUntil("biometric offer") { shownDialog(offer) != null }
        shownDialog(offer)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(repository.getBiometricsActivated(app))
        waitUntil("logged in") { current(activity) is AccountLoggedInFragment }

        current(activity)!!.requireView().withText(app.getString(R.string.account_logout)).performClick()
        // The wait covers both the screen and the stored login, since either may change first.
        waitUntil("logged out") { current(activity) is AccountLoggedOutFragment && !repository.isLoggedIn(app) }
        shadowOf(Looper.getMainLooper()).idle()
        current(activity)!!.requireView().withText(app.getString(R.string.biometric_login)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reports success for the prompt the biometric login button opened; the app then logs in
        // without typed credentials.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil("biometric login") { current(activity) is AccountLoggedInFragment && repository.isLoggedIn(app) }
    }

    @Test
    fun loggedInAccountShowsNameAndMenuAndLogsOut() {
        // Logs in through the repository before any UI opens, so the account screen starts logged
        // in.
        assertEquals("", repository.logIn(app, "max@example.com", "Sommer2024"))
        // The raw stored session is kept so it can be put back after the logout.
        val session = SPUtil.getString(app, "key.login.data", null)
        val activity = openAccount()
        val list = activity.findViewById<RecyclerView>(R.id.navigation_menu_items)
        // Measuring and laying out the menu list gives it a size, so its rows are bound and their
        // texts can be read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        val screen = current(activity)!!.requireView()
        assertTrue(screen.texts().containsAll(listOf("Max Mustermann", "Meine Bestellungen", "Meine Daten", "Kundenkarte")))

        screen.withText("Meine Bestellungen").performClick()
        activity.waitForLoggedInPage("https://dev.shop-stage.example/account/orders")

        activity.tapToolbarAction(R.id.action_account)
        shadowOf(Looper.getMainLooper()).idle()
        current(activity)!!.requireView().withText(app.getString(R.string.account_logout)).performClick()
        waitUntil("logged out") { current(activity) is AccountLoggedOutFragment }
        assertFalse(repository.isLoggedIn(app))
        // Logging out must also clear the checkout cookie, leaving getCookie to return null.
        assertEquals(null, CookieManager.getInstance().getCookie("https://checkout-d.shop-stage.example/"))
        // The server ended the session: the old token is no longer valid.
        SPUtil.setString(app, "key.login.data", session)
        assertFalse(repository.isTokenValid(app))
    }
}
