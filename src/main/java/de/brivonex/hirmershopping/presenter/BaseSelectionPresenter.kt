/*
 * Holds a list of categories, each with subcategories, for a selection screen, and colors, resets
 * and scrolls that list. initialize fills the list from ICategory objects, onStart copies font
 * colors from resources into every item, and onResume clears highlight and expansion.
 * setCategoryFontColor applies the light or dark theme stored by initialize. adjustScrollPosition
 * records an index in mCurrentPosition, which the layout manager returned by geLayoutManager reads
 * after each layout to scroll that row to the top.
 */
package de.brivonex.hirmershopping.presenter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import de.renvivex.mvplib.util.ObservableString
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.events.BaseSelectionEvents
import de.brivonex.hirmershopping.logic.ICategory
import de.brivonex.hirmershopping.presenter.models.CategoryItem
import de.brivonex.hirmershopping.ui.activities.MainActivity
import timber.log.Timber

open class BaseSelectionPresenter : BasePresenter(), BaseSelectionEvents {

    @JvmField
    var mTitle: ObservableString = ObservableString()
    @JvmField
    var mCategories: ObservableArrayList<CategoryItem> = ObservableArrayList()
    @JvmField
    var mImageUrl: ObservableString = ObservableString()

    /**
     * Index of the row to scroll to, or -1 for none; adjustScrollPosition writes it and
     * ScrollingLayoutManager reads it.
     */
    private var mCurrentPosition: Int = -1
    private var mTheme: String? = null

    override fun onStart() {
        super.onStart()

        context?.let {
            val colorFontSelectionDarkDefault = ContextCompat.getColor(it, R.color.colorFontSelectionDarkDefault)
            val colorFontSelectionDarkHighlighted = ContextCompat.getColor(it, R.color.colorFontSelectionDarkHighlighted)
            val colorFontSelectionLightDefault = ContextCompat.getColor(it, R.color.colorFontSelectionLightDefault)
            val colorFontSelectionLightHighlighted = ContextCompat.getColor(it, R.color.colorFontSelectionLightHighlighted)

            for (item in mCategories) {
                item.colorFontSelectionDarkDefault = colorFontSelectionDarkDefault
                item.colorFontSelectionDarkHighlighted = colorFontSelectionDarkHighlighted
                item.colorFontSelectionLightDefault = colorFontSelectionLightDefault
                item.colorFontSelectionLightHighlighted = colorFontSelectionLightHighlighted
                item.mFontColor.set(item.fontColor)

                // Subcategories get the highlighted color in both the default and the highlighted
                // slot, so their font color stays the same whether or not they are highlighted.
                for (subItem in item.mCategories) {
                    subItem.colorFontSelectionDarkDefault = colorFontSelectionDarkHighlighted
                    subItem.colorFontSelectionDarkHighlighted = colorFontSelectionDarkHighlighted
                    subItem.colorFontSelectionLightDefault = colorFontSelectionLightHighlighted
                    subItem.colorFontSelectionLightHighlighted = colorFontSelectionLightHighlighted
                    subItem.mFontColor.set(subItem.fontColor)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (context as? MainActivity)?.setAccountItemVisibility(false)

        // Resets highlight, font color and expansion state of all categories.
        for (item in mCategories) {
            item.mIsHighlighted.set(false)
            item.mFontColor.set(item.fontColor)
            item.mShowSubcategories.set(false)
            item.mExpanded.set(false)

            for (subItem in item.mCategories) {
                subItem.mFontColor.set(subItem.fontColor)
            }
        }
    }

    /*
     * Public Interface
     */

    open fun initialize(categories: ArrayList<ICategory>?, imageUrl: String, theme: String?, title: String) {
        mImageUrl.set(imageUrl)
        mTheme = theme

        // A null or empty list leaves the current categories in place, so a later call without
        // categories keeps the earlier list while still updating image, theme and title.
        if (categories != null && !categories.isEmpty()) {
            mCategories.clear()

            for (category in categories) {
                mCategories.add(
                        CategoryItem(category, false)
                )
            }

            Timber.d("Received %d categories.", mCategories.size)
        }

        mTitle.set(title)
    }

    /**
     * Each call returns a new manager, but every one of them reads the presenter's shared
     * mCurrentPosition.
     */
    fun geLayoutManager(): LinearLayoutManager {
        return ScrollingLayoutManager(context)
    }

    override fun setCategoryFontColor() {
        for (item in mCategories) {
            // The comparison ignores case and a null theme counts as dark, e.g. "Light" yields
            // true and null yields false.
            item.mIsLightTheme.set("light".equals(mTheme, ignoreCase = true))
            item.mFontColor.set(item.fontColor)

            for (subItem in item.mCategories) {
                subItem.mIsLightTheme.set("light".equals(mTheme, ignoreCase = true))
                subItem.mFontColor.set(subItem.fontColor)
            }
        }
    }

    /**
     * Finds the first category whose title equals the item's title. With titles [A, B, C], item B
     * gives index 1, while title Z runs to index 3, which equals the size and becomes -1.
     */
    fun adjustScrollPosition(item: CategoryItem) {
        var index = 0

        for (i in mCategories) {
            if (item.title == i.title) {
                break
            } else {
                index++
            }
        }

        // -1 if no category with that title exists
        mCurrentPosition = if (index < mCategories.size) index else -1
    }

    /*
     * Private Methods
     */

    private inner class ScrollingLayoutManager(private val mContext: Context?) : LinearLayoutManager(mContext) {

        private var mView: RecyclerView? = null

        override fun onAttachedToWindow(view: RecyclerView) {
            super.onAttachedToWindow(view)

            mView = view
        }

        /**
         * Runs after every layout pass, so each relayout scrolls again to mCurrentPosition as long
         * as it is not -1.
         */
        override fun onLayoutCompleted(state: RecyclerView.State) {
            super.onLayoutCompleted(state)

            if (mView != null && mCurrentPosition != -1) {

                if (mContext != null) {
                    // SNAP_TO_START aligns the target row with the top of the list instead of
                    // scrolling only far enough to make it visible.
                    val smoothScroller = object : LinearSmoothScroller(mContext) {

                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }
                    smoothScroller.targetPosition = mCurrentPosition

                    // Without a context or an attached layout manager, it falls back to
                    // RecyclerView's own smooth scroll to the same position.
                    if (mView?.layoutManager != null) {
                        mView?.layoutManager?.startSmoothScroll(smoothScroller)
                    } else {
                        mView?.smoothScrollToPosition(mCurrentPosition)
                    }

                } else {
                    mView?.smoothScrollToPosition(mCurrentPosition)
                }
            }
        }
    }
}
