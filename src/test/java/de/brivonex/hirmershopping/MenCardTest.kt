/*
 * Tests the customer card screen and the login dialogs the page can open. startLoggedIn logs in
 * through UserRepository, checks that logIn's result is empty, and waits for the
 * redirect-after-login page that follows the token check. The card screen shows a QR code, which
 * decode reads back with ZXing, along with customer data and entries that open logged-in pages. A
 * customer with no card gets the no-card page through the logged-in redirect. loginDialog and
 * logInThroughDialog drive the MenCardLoginFragment dialog that the bridge's showlogin and
 * showlogincheckout callbacks open.
 */
package de.brivonex.hirmershopping

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.fragments.MenCardFragment
import de.brivonex.hirmershopping.utils.HashUtil
import de.brivonex.hirmershopping.utils.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MenCardTest : AppTest() {

    private val repository = UserRepository()

    /** Logs in and starts the app, whose token check stores the account with its card. */
    private fun startLoggedIn(user: String, password: String): MainActivity {
        assertEquals("", repository.logIn(app, user, password))
        val activity = launch(MainActivity::class.java)
        activity.waitForPage("https://checkout-d.shop-stage.example/api/v1/redirect-after-login")
        return activity
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, with stride equal to width, into an int array.
     * RGBLuminanceSource turns these into grey values for the QR reader, and decode throws if no
     * code is found, which fails the test.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun cardShowsTheCustomerTheQrCodeAndTheEntries() {
        val activity = startLoggedIn("max@example.com", "Sommer2024")
        activity.tapMenuEntry("Kundenkarte")
        val card = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        assertTrue(card is MenCardFragment)
        val screen = card!!.requireView()
        // The first visible ImageView is taken as the QR code; its drawable becomes a
        // BitmapDrawable only once the code has been generated.
        val qr = screen.visibleViews().filterIsInstance<ImageView>().first()
        waitUntil("QR code") { qr.drawable is BitmapDrawable }
        // The QR code encodes a card URL that ends in the customer number the screen also shows as
        // text.
        assertEquals("https://dev.shop-stage.example/card/100200", decode((qr.drawable as BitmapDrawable).bitmap))
        assertTrue(screen.texts().containsAll(listOf("Max Mustermann", "100200", "Einkäufe", "Gutscheine", "Status", "Gold")))

        (screen.withText("Gutscheine").parent as android.view.View).performClick()
        activity.waitForLoggedInPage("https://dev.shop-stage.example/account/vouchers")
    }

    @Test
    fun customerWithoutCardGetsTheNoCardPageLoggedIn() {
        val activity = startLoggedIn("erika@example.com", "Winter2024")
        activity.tapMenuEntry("Kundenkarte")
        // The no-card page is reached through the logged-in redirect, which carries the hashed
        // access token and the page as its destination.
        val url = activity.waitForPage("https://checkout-d.shop-stage.example/api/v1/redirect-after-login?access_token=${HashUtil.getHashedAccessToken(app)}")
        assertTrue(url, url.contains("destination=https://dev.shop-stage.example/account/no-card"))
    }

    private fun loginDialog(activity: MainActivity): DialogFragment {
        // Idling lets the pending transaction that shows the dialog run before the dialog is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("MenCardLoginFragment") as DialogFragment
    }

    private fun logInThroughDialog(activity: MainActivity, id: String, password: String) {
        val screen = loginDialog(activity).requireView()
        // The first two visible EditText views are the id and password fields; destructuring fails
        // if fewer than two are visible.
        val (idField, passwordField) = screen.visibleViews().filterIsInstance<EditText>()
        idField.setText(id)
        passwordField.setText(password)
        screen.visibleViews().filterIsInstance<Button>().first { it.text == app.getString(R.string.action_login) }.performClick()
    }

    @Test
    fun pageLoginChecksItsFieldsThenOpensTheCardFlow() {
        val activity = launch(MainActivity::class.java)
        activity.pageBridge().showlogin("{}")
        // A permission request that was cancelled answers with no results.
        loginDialog(activity).onRequestPermissionsResult(1350, emptyArray(), IntArray(0))
        // An empty id and password are rejected without a login, with the user input error dialog.
        logInThroughDialog(activity, "", "")
        waitUntil("error dialog") { shownDialog(app.getString(R.string.error_user_input)) != null }

        logInThroughDialog(activity, "erika@example.com", "Winter2024")
        activity.waitForLoggedInPage("https://dev.shop-stage.example/account/no-card")
        // After a successful login the dialog is removed from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("MenCardLoginFragment"))
    }

    @Test
    fun checkoutLoginOpensTheCart() {
        val activity = launch(MainActivity::class.java)
        activity.pageBridge().showlogincheckout("{}")
        logInThroughDialog(activity, "max@example.com", "Sommer2024")
        // Checkout login opens the cart URL with the three campaign parameters appended.
        assertEquals("https://dev.shop-stage.example/checkout/cart?utm_medium=crm_app&campaign=crm_app&utm_source=app",
            activity.waitForPage("https://dev.shop-stage.example/checkout/cart"))
        assertTrue(repository.isLoggedIn(app))
    }
}
