package de.brivonex.hirmershopping.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.turingtechnologies.materialscrollbar.AlphabetIndicator
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.databinding.FragmentBrandSelectionBinding
import de.brivonex.hirmershopping.logic.ICategory
import de.brivonex.hirmershopping.presenter.BrandSelectionPresenter

/**
 * This shows the brand list with an alphabet indicator linked to the scroll bar.
 */
class BrandSelectionFragment : BaseSelectionFragment<BrandSelectionPresenter>() {

    /**
     * The presenter starts empty. Its data arrives from the arguments in
     * BaseSelectionFragment.onCreate.
     */
    override fun createPresenter() = BrandSelectionPresenter()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding =  DataBindingUtil.inflate<FragmentBrandSelectionBinding>(inflater, R.layout.fragment_brand_selection, container, false)
        binding.presenter = mPresenter
        // link the scroll with the slide ruler
        binding.scrollBar.setIndicator(AlphabetIndicator(context), true)
        // return the current view
        return binding.root
    }

    companion object {

        /**
         * Get an instance of the BrandSelectionFragment with the given arguments.
         *
         * @param title The title to set.
         * @param categories The categories to list.
         * @param imageUrl The image url which should be loaded on the toolbar
         * @param fontTheme The font theme to set.
         * @return The created fragment with the given arguments.
         */
        @JvmStatic
        fun getInstance(title: String?, categories: ArrayList<ICategory>, imageUrl: String?, fontTheme: String?): BaseSelectionFragment<*> {
            // The data goes into the arguments so that onCreate can hand it to the presenter.
            // Arguments are also restored when the fragment is recreated.
            val fragment = BrandSelectionFragment()
            fragment.arguments = getBundle(title, categories, imageUrl, fontTheme)

            return fragment
        }
    }
}
