/*
 * Shows the logged-out account state as a dialog fragment whose data-bound layout is driven by
 * AccountLoggedOutFragmentPresenter. The fragment passes its login listener to the presenter, and
 * passes itself twice, once as the biometrics handler, so the presenter can ask it to check the
 * biometric permission and can reach the fragment. A denied permission answer turns off the
 * presenter's biometric-login flag. getInstance stores the listener on the new instance, and
 * createPresenter reads it later.
 */
package de.brivonex.hirmershopping.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import de.renvivex.mvplib.view.MVPDialogFragment
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.databinding.FragmentAccountLoggedOutBinding
import de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter

class AccountLoggedOutFragment : MVPDialogFragment<AccountLoggedOutFragmentPresenter>(),
    AccountLoggedOutFragmentPresenter.IBiometricsHandler {

    /**
     * The listener receiving events for the actions of this login dialog.
     */
    private var mLoginListener : LoginListener? = null

    /**
     * Tags the biometric request, so onRequestPermissionsResult can tell its answer apart from
     * other permission results.
     */
    private val BIOMETRIC_PERMISSION_REQUEST_CODE = 1350

    /**
     * The listener is read only once, here, so it must be set before the presenter is created;
     * assigning it afterwards never reaches the presenter.
     */
    override fun createPresenter(): AccountLoggedOutFragmentPresenter =
        AccountLoggedOutFragmentPresenter(this.mLoginListener, this, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<FragmentAccountLoggedOutBinding>(inflater, R.layout.fragment_account_logged_out, container, false)
        binding.presenter = mPresenter
        return binding.root
    }

    override fun checkAndRequestPermissions() {
        val ctx = context

        // USE_BIOMETRIC is checked only from API 28 (P) on, and only while the fragment has a
        // context; otherwise, or when the permission is already granted, nothing is requested.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && ctx != null) {
            if(ContextCompat.checkSelfPermission(ctx, Manifest.permission.USE_BIOMETRIC)
                != PackageManager.PERMISSION_GRANTED
            ) { // no permission
                // request it
                requestPermissions(arrayOf<String>(Manifest.permission.USE_BIOMETRIC), BIOMETRIC_PERMISSION_REQUEST_CODE)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == BIOMETRIC_PERMISSION_REQUEST_CODE) { // answer to our permission request
            // Only an explicit denial turns biometric login off; an empty result array, as with an
            // interrupted request, leaves the flag unchanged.
            if(grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // user denied permission; disable biometric login
                mPresenter.mBiometricLoginAvailable.set(false)
            }
        }
    }

    interface LoginListener {
        /**
         * Called when the user logged in.
         */
        fun onUserLoggedIn()
    }

    override fun getAccountLoggedOutFragment(): AccountLoggedOutFragment = this

    companion object {


        fun getInstance(loginListener: LoginListener?): AccountLoggedOutFragment {
            val accountLoggedOutFragment = AccountLoggedOutFragment()
            accountLoggedOutFragment.mLoginListener = loginListener
            return accountLoggedOutFragment
        }
    }
}
