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
     * The maxEntries passed by the caller is ignored, so history is always trimmed to the mLimit
     * given at construction.
     */
    override fun truncateHistory(cr: ContentResolver, maxEntries: Int) {
        super.truncateHistory(cr, mLimit)
    }
}
