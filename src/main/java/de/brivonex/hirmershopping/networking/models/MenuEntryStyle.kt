/*
 * Wraps a menu style string and lists its two allowed values, main and service, for lint-checked
 * String annotations.
 */
package de.brivonex.hirmershopping.networking.models

import androidx.annotation.StringDef

class MenuEntryStyle(
        val mMenuEntryStyle: String) {

    @StringDef(value = [SERVICE, MAIN])
    @Retention(AnnotationRetention.SOURCE)
    annotation class MenuEntryStyleDef

    companion object {
        const val MAIN = "main"

        const val SERVICE = "service"
    }
}
