/*
 * Shows the signed-in user's men card. On creation the presenter injects the user repository and
 * loads the card information in the background. On success it copies the user's name, account
 * number, three card entries and a rendered QR code into observable fields that the view binds to.
 * It keeps the three entry URLs for the open methods, which hand them to MainActivity; until
 * loading succeeds those URLs are null. Each resume re-reads the login state to show or hide the
 * activity's account item.
 */
package de.brivonex.hirmershopping.presenter

import android.graphics.Bitmap
import android.graphics.Color

import androidx.databinding.ObservableField

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import de.renvivex.mvplib.util.ObservableString
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.utils.UserRepository

import timber.log.Timber

/**
 * Presenter of the men card screen.
 */
class MenCardPresenter : BasePresenter() {

    //region ----- MEMBERS -----

    var mStatusUrl: String? = null

    var mVoucherUrl: String? = null

    /**
     * Like the voucher and status URLs, this is set only in the load success callback and is
     * passed unchanged to openNewUrl, even while still null.
     */
    var mPurchasesUrl: String? = null

    /**
     * Filled by MVPInjector.inject in onPresenterCreated; while it is null, onResume and the
     * background load do nothing with it.
     */
    @MVPInject
    var mUserRepository: UserRepository? = null

    /**
     * Titles 1 to 3 and subtitles 1 to 3 take the title and value of card entries 0 to 2.
     */
    @JvmField
    val mMenCardTitle1 = ObservableString()

    @JvmField
    val mMenCardTitle2 = ObservableString()

    @JvmField
    val mMenCardTitle3 = ObservableString()

    @JvmField
    val mMenCardSubtitle1 = ObservableString()

    @JvmField
    val mMenCardSubtitle2 = ObservableString()

    @JvmField
    val mMenCardSubtitle3 = ObservableString()

    @JvmField
    val mUserName = ObservableString()

    @JvmField
    val mUserAccountNumber = ObservableString()

    /**
     * Holds the raw string that the QR bitmap is encoded from.
     */
    var mCardQRValue = ObservableString()

    /**
     * Stays empty when the user's QR string is null, because encoding is skipped then.
     */
    @JvmField
    val mQRCode = ObservableField<Bitmap>()

    //endregion

    //region ----- HOOKS -----

    override fun onResume() {
        super.onResume()
        context?.let {
            mUserRepository?.let { userRepository ->
                if (it is MainActivity) {
                    // Rechecked on every resume, so the account item follows login state changes
                    // made on other screens.
                    it.setAccountItemVisibility(userRepository.isLoggedIn(it))
                }
            }
        }
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        // Injection must run before the background job starts, because the job reads
        // mUserRepository.
        context?.let { context ->
            MVPInjector.inject(context, this)

            // Load the men card information in the background
            doInBackground(145236521) {
                mUserRepository?.getMenCardInformation(context)
            }.addOnSuccess {
                // Runs after the background load has succeeded and needs account and user to be
                // present.
                mUserAccountNumber.set(it?.account!!.user!!.accountNumber)
                mUserName.set("${it.account!!.user!!.firstName} ${it.account!!.user!!.lastName}")
                mCardQRValue.set(it.account!!.user!!.qrCodeUrl)
                val cardEntries = it.cardEntries
                // Needs at least three entries, read by position: entry 0 feeds the purchases URL,
                // entry 1 the voucher URL and entry 2 the status URL.
                mMenCardTitle1.set(cardEntries!![0].title)
                mMenCardTitle2.set(cardEntries[1].title)
                mMenCardTitle3.set(cardEntries[2].title)
                mMenCardSubtitle1.set(cardEntries[0].value)
                mMenCardSubtitle2.set(cardEntries[1].value)
                mMenCardSubtitle3.set(cardEntries[2].value)
                mPurchasesUrl = cardEntries[0].url
                mVoucherUrl = cardEntries[1].url
                mStatusUrl = cardEntries[2].url
                if (it.account!!.user!!.qrCodeUrl != null) {
                    mQRCode.set(encodeAsBitmap(it.account!!.user!!.qrCodeUrl))
                }
            }.addOnError { error ->
                Timber.e("UserRepository failed: %s", error.message)
                // On failure every field keeps its previous value, which is empty on first load.
                error.printStackTrace()
            }.execute()
        }
    }

    //endregion

    //region ----- PUBLIC -----

    fun openPurchaseUrl() = (context as? MainActivity)?.openNewUrl(mPurchasesUrl, false)

    /**
     * Each open method returns null and opens nothing when the context is not a MainActivity.
     */
    fun openVoucherUrl() = (context as? MainActivity)?.openNewUrl(mVoucherUrl, false)

    fun openStatusUrl() = (context as? MainActivity)?.openNewUrl(mStatusUrl, false)

    //endregion

    //region ----- PRIVATE -----

    // todo get this out of here!
    private fun encodeAsBitmap(qrCodeString: String?): Bitmap {
        // The QR code is rendered as a square of 250 by 250 pixels.
        val size = 250

        // If encode throws WriterException, this blank matrix stays in place and the method
        // returns an all-white bitmap.
        var result: BitMatrix = BitMatrix(size, size)
        try {
            result = MultiFormatWriter().encode(qrCodeString, BarcodeFormat.QR_CODE, size, size, null)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        val w = result.width
        val h = result.height
        // Pixels are stored row by row at index y * w + x; with w = 250, pixel (3, 2) lands at
        // 503.
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Passes size as the row stride, which matches w because the matrix was requested at that
        // width.
        bitmap.setPixels(pixels, 0, size, 0, 0, w, h)
        return bitmap
    }

    //endregion
}
