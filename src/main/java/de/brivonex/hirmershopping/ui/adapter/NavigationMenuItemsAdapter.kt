/*
 * Lists navigation menu items with the list_item_menu row layout, adding no behaviour of its own.
 */
package de.brivonex.hirmershopping.ui.adapter

import de.renvivex.mvplib.view.MVPRecyclerAdapter
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.presenter.models.NavigationMenuItem

class NavigationMenuItemsAdapter : MVPRecyclerAdapter<NavigationMenuItem>(3, R.layout.list_item_menu)
