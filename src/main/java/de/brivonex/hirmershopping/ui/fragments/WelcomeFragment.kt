/*
 * Shows the welcome screen and acts as the WelcomeInteractor for its presenter. The layout is
 * bound to the presenter, which receives the fragment in createPresenter and can call back
 * onOpenMyAccount. That call leaves the welcome screen by starting MainActivity with the account
 * flag set and then finishing the hosting activity.
 */
package de.brivonex.hirmershopping.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.renvivex.mvplib.view.MVPFragment
import de.brivonex.hirmershopping.databinding.FragmentWelcomeBinding
import de.brivonex.hirmershopping.presenter.WelcomePresenter
import de.brivonex.hirmershopping.ui.activities.MainActivity

class WelcomeFragment : MVPFragment<WelcomePresenter>(), WelcomePresenter.WelcomeInteractor {

    companion object {
        /*--------------------------------------------------------------------------------------------*
         *                                     CREATE FRAGMENT                                        *
         *--------------------------------------------------------------------------------------------*/

        /**
         * Create Fragment.
         */
        fun getInstance(): WelcomeFragment {
            // Takes no arguments, since the fragment needs no data passed in.
            return WelcomeFragment()
        }
    }

    /*--------------------------------------------------------------------------------------------*
     *                                    MVP - IMPLEMENTATION                                    *
     *--------------------------------------------------------------------------------------------*/

    /**
     * Create View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Bind view
        val binding = FragmentWelcomeBinding.inflate(inflater, container, false).apply {
            this.presenter = mPresenter
        }

        // Return root view
        return binding.root
    }

    /**
     * Create Presenter
     */
    override fun createPresenter(): WelcomePresenter {
        // The fragment passes itself as the WelcomeInteractor, which is how the presenter reaches
        // onOpenMyAccount.
        return WelcomePresenter(this)
    }

    /*--------------------------------------------------------------------------------------------*
     *                                   FOR WELCOME INTERACTOR                                   *
     *--------------------------------------------------------------------------------------------*/

    override fun onOpenMyAccount() {
        val intent = Intent(activity, MainActivity::class.java)
        // Sets the boolean extra under MainActivity's LINK_MY_ACCOUNT key to true, for
        // MainActivity to read.
        intent.putExtra(MainActivity.LINK_MY_ACCOUNT, true)
        startActivity(intent)
        // Finishing the hosting activity after the start removes the welcome screen from the back
        // stack, so Back from MainActivity does not return here; with no activity attached nothing
        // is finished.
        activity?.finish()
    }
}
