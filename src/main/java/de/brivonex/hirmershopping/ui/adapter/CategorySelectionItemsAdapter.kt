package de.brivonex.hirmershopping.ui.adapter

import com.turingtechnologies.materialscrollbar.INameableAdapter
import de.renvivex.mvplib.view.MVPRecyclerAdapter
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.presenter.models.CategoryItem
import java.util.Locale

class CategorySelectionItemsAdapter :
    MVPRecyclerAdapter<CategoryItem>(3, R.layout.list_item_category_selection),
    INameableAdapter {
    /**
     * This gives the scrollbar letter for a row. A null item or a blank title gives a space, and
     * " äpfel" gives 'Ä'.
     */
    override fun getCharacterForElement(element: Int): Char? {
        val item = items[element]
        return if (item?.title.isNullOrBlank()) {
            ' '
        } else {
            items[element]?.title?.uppercase(Locale.getDefault())?.trim { it <= ' ' }
                ?.get(0)
        }
    }
}
