/*
 * Supplies the User-Agent value; the dark suffix is added only when the app-wide night mode is
 * forced on.
 */
package de.brivonex.hirmershopping.utils

import androidx.appcompat.app.AppCompatDelegate

object UserAgentProvider {

    const val USER_AGENT_HEADER = "User-Agent"

    private const val MOBILE_USER_AGENT_STRING = "mobile.shopapp.v2"
    private const val USER_AGENT_DARK_SUFFIX = "/dark"

    /**
     * This is a getter, so the value is recomputed on each read. MODE_NIGHT_FOLLOW_SYSTEM gives no
     * suffix, even under a dark system theme.
     */
    val themedUserAgent: String get() =
        MOBILE_USER_AGENT_STRING +
                (if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) USER_AGENT_DARK_SUFFIX else "")
}
