/*
 * Shows the screen for a logged-in account. The fragment creates its own
 * AccountLoggedInFragmentPresenter and, when the view is built, inflates the data-bound layout and
 * gives that presenter to the binding, so the layout's bindings work against it.
 */
package de.brivonex.hirmershopping.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import de.renvivex.mvplib.view.MVPFragment
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.databinding.FragmentAccountLoggedInBinding
import de.brivonex.hirmershopping.presenter.AccountLoggedInFragmentPresenter

class AccountLoggedInFragment : MVPFragment<AccountLoggedInFragmentPresenter>() {

    override fun createPresenter(): AccountLoggedInFragmentPresenter = AccountLoggedInFragmentPresenter()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<FragmentAccountLoggedInBinding>(inflater, R.layout.fragment_account_logged_in, container, false)
        // The presenter is set before the root is returned, so the binding has it when the view is
        // first laid out.
        binding.presenter = mPresenter
        return binding.root
    }
}
