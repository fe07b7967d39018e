/*
 * Handles taps in a category list: it logs the tap as a category or subcategory event, opens a
 * category without subcategories in MainActivity, and otherwise shows the subcategories, adjusts
 * scrolling and calls collapse on every category with the tapped title.
 */
package de.brivonex.hirmershopping.presenter

import de.brivonex.hirmershopping.app.AnalyticsHelper
import de.brivonex.hirmershopping.events.CategorySelectionEvents
import de.brivonex.hirmershopping.presenter.models.CategoryItem
import de.brivonex.hirmershopping.ui.activities.MainActivity

class CategorySelectionPresenter : BaseSelectionPresenter(), CategorySelectionEvents {

    override fun onCategorySelected(item: CategoryItem, isSubCategory: Boolean) {
        if (isSubCategory) {
            // The title is asserted non-null, so tapping a category without a title throws.
            AnalyticsHelper.getInstance().logTapSubCategory(item.title!!)
        } else {
            AnalyticsHelper.getInstance().logTapCategory(item.title!!)
        }

        if (!item.hasSubcategories()) {
            val context = context
            // If the context is not a MainActivity, the tap opens nothing.
            val activity = if (context is MainActivity) context else null
            activity?.openNewUrl(item.url, false)
        } else {
            item.showSubcategories()

            // Scrolling is adjusted only when the item is expanded after showSubcategories.
            if (item.mExpanded.get()) {
                adjustScrollPosition(item)
            }

            for (category in mCategories) {
                category.collapse(item.title ?: "")
            }
        }
    }
}
