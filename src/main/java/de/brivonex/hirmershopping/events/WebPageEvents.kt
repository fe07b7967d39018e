/*
 * Web page callbacks: back-navigation state, cart, reservations, login, registration and toolbar
 * changes.
 */
package de.brivonex.hirmershopping.events

interface WebPageEvents {
    fun webviewCanGoBackChanged(canGoBack: Boolean)
    fun onShoppingCardUpdated()
    fun onReservedArticlesUpdated()
    fun onLoginClicked()
    fun onLoginCheckoutClicked()
    fun onRegistrationCompleted()
    fun onToolbarShouldUpdate()
}
