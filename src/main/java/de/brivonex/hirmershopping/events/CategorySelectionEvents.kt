/*
 * Callback reporting a chosen category and whether it is a subcategory.
 */
package de.brivonex.hirmershopping.events

import de.brivonex.hirmershopping.presenter.models.CategoryItem

interface CategorySelectionEvents {
    fun onCategorySelected(item: CategoryItem, isSubCategory: Boolean)
}
