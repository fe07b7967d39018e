/*
 * Checks MainActivity's search flow end to end. A search intent makes the web view load the shop's
 * search URL and stores the query in the recent-suggestions provider. Later queries reach the
 * running activity through deliver, and the saved list is read straight from the provider. The
 * test also checks that only the newest ten queries are kept, that the clear control appears only
 * with the search bar open, and that recreation neither loads a page nor saves a query again.
 */
package de.brivonex.hirmershopping

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import de.brivonex.hirmershopping.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : AppTest() {

    /**
     * This is the provider's suggestions table. Its authority is the one AppTest registers before
     * each test; without that registration the query would find no provider.
     */
    private val suggestions = Uri.parse("content://de.brivonex.hirmershopping.utils.BrivonexSearchRecentSuggestionsProvider/suggestions")

    /**
     * Sorting on the date column descending lists the newest query first. generateSequence stops
     * once moveToNext returns false, and use closes the cursor even if reading fails.
     */
    private fun savedQueries(): List<String> = app.contentResolver.query(suggestions, arrayOf("query"), null, null, "date DESC")!!.use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
    }

    /**
     * Builds the ACTION_SEARCH intent, carrying the query under SearchManager.QUERY, which
     * MainActivity reads.
     */
    private fun search(query: String) = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)

    @Test
    fun queryOpensTheSearchUrlAndIsSavedWithinTheLimit() {
        val activity = launch(MainActivity::class.java, search("blaues hemd"))
        val webView = activity.findViewById<WebView>(R.id.main_webview)
        // The load happens after background work, so the test polls the looper until a URL
        // containing /search has been loaded rather than reading it at once.
        waitUntil("search page") { shadowOf(webView).lastLoadedUrl?.contains("/search") == true }
        assertEquals(
            "https://dev.shop-stage.example/search?q=blaues%2Bhemd&utm_medium=crm_app&campaign=crm_app&utm_source=app",
            shadowOf(webView).lastLoadedUrl
        )
        waitUntil("saved query") { savedQueries() == listOf("blaues hemd") }

        // Eleven queries on top of the first make twelve saved in all. Only the newest ten, query
        // 11 down to query 2, remain, so both "blaues hemd" and "query 1" are dropped.
        for (i in 1..11) {
            // Entries are ordered by the time they were saved.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            // deliver hands the intent to the already running activity instead of starting a
            // second one.
            deliver(activity, search("query $i"))
            waitUntil("saved query $i") { savedQueries().firstOrNull() == "query $i" }
        }
        assertEquals((11 downTo 2).map { "query $it" }, savedQueries())

        // The clearing control shows with the search bar alone.
        val clear = activity.getString(R.string.search_clear)
        // Before the search bar is opened, no visible view carries the clear description.
        assertTrue(activity.window.decorView.visibleViews().none { it.contentDescription == clear })
        activity.tapToolbarAction(R.id.action_search)
        activity.window.decorView.visibleViews().first { it.contentDescription == clear }.performClick()
        // The provider is polled rather than checked once, since clearing may finish after the
        // click returns.
        waitUntil("cleared history") { savedQueries().isEmpty() }

        // Recreated, the activity keeps its page and does not search again.
        val recreated = recreate(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(recreated.findViewById<WebView>(R.id.main_webview)).lastLoadedUrl)
        // An empty list after recreation shows that no query was saved again.
        assertEquals(emptyList<String>(), savedQueries())
    }
}
