/*
 * Wraps an IMenuItem as a recycler row. Its values are copied into observable fields for binding
 * and returned unchanged through the IMenuItem getters, except style, which becomes a boolean.
 * Categories are wrapped as CategoryItem rows, themed light when imageFontTheme says so. A click
 * hands the item to the navigation listener. A companion binding adapter colours text for the
 * customFontColor attribute from the API font string and the night-mode setting.
 */
package de.brivonex.hirmershopping.presenter.models

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import de.renvivex.mvplib.presenter.MVPEventEmitter
import de.renvivex.mvplib.presenter.MVPRecyclerItem
import de.renvivex.mvplib.util.ObservableString
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.events.NavigationEvents
import de.brivonex.hirmershopping.logic.ICategory
import de.brivonex.hirmershopping.logic.IMenuItem
import de.brivonex.hirmershopping.networking.models.MenuEntryStyle
import kotlin.jvm.JvmStatic

class NavigationMenuItem(menuItem: IMenuItem) : MVPRecyclerItem(), IMenuItem {

    private val mNavigationEventEmitter = object : MVPEventEmitter<NavigationEvents>() {}

    private val mMenuFontColor = ObservableString()
    val mTitle = ObservableString()
    private val mUrl = ObservableString()
    private val mTrackingId = ObservableString()
    val mImageUrl = ObservableString()
    private val mImageFontTheme = ObservableString()
    @JvmField
    val mType = ObservableString()
    @JvmField
    val mIsMainStyle = ObservableBoolean()
    private val mValue = ObservableString()

    val mCategories = ObservableArrayList<ICategory>()

    init {
        mTitle.set(menuItem.title)
        mUrl.set(menuItem.url)
        mTrackingId.set(menuItem.trackingId)
        mImageUrl.set(menuItem.imageUrl)
        mImageFontTheme.set(menuItem.imageFontTheme)
        mType.set(menuItem.type)
        // The comparison ignores case, and a null style gives false.
        mIsMainStyle.set(MenuEntryStyle.MAIN.equals(menuItem.style, true))
        mValue.set(menuItem.value)
        mMenuFontColor.set(menuItem.menuFontColor)

        menuItem.categories?.forEach {
            // The theme flag is true only when imageFontTheme equals "light" ignoring case. These
            // top-level wrappers keep isSubCategory false.
            mCategories.add(CategoryItem(it, "light".equals(menuItem.imageFontTheme, true)))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_menu
    }

    override val title: String? get() {
        return mTitle.get()
    }

    override val url: String? get() {
        return mUrl.get()
    }

    override val trackingId: String? get() {
        return mTrackingId.get()
    }

    override val imageUrl: String? get() {
        return mImageUrl.get()
    }

    override val imageFontTheme: String? get() {
        return mImageFontTheme.get()
    }

    override val menuFontColor: String? get() {
        return mMenuFontColor.get()
    }

    override val type: String? get() {
        return mType.get()
    }

    /**
     * Round trip: a style of "main" in any case comes back as MenuEntryStyle.MAIN, and any other
     * value, including null, comes back as SERVICE.
     */
    override val style: String get() {
        return if (mIsMainStyle.get()) MenuEntryStyle.MAIN else MenuEntryStyle.SERVICE
    }

    override val value: String? get() {
        return mValue.get()
    }

    override val categories: ArrayList<ICategory> get() {
        return mCategories
    }

    /**
     * With no listener attached, events is null and the click does nothing.
     */
    fun onItemClick() = mNavigationEventEmitter.events?.onNavigateTo(this)

    override fun toString(): String {
        return "NavigationMenuItem{" +
                "mTitle=" + mTitle.get() +
                ", mUrl=" + mUrl.get() +
                ", mImageUrl=" + mImageUrl.get() +
                ", mType=" + mType.get() +
                ", mIsMainStyle=" + mIsMainStyle.get() +
                "}"
    }

    override fun getItemId(): Int {
        return 3
    }

    companion object {

        private const val DEFAULT_FONT_COLOR_FROM_API = "#333333"

        /**
         * There are three outcomes. A null or empty string gives the fontMenu resource. With
         * default night mode YES, exactly "#333333" gives fontMenu and any other value gives
         * fontMenuSpecial. Otherwise the string is parsed, and Color.parseColor throws
         * IllegalArgumentException on an unparseable value.
         */
        @JvmStatic
        @BindingAdapter("customFontColor")
        fun setCustomFontColor(textView: TextView, menuFontColor: String?) {
            val textColor: Int
            if (menuFontColor.isNullOrEmpty()) {
                textColor = ContextCompat.getColor(textView.context, R.color.fontMenu)
            } else {
                // Only an explicit MODE_NIGHT_YES default counts here; every other mode, including
                // following the system, parses the API colour.
                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                    textColor = when (menuFontColor) {
                        // This is a case-sensitive string match, so "#333333" written in another
                        // form does not match.
                        DEFAULT_FONT_COLOR_FROM_API -> ContextCompat.getColor(textView.context, R.color.fontMenu)
                        else -> ContextCompat.getColor(textView.context, R.color.fontMenuSpecial)
                    }
                } else {
                    textColor = Color.parseColor(menuFontColor)
                }
            }
            textView.setTextColor(textColor)
        }
    }
}
