package de.brivonex.hirmershopping.ui.fragments

import android.os.Bundle
import de.renvivex.mvplib.view.MVPFragment
import de.brivonex.hirmershopping.logic.ICategory
import de.brivonex.hirmershopping.presenter.BaseSelectionPresenter

/**
 * This is the base fragment class as all selection related fragments share some functions.
 */
abstract class BaseSelectionFragment<T: BaseSelectionPresenter> : MVPFragment<T>(){

    companion object {
        /**
         * These keys are shared by getBundle and onCreate, so changing one side breaks the lookup.
         */
        const val KEY_CATEGORIES = "key.categories"
        const val KEY_CATEGORIES_TITLE = "key.categories.title"
        const val KEY_CATEGORIES_IMAGE_URL = "key.categories.image.url"
        const val KEY_CATEGORIES_IMAGE_FONT_THEME = "key.categories.image.font.theme"

        /**
         * Create a bundle with the given title and categories.
         *
         * @param title The title to set.
         * @param categories The categories to list.
         * @param imageUrl The image url which should be loaded on the toolbar
         * @param fontTheme The font theme to set.
         * @return The created bundle with the given arguments.
         */
        fun getBundle(title: String?, categories: ArrayList<ICategory>, imageUrl: String?, fontTheme: String?) : Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_CATEGORIES_TITLE, title)
            // Bundle stores parcelable lists only as ArrayList, which is why the parameter type is
            // ArrayList.
            bundle.putParcelableArrayList(KEY_CATEGORIES, categories)
            bundle.putString(KEY_CATEGORIES_IMAGE_URL, imageUrl)
            bundle.putString(KEY_CATEGORIES_IMAGE_FONT_THEME, fontTheme)

            return bundle
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if(args != null) {
            // If no presenter exists, the arguments are ignored and the presenter is never
            // initialized.
            if(mPresenter != null) {
                // get arguments
                val categories = args.getParcelableArrayList<ICategory>(KEY_CATEGORIES)
                // getString returns the default for a missing key and for a stored null. The
                // presenter therefore always receives non-null strings, and a null title becomes
                // "".
                val imageUrl = args.getString(KEY_CATEGORIES_IMAGE_URL, "") ?: ""
                val fontTheme = args.getString(KEY_CATEGORIES_IMAGE_FONT_THEME, "") ?: ""
                val title = args.getString(KEY_CATEGORIES_TITLE, "") ?: ""
                // initialize presenter
                mPresenter.initialize(categories, imageUrl, fontTheme, title)
            }
        }
    }

    /**
     * Get the title held by the presenter.
     *
     * @return The current title or an empty string if not available.
     */
    fun getTitle() : String = mPresenter?.mTitle?.get() ?: ""

}
