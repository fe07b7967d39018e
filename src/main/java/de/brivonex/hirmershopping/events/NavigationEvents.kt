/*
 * Callback asking to navigate to the given navigation menu item.
 */
package de.brivonex.hirmershopping.events

import de.brivonex.hirmershopping.presenter.models.NavigationMenuItem

interface NavigationEvents {
    fun onNavigateTo(navigationMenuItem: NavigationMenuItem)
}
