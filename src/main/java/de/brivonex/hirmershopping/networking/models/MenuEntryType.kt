/*
 * Wraps a menu type string and names its allowed values; MenuEntryTypeDef lets lint flag String
 * values outside this set.
 */
package de.brivonex.hirmershopping.networking.models

import androidx.annotation.StringDef

class MenuEntryType(
        val mMenuEntryType: String) {

    @StringDef(value = [PAGE, BRANDS, CATEGORIES, IMPRINT, PRIVACY, AGB, OPEN_BROWSER, MENCARD, MY_ACCOUNT_MENU_ITEM])
    @Retention(AnnotationRetention.SOURCE)
    annotation class MenuEntryTypeDef

    companion object {
        const val PAGE = "page"

        const val BRANDS = "brands"

        const val CATEGORIES = "categories"

        const val IMPRINT = "imprint"

        const val PRIVACY = "privacy"

        /**
         * Here and in MENCARD the constant name and the wire value differ, so compare against the
         * value, not the name.
         */
        const val AGB = "conditions"

        const val OPEN_BROWSER = "open_browser"

        const val MENCARD = "mancard"

        const val MY_ACCOUNT_MENU_ITEM = "myAccountMenuItem"
    }
}
