/*
 * Callback asking the implementer to load the given URL.
 */
package de.brivonex.hirmershopping.events

interface UrlEvents {
    fun loadUrl(url: String)
}
