/*
 * Lists category items with the list_item_selection row layout and provides no scrollbar letters.
 */
package de.brivonex.hirmershopping.ui.adapter

import de.renvivex.mvplib.view.MVPRecyclerAdapter
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.presenter.models.CategoryItem

class SubcategorySelectionItemsAdapter :
    MVPRecyclerAdapter<CategoryItem>(3, R.layout.list_item_selection)
