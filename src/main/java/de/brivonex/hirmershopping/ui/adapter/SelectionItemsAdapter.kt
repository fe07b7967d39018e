package de.brivonex.hirmershopping.ui.adapter

import com.turingtechnologies.materialscrollbar.INameableAdapter
import de.renvivex.mvplib.view.MVPRecyclerAdapter
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.presenter.models.CategoryItem
import java.util.Locale

class SelectionItemsAdapter :
    MVPRecyclerAdapter<CategoryItem>(3, R.layout.list_item_selection),
    INameableAdapter {
    /**
     * This returns the first character of the upper-cased, trimmed title, or a space when the item
     * or title is null or blank.
     */
    override fun getCharacterForElement(element: Int): Char? {
        return if (items[element]?.title.isNullOrBlank()) {
            ' '
        } else {
            items[element]?.title?.uppercase(Locale.getDefault())?.trim { it <= ' ' }
                ?.get(0)
        }
    }
}
