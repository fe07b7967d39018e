package de.brivonex.hirmershopping.utils

import android.content.ContentResolver
import android.content.Context
import android.provider.SearchRecentSuggestions

/**
 * Custom [SearchRecentSuggestions].
 *
 * This is needed to limit the search history entries.
 */
class BrivonexSearchRecentSuggestions(
    context: Context,
    authority: String,
    mode: Int,
    private val mLimit: Int
) :
    SearchRecentSuggestions(context, authority, mode) {

    /**
     * History is trimmed to the mLimit given at construction at most; clearHistory passes 0 and
     * still empties it.
     */
    override fun truncateHistory(cr: ContentResolver, maxEntries: Int) {
        super.truncateHistory(cr, minOf(maxEntries, mLimit))
    }
}
