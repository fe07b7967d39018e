package de.brivonex.hirmershopping.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.databinding.FragmentCategorySelectionBinding
import de.brivonex.hirmershopping.logic.ICategory
import de.brivonex.hirmershopping.presenter.CategorySelectionPresenter

/**
 * This shows the category list. Its data comes from the same arguments bundle as the brand list.
 */
class CategorySelectionFragment : BaseSelectionFragment<CategorySelectionPresenter>() {

    override fun createPresenter() = CategorySelectionPresenter()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<FragmentCategorySelectionBinding>(inflater, R.layout.fragment_category_selection, container, false)
        binding.presenter = mPresenter
        // return the current view
        return binding.root
    }

    companion object {

        /**
         * Get an instance of the CategorySelectionFragment with the given arguments.
         *
         * @param title The title to set.
         * @param categories The categories to list.
         * @param imageUrl The image url which should be loaded on the toolbar
         * @param fontTheme The font theme to set.
         * @return The created fragment with the given arguments.
         */
        @JvmStatic
        fun getInstance(title: String?, categories: ArrayList<ICategory>, imageUrl: String?, fontTheme: String?): BaseSelectionFragment<*> {
            val fragment = CategorySelectionFragment()
            // The arguments are read back in BaseSelectionFragment.onCreate and passed to the
            // presenter.
            fragment.arguments = getBundle(title, categories, imageUrl, fontTheme)

            return fragment
        }
    }
}
