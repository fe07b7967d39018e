/*
 * Shows the men card login as a dialog fragment and serves as the biometrics handler for its
 * presenter. A caller builds it through getInstance with a login listener; createPresenter passes
 * that listener and the fragment itself to the presenter, and the layout is bound to that
 * presenter. When asked, checkAndRequestPermissions requests the biometric permission, and
 * onRequestPermissionsResult turns the presenter's biometric login flag off if the user refuses.
 */
package de.brivonex.hirmershopping.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import de.renvivex.mvplib.view.MVPDialogFragment
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.databinding.FragmentMenCardLoginBinding
import de.brivonex.hirmershopping.presenter.MenCardLoginFragmentPresenter

class MenCardLoginFragment : MVPDialogFragment<MenCardLoginFragmentPresenter>(), MenCardLoginFragmentPresenter.IBiometricsHandler {

    companion object {

        /**
         * Identifies this fragment's biometric permission request so onRequestPermissionsResult
         * can tell its answer apart from other requests.
         */
        private const val BIOMETRIC_PERMISSION_REQUEST_CODE = 1350

        /*--------------------------------------------------------------------------------------------*
         *                                     CREATE FRAGMENT                                        *
         *--------------------------------------------------------------------------------------------*/

        /**
         * Create Fragment.
         */
        fun getInstance(menCardLoginListener: MenCardLoginListener?): MenCardLoginFragment {
            val menCardLoginFragment = MenCardLoginFragment()
            // The listener is stored only in this field, and createPresenter reads it, so the
            // presenter gets whatever listener is stored when it is created; null is accepted.
            menCardLoginFragment.mMenCardLoginListener = menCardLoginListener
            return menCardLoginFragment
        }
    }

    /*--------------------------------------------------------------------------------------------*
     *                                           VARS                                             *
     *--------------------------------------------------------------------------------------------*/

    private var mMenCardLoginListener: MenCardLoginListener? = null

    /*--------------------------------------------------------------------------------------------*
     *                                    MVP - IMPLEMENTATION                                    *
     *--------------------------------------------------------------------------------------------*/

    /**
     * Create View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Bind view
        val binding = DataBindingUtil.inflate<FragmentMenCardLoginBinding>(inflater, R.layout.fragment_men_card_login, container, false).apply {
            this.presenter = mPresenter
        }

        // Return root view
        return binding.root
    }

    /**
     * Create Presenter
     */
    override fun createPresenter(): MenCardLoginFragmentPresenter {
        // The fragment fills both remaining parameters itself; one of them is the
        // IBiometricsHandler it implements below.
        return MenCardLoginFragmentPresenter(mMenCardLoginListener, this, this)
    }

    /*--------------------------------------------------------------------------------------------*
     *                          IMPLEMENTS FOR BIOMETRICS HANDLER                                 *
     *--------------------------------------------------------------------------------------------*/

    /**
     * Check and request permissions.
     */
    override fun checkAndRequestPermissions() {
        val context = context
        // USE_BIOMETRIC exists only from API 28 (P), so older devices skip the request, as does a
        // fragment that is not attached and has no context.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P && context != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult under
                // BIOMETRIC_PERMISSION_REQUEST_CODE.
                requestPermissions(arrayOf(Manifest.permission.USE_BIOMETRIC), BIOMETRIC_PERMISSION_REQUEST_CODE)
            }
        }
    }

    /**
     * Request permissions result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Super runs first so the base class still sees every result; the check below then reacts
        // only to this fragment's own request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST_CODE) {
            // Only index 0 is read because exactly one permission was requested.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Only a denial changes state, turning biometric login off on the presenter; a
                // grant, or a cancelled request with no results, leaves the flag as it was.
                mPresenter.mBiometricLoginAvailable.set(false)
            }
        }
    }

    /**
     * Returns the fragment itself, so code holding only the handler interface can reach the
     * concrete fragment.
     */
    override fun getMenCardLoginFragment(): MenCardLoginFragment {
        return this
    }

    /*--------------------------------------------------------------------------------------------*
     *                                     MEN CARD LOGIN LISTENER                                *
     *--------------------------------------------------------------------------------------------*/

    /**
     * Men Card Login Listener
     */
    interface MenCardLoginListener {

        /**
         * User has logged in.
         */
        fun onUserLoggedIn()
    }
}
