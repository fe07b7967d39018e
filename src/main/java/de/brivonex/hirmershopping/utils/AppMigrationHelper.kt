/*
 * Deletes a fixed list of stored preference keys in one removeAll call on the injected SPUtil.
 */
package de.brivonex.hirmershopping.utils

import android.content.Context

class AppMigrationHelper(
	private val context: Context,
	private val preferenceHelper: SPUtil
) {

	private val legacyPreferenceKeys = listOf(
		"key.base.url",
		"key.favorites"
	)

	fun removeLegacyKeys() {
		preferenceHelper.removeAll(context, legacyPreferenceKeys)
	}
}
