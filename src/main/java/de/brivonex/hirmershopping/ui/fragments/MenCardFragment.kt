/*
 * Shows the men card screen: the fragment inflates its data-bound layout and hands the presenter
 * it creates to that layout, so what the screen shows and does goes through the presenter rather
 * than the fragment.
 */
package de.brivonex.hirmershopping.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.renvivex.mvplib.view.MVPFragment
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.databinding.FragmentMenCardBinding
import de.brivonex.hirmershopping.presenter.MenCardPresenter

class MenCardFragment : MVPFragment<MenCardPresenter>() {

    /*--------------------------------------------------------------------------------------------*
     *                                    MVP - IMPLEMENTATION                                    *
     *--------------------------------------------------------------------------------------------*/

    /**
     * Create View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Bind view
        val binding = DataBindingUtil.inflate<FragmentMenCardBinding>(inflater, R.layout.fragment_men_card, container, false).apply {
            // mPresenter comes from the MVPFragment base class, and the layout's presenter
            // variable is set before the root is returned so the bound expressions find it.
            this.presenter = mPresenter
        }

        // Return root view
        return binding.root
    }

    /**
     * Create Presenter
     */
    override fun createPresenter(): MenCardPresenter {
        return MenCardPresenter()
    }

}
