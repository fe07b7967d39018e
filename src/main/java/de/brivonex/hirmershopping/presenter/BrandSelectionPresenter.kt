/*
 * Presenter for brand selection: it sorts brand categories by title and opens the chosen brand's
 * URL in MainActivity.
 */
package de.brivonex.hirmershopping.presenter

import de.brivonex.hirmershopping.events.CategorySelectionEvents
import de.brivonex.hirmershopping.logic.ICategory
import de.brivonex.hirmershopping.presenter.models.CategoryItem
import de.brivonex.hirmershopping.ui.activities.MainActivity

import java.util.Collections

class BrandSelectionPresenter : BaseSelectionPresenter(), CategorySelectionEvents {

    override fun initialize(categories: ArrayList<ICategory>?, imageUrl: String, theme: String?, title: String) {
        // Sorting runs after super fills mCategories. String.compareTo is case-sensitive, so
        // "Zara" sorts before "adidas".
        super.initialize(categories, imageUrl, theme, title)

        // special case: sort brands alphabetically
        Collections.sort(mCategories, { o1, o2 -> o1.title!!.compareTo(o2.title!!) })
    }

    override fun onCategorySelected(item: CategoryItem, isSubCategory: Boolean) {
        val activity = context as? MainActivity
        activity?.openNewUrl(item.url, false)
    }

}
