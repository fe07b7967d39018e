/*
 * Wraps an ICategory as a Parcelable recycler row. Its title, URL and tracking id are copied into
 * observable fields, and each child category is wrapped recursively as a subcategory item. A click
 * flips the highlight and expansion, recomputes the font and divider colours from the theme and
 * highlight flags, and then emits a selection event. collapse resets any expanded row whose title
 * differs from a given one. A parcel carries only the three strings.
 */
package de.brivonex.hirmershopping.presenter.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import de.renvivex.mvplib.presenter.MVPEventEmitter
import de.renvivex.mvplib.presenter.MVPRecyclerItem
import de.renvivex.mvplib.util.ObservableString
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.events.CategorySelectionEvents
import de.brivonex.hirmershopping.logic.ICategory
import kotlin.math.roundToInt

class CategoryItem : MVPRecyclerItem, ICategory, Parcelable {

    /**
     * fontColor chooses among these four: a light theme uses the Dark pair, any other theme the
     * Light pair, and mIsHighlighted picks highlighted or default within the pair.
     */
    @JvmField
    var colorFontSelectionDarkDefault: Int = 0
    @JvmField
    var colorFontSelectionDarkHighlighted: Int = 0
    @JvmField
    var colorFontSelectionLightDefault: Int = 0
    @JvmField
    var colorFontSelectionLightHighlighted: Int = 0

    /**
     * onItemClick sends onCategorySelected through this emitter; when events is null the safe call
     * sends nothing.
     */
    private val mCategorySelectionEventEmitter = object : MVPEventEmitter<CategorySelectionEvents>() {}

    val mTitle = ObservableString()
    private val mUrl = ObservableString()
    private val mTrackingId = ObservableString()

    @JvmField
    var mCategories = ObservableArrayList<CategoryItem>()

    @JvmField
    var mIsLightTheme = ObservableBoolean()
    @JvmField
    var mIsHighlighted = ObservableBoolean(false)
    @JvmField
    var mShowSubcategories = ObservableBoolean(false)
    @JvmField
    var mFontColor = ObservableInt()
    @JvmField
    var mDividerColor = ObservableInt()
    @JvmField
    var mExpanded = ObservableBoolean(false)

    private var mIsSubCategory: Boolean = false

    /**
     * A null category leaves all three strings null and adds no children. Each child becomes a
     * CategoryItem with isSubCategory true and the same theme flag, so the whole tree is wrapped.
     */
    constructor(category: ICategory?, isLightTheme: Boolean) {
        mTitle.set(category?.title)
        mUrl.set(category?.url)
        mTrackingId.set(category?.trackingId)

        category?.categories?.forEach {
            mCategories.add(CategoryItem(category = it, isLightTheme = isLightTheme, isSubCategory = true))
        }

        mIsLightTheme.set(isLightTheme)
    }

    /**
     * The primary constructor runs first and builds the children, and only then is this item's own
     * subcategory flag set.
     */
    constructor(category: ICategory?, isLightTheme: Boolean, isSubCategory: Boolean) : this(category, isLightTheme) {
        mIsSubCategory = isSubCategory
    }

    /**
     * Reads the strings in the same order writeToParcel writes them: title, url, trackingId.
     */
    private constructor(parcel: Parcel) {
        mTitle.set(parcel.readString())
        mUrl.set(parcel.readString())
        mTrackingId.set(parcel.readString())
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_menu
    }

    override fun getTitle(): String? {
        return mTitle.get()
    }

    override fun getUrl(): String? {
        return mUrl.get()
    }

    override fun getTrackingId(): String? {
        return mTrackingId.get()
    }

    override fun getCategories(): List<ICategory>? {
        return mCategories
    }

    fun hasSubcategories(): Boolean = mCategories.isNotEmpty()

    /**
     * Flips visibility. When it turns on, clearing and re-adding the same items makes the
     * observable list send change notifications, so bound views rebuild.
     */
    fun showSubcategories() {
        mShowSubcategories.set(!mShowSubcategories.get())

        // force a ui update by copying the subcategories into a new list and assigning them as new ui
        if (mShowSubcategories.get()) {
            val categories = ArrayList(mCategories)
            mCategories.clear()
            mCategories.addAll(categories)
        }
    }

    /**
     * The highlight flips before fontColor is read, so the colours follow the new state. For
     * example, with a light theme and no highlight, a click sets highlighted and the font becomes
     * colorFontSelectionDarkHighlighted.
     */
    fun onItemClick() {
        // toggle background color...
        mIsHighlighted.set(!mIsHighlighted.get())
        // ... including font color
        mFontColor.set(fontColor)
        // The divider is the font colour with its alpha scaled by DIVIDER_COLOR_ALPHA.
        mDividerColor.set(adjustColorAlpha(fontColor, DIVIDER_COLOR_ALPHA))
        // "expand" list item
        mExpanded.set(!mExpanded.get())
        // ... and navigate
        mCategorySelectionEventEmitter.events?.onCategorySelected(this, mIsSubCategory)
    }

    /**
     * Acts only on an expanded item whose title differs from the argument. Calling it on every row
     * with the selected title therefore closes all the others and leaves the selected row as it
     * is.
     */
    fun collapse(title: String) {
        if (mExpanded.get() && mTitle.get() != title) {
            mIsHighlighted.set(false)
            mShowSubcategories.set(false)
            mFontColor.set(fontColor)
            mExpanded.set(false)
        }
    }

    val fontColor: Int get() {
        return when (mIsLightTheme.get()) {
            true -> when (mIsHighlighted.get()) {
                true -> colorFontSelectionDarkHighlighted
                false -> colorFontSelectionDarkDefault
            }
            false -> when (mIsHighlighted.get()) {
                true -> colorFontSelectionLightHighlighted
                false -> colorFontSelectionLightDefault
            }
        }
    }

    /**
     * Only the alpha channel changes. For example, an opaque colour has 255 × 0.4 = 102, and RGB
     * is kept.
     */
    private fun adjustColorAlpha(color: Int, factor: Float): Int {
        val alpha: Int = (Color.alpha(color) * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        return Color.argb(alpha, red, green, blue)
    }

    override fun toString(): String {
        return "CategoryItem{, mTitle=$mTitle, mUrl=$mUrl, mTrackingId=$mTrackingId, mCategories=$mCategories}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the three strings are written; categories, theme and highlight state are not part of
     * the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mTitle.get())
        dest.writeString(mUrl.get())
        dest.writeString(mTrackingId.get())
    }

    companion object {

        private const val DIVIDER_COLOR_ALPHA = .4f

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryItem> = object : Parcelable.Creator<CategoryItem> {
            override fun createFromParcel(parcel: Parcel): CategoryItem {
                return CategoryItem(parcel)
            }

            override fun newArray(size: Int): Array<out CategoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getItemId(): Int {
        return 3
    }
}
