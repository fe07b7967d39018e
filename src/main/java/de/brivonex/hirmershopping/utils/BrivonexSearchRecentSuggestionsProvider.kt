/*
 * Sets up a recent-search suggestions provider on construction, using the authority and query-only
 * mode from its companion constants.
 */
package de.brivonex.hirmershopping.utils

import android.content.SearchRecentSuggestionsProvider

/**
 * Custom [SearchRecentSuggestionsProvider].
 */
class BrivonexSearchRecentSuggestionsProvider : SearchRecentSuggestionsProvider() {

    init {
        setupSuggestions(AUTHORITY, MODE)
    }

    companion object {

        const val AUTHORITY = "de.brivonex.hirmershopping.utils.BrivonexSearchRecentSuggestionsProvider"

        /**
         * Query-only mode, so no second line is stored per suggestion.
         */
        const val MODE = SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
    }
}
