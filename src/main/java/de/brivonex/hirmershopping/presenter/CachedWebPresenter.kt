package de.brivonex.hirmershopping.presenter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.annotations.MVPInjectSuperClass
import de.renvivex.mvplib.injection.MVPInjector
import de.brivonex.hirmershopping.utils.CachedPagesRepository

import java.io.File

import timber.log.Timber

/**
 * WebPresenter that loads a locally cached page and handles mailto: and tel: links.
 */
@MVPInjectSuperClass
class CachedWebPresenter : BaseWebPresenter() {

    /**
     * Filled by MVPInjector.inject in onPresenterCreated; while it is still null, the safe call in
     * onResume makes the background lookup return null.
     */
    @MVPInject
    var mCachedPagesRepository : CachedPagesRepository? = null

    /**
     * Both default to empty and are set only by setUp; onResume reads them when it starts the
     * lookup.
     */
    private var mUrl: String = ""
    private var mType: String = ""

    fun setUp(url: String, type: String) {
        mUrl = url
        mType = type
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()

        // Injection must come after super so the repository is in place before onResume needs it.
        MVPInjector.inject(context, this)
    }

    override fun onResume() {
        super.onResume()

        val context = context ?: return

        val webView = this.mWebView ?: return
        // The lookup runs only when the presenter is not restored and the WebView has no page yet,
        // so coming back to the screen does not reload the file.
        if (!isRestored)
            if (webView.url == null || webView.url.isBlank()) {
                doInBackground(853515454) {
                    mCachedPagesRepository?.getCachedFilePath(context, mUrl, mType)
                }.addOnSuccess { cachedFilePath ->
                    cachedFilePath.let {
                        val file = File(cachedFilePath)
                        Timber.d("HTML File exists: ${file.exists()}, size: ${file.length()}, path: ${file.absolutePath}")
                        // An empty path skips loading and leaves the WebView blank; the client is
                        // attached just before loading so the cached page's links pass through it.
                        if (!TextUtils.isEmpty(cachedFilePath)) {
                            webView.webViewClient = ClickablePhoneNumbersWebViewClient()
                            webView.loadUrl("file:///" + cachedFilePath)
                        }
                    }
                }.addOnError { th ->
                    Timber.e("CachedPagesRepository failed: %s", th.message)
                    th.printStackTrace()
                }.execute()
            }
    }

    private fun sendEmail(address: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))

        try {
            // If no activity can handle the chooser, the catch below shows a toast instead.
            getContext()?.startActivity(Intent.createChooser(intent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }

    }

    private inner class ClickablePhoneNumbersWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            if (url.startsWith(MAILTO_PREFIX)) {
                // Everything after the prefix is kept, so for mailto:info?subject=a the receiver
                // is info?subject=a.
                val receiver = url.substring(MAILTO_PREFIX.length)
                sendEmail(receiver)
                // Returning true stops the WebView from navigating to the link itself.
                return true

            } else if (url.startsWith(TEL_PREFIX)) {
                val dialIntent = Intent(Intent.ACTION_DIAL)
                // The whole tel: URL becomes the intent data, so ACTION_DIAL opens the dialer with
                // the number filled in and places no call.
                val phoneNumberUri = Uri.parse(url)
                dialIntent.data = phoneNumberUri
                context!!.startActivity(dialIntent)
                return true
            }
            // Every other link loads in the WebView as usual.
            return false
        }
    }

    companion object {

        private val MAILTO_PREFIX = "mailto:"
        private val TEL_PREFIX = "tel:"
    }
}
