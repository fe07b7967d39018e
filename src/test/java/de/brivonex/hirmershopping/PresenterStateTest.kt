/*
 * Checks that the main screen's state outlives activity recreation. A page in progress keeps its
 * determinate progress bar visible and is not loaded again, and a legal page fragment that only
 * reached CREATED can be saved. A second test makes a legal page fetch fail and records which
 * thread logs the failure.
 */
package de.brivonex.hirmershopping

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.fragments.CachedWebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

class PresenterStateTest : AppTest() {

    /**
     * Picks the first visible ProgressBar that is not indeterminate, so a spinner elsewhere in the
     * container is ignored.
     */
    private fun pageProgress(activity: MainActivity) = activity.findViewById<View>(R.id.main_fragment_container)
        .visibleViews().filterIsInstance<ProgressBar>().firstOrNull { it.isIndeterminate.not() }

    @Test
    fun loadingStateSurvivesARecreateAndThePageIsNotLoadedAgain() {
        val activity = launch(MainActivity::class.java)
        val webView = activity.findViewById<WebView>(R.id.main_webview)
        waitUntil("start page") { shadowOf(webView).lastLoadedUrl != null }
        // Reporting the start of the loaded URL puts the screen into its loading state.
        shadowOf(webView).webViewClient.onPageStarted(webView, shadowOf(webView).lastLoadedUrl, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, pageProgress(activity)?.visibility)

        val recreated = recreate(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, pageProgress(recreated)?.visibility)
        // The recreated WebView has loaded nothing, which shows the page was not requested again.
        assertNull(shadowOf(recreated.findViewById<WebView>(R.id.main_webview)).lastLoadedUrl)

        // A legal page whose view was never made is saved with the rest.
        val page = CachedWebFragment.getInstance("https://dev.shop-stage.example/imprint", "imprint")
        // Capping the lifecycle at CREATED keeps the fragment's view from being made, and the
        // recreate below must still succeed.
        recreated.supportFragmentManager.beginTransaction().add(R.id.main_fragment_container, page)
            .setMaxLifecycle(page, androidx.lifecycle.Lifecycle.State.CREATED).commitNow()
        recreate(recreated)
    }

    @Test
    fun backgroundFailureReachesTheMainThread() {
        val failures = mutableListOf<Thread>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Records the thread of each failure message from CachedPagesRepository.
                if (message.startsWith("CachedPagesRepository failed")) failures += Thread.currentThread()
            }
        }
        Timber.plant(tree)
        try {
            val activity = launch(MainActivity::class.java)
            // A legal page entry without a URL: fetching it fails in the background.
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.main_fragment_container, CachedWebFragment.getInstance(null, "imprint")).commitNow()
            waitUntil("failure") { failures.isNotEmpty() }
            // Exactly one failure must be logged, and it must be on the main thread, so the
            // background error reaches the main thread before it is reported; the WebView stays
            // unloaded.
            assertEquals(Looper.getMainLooper().thread, failures.single())
            assertNull(shadowOf(activity.findViewById<WebView>(R.id.main_webview)).lastLoadedUrl)
        } finally {
            Timber.uproot(tree)
        }
    }
}
