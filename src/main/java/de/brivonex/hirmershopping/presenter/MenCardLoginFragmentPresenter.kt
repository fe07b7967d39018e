/*
 * Runs a login dialog where the user either types a customer id and password or passes a biometric
 * prompt that replays the credentials saved by an earlier login. onResume decides whether the
 * biometric option is offered. Both paths call UserRepository.logIn on a background task, where an
 * empty returned string means success and any other string is the error message to show. On
 * success a given listener is notified and the dialog dismissed; without a listener MainActivity
 * is told the login status changed. The observable fields are bound to the view, and
 * biometricPrompt is kept so that onPause and the prompt callbacks can cancel it.
 */
package de.brivonex.hirmershopping.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import de.renvivex.mvplib.presenter.MVPPresenter
import de.renvivex.mvplib.util.ObservableString
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.networking.Constants
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.fragments.MenCardLoginFragment
import de.brivonex.hirmershopping.ui.fragments.MenCardLoginFragment.MenCardLoginListener
import de.brivonex.hirmershopping.utils.BiometricHelper
import de.brivonex.hirmershopping.utils.DialogHelper
import de.brivonex.hirmershopping.utils.UserRepository
import timber.log.Timber

/**
 * A null listener means the dialog was opened by MainActivity, so login success is then reported
 * to the activity instead; the handler is the host that checks permissions and supplies the
 * fragment for the prompt.
 */
class MenCardLoginFragmentPresenter(private val mMenCardLoginListener: MenCardLoginListener?, private val mMenCardLoginDialog: MenCardLoginFragment?, private val mBiometricsHandler: IBiometricsHandler) : MVPPresenter() {

    // region Objects
    @MVPInject
    var mUserRepository: UserRepository? = null
    /**
     * Null until onClickBiometricLogin starts a prompt, and replaced each time it does.
     */
    private var biometricPrompt: BiometricPrompt? = null
    // endregion

    // region Observed Variables
    // Login
    @JvmField
    var mCustomerId = ObservableString()
    /**
     * Trimmed before it is sent, like the customer id.
     */
    @JvmField
    var mCustomerPassword = ObservableString()
    /**
     * Starts false, so the biometric option stays hidden until onResume has checked the stored
     * credentials and device support.
     */
    @JvmField
    var mBiometricLoginAvailable = ObservableBoolean(false)
    // endregion

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        // Fills mUserRepository; if there is no context it stays null, and then onResume and both
        // login paths do nothing, since each runs inside mUserRepository?.let.
        if (context != null) MVPInjector.inject(context, this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a login that happened while the dialog was in the background is
        // picked up here.
        getContext()?.let { context ->
            mUserRepository?.let { userRepository ->
                // Check login
                if (userRepository.isLoggedIn(context)) {
                    // An already logged-in user has nothing to do here, so the dialog closes at
                    // once.
                    onCancel()
                } else {
                    // User has not logged in yet
                    val loginCredsData = userRepository.getLoginCredsData(context)
                    // Null saved credentials mean there is nothing for a biometric login to
                    // replay, so the option is hidden.
                    if (loginCredsData == null) {
                        // User has not logged in once in this app, yet. Hide login with biometric data
                        mBiometricLoginAvailable.set(false)
                    } else {
                        // Show login using biometric data if available
                        val isBiometricLoginOptionAvailable = BiometricHelper.isBiometricLoginOptionAvailable(context, userRepository)
                        if (isBiometricLoginOptionAvailable) {
                            mBiometricLoginAvailable.set(true)
                            // The permission request is made only when the option is shown.
                            checkBiometricPermissions()
                        } else {
                            mBiometricLoginAvailable.set(false)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a running prompt so it does not outlive the paused screen; does nothing if no
        // prompt was started.
        biometricPrompt?.cancelAuthentication()
    }

    /**
     * Checks permission for Biometrics
     */
    private fun checkBiometricPermissions() {
        mBiometricsHandler.checkAndRequestPermissions()
    }

    fun onLogin() {
        // Only the customer id is logged; the password is not.
        Timber.d("Trying to log in using %s", mCustomerId.get())

        // Check for input data
        if (mCustomerId.get().isNullOrEmpty() || mCustomerPassword.get().isNullOrEmpty()) {
            // Shown on the main looper; the method returns before any network call.
            Handler(Looper.getMainLooper()).post {
                context?.let {
                    DialogHelper.showLoginErrorDialog(it, it.getString(R.string.error_user_input))
                }
            }
            return
        }

        // Try to login using given credentials
        val context = context ?: return
        // The task's String result is the error text from logIn. Trimming with it <= ' ' strips
        // spaces and control characters from both ends, so " 12345\n" becomes "12345", and a null
        // field is sent as "".
        mUserRepository?.let { userRepository ->
            doInBackground<String>(153264859) {
                // Do login request
                userRepository.logIn(context, mCustomerId.get()?.trim { it <= ' ' } ?: "", mCustomerPassword.get()?.trim { it <= ' ' } ?: "")
            }.addOnSuccess { errorMessage ->
                // Only continue if the context is MainActivity
                if (context !is MainActivity) return@addOnSuccess

                // Check success of login request
                if (errorMessage.isEmpty()) {
                    // Success

                    // If user has disabled login option for biometric data, show this user a dialog to re-activate the login option
                    if (BiometricHelper.isBiometricLoginDisabled(context, userRepository)) {
                        // Shown directly from the success callback; the biometric path shows the
                        // same dialog inside its posted block instead.
                        BiometricHelper.showBiometricSettingDialog(context, userRepository)
                    }

                    // Update UI
                    Handler(Looper.getMainLooper()).post {
                        // Depending on source:
                        // - with a listener, inform it about the login and dismiss this dialog
                        // - otherwise, call MainActivity to reload the UI with the logged in user

                        if (mMenCardLoginListener != null) {
                            // MenCardLoginFragment was created by fragment
                            mMenCardLoginListener.onUserLoggedIn()
                            // The listener is informed before the dialog goes away.
                            mMenCardLoginDialog?.dismiss()
                        } else {
                            // MenCardLoginFragment was created by MainActivity
                            context.onLoginStatusChanged()
                        }
                    }
                } else {
                    // There was a server error
                    Handler(Looper.getMainLooper()).post {
                        // A timeout is recognised only by exact equality with the localized
                        // timeout string: that text opens the connection error dialog, and any
                        // other non-empty text opens the login error dialog.
                        if (errorMessage == context.getString(R.string.error_timeout)) {
                            DialogHelper.showConnectionErrorDialog(context, errorMessage)
                        } else {
                            DialogHelper.showLoginErrorDialog(context, errorMessage)
                        }
                    }
                }
            }.addOnError { cause ->
                Timber.e("UserRepository failed: %s", cause.message)
                // An exception only closes the dialog and shows no message; with no dialog
                // reference, nothing visible happens.
                cause.printStackTrace()
                // Dismiss this DialogFragment
                if (mMenCardLoginDialog != null) {
                    Handler(Looper.getMainLooper()).post {
                        mMenCardLoginDialog.dismiss()
                    }
                }
            }.execute()
        }
    }

    /**
     * Returns null when there is no dialog.
     */
    fun onCancel() = mMenCardLoginDialog?.dismiss()

    fun onClickNewAccount(): Unit? {
        val context = getContext()
        // Opens base URL plus registration path only when the context is a MainActivity, so the
        // result is null otherwise; the dialog is dismissed in both cases.
        val result = (context as? MainActivity)?.openNewUrl(Constants.getWebsiteBaseUrl(context) + Constants.URL_PATH_WEB_ACCOUNT_REGISTRATION, false)
        mMenCardLoginDialog?.dismiss()
        return result
    }

    fun onClickPasswordForgotten(): Unit? {
        val context = getContext()
        // Same pattern as onClickNewAccount, with the forgotten-password path.
        val result = (context as? MainActivity)?.openNewUrl(Constants.getWebsiteBaseUrl(context) + Constants.URL_PATH_WEB_ACCOUNT_FORGOTTEN_PWD, false)
        mMenCardLoginDialog?.dismiss()
        return result
    }

    fun onClickBiometricLogin() {
        // Errors end the prompt, with a toast for every error except user and negative-button
        // cancels; a failed match only asks the user to retry.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Timber.d(errString.toString())
                when (errorCode) {
                    // These hardware, lockout, timeout and vendor errors get the generic biometric
                    // error toast.
                    BiometricPrompt.ERROR_HW_UNAVAILABLE, BiometricPrompt.ERROR_UNABLE_TO_PROCESS, BiometricPrompt.ERROR_TIMEOUT, BiometricPrompt.ERROR_NO_SPACE, BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_VENDOR, BiometricPrompt.ERROR_LOCKOUT_PERMANENT, BiometricPrompt.ERROR_HW_NOT_PRESENT, BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
                        Handler(Looper.getMainLooper()).post {
                            getContext()?.let { Toast.makeText(it, it.getString(R.string.biometric_error), Toast.LENGTH_SHORT).show() }
                        }
                        biometricPrompt?.cancelAuthentication()
                    }
                    // A user cancel is left silent on purpose.
                    BiometricPrompt.ERROR_USER_CANCELED -> {
                    }
                    // No enrolled biometrics gets its own "unavailable" toast rather than the
                    // generic error.
                    BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                        Handler(Looper.getMainLooper()).post {
                            getContext()?.let { Toast.makeText(it, it.getString(R.string.biometric_unavailable), Toast.LENGTH_SHORT).show() }
                        }
                        biometricPrompt?.cancelAuthentication()
                    }
                    // The prompt's negative button closes it without a message.
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        biometricPrompt!!.cancelAuthentication()
                    }
                    else -> {
                        // Any code not listed above is handled like the generic errors.
                        Handler(Looper.getMainLooper()).post {
                            getContext()?.let { Toast.makeText(it, it.getString(R.string.biometric_error), Toast.LENGTH_SHORT).show() }
                        }
                        biometricPrompt?.cancelAuthentication()
                    }
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Moves to the main thread, then replays the saved credentials through
                // onBiometricLogin.
                Handler(Looper.getMainLooper()).post { this@MenCardLoginFragmentPresenter.onBiometricLogin() }
            }

            override fun onAuthenticationFailed() {
                // A failed match leaves the prompt open; the toast only asks the user to try
                // again.
                super.onAuthenticationFailed()
                Handler(Looper.getMainLooper()).post {
                    getContext()?.let { Toast.makeText(it, it.getString(R.string.biometric_again), Toast.LENGTH_SHORT).show() }
                }
            }
        }

        // The host's fragment is cast to Fragment, and the returned prompt is kept for
        // cancellation.
        biometricPrompt = BiometricHelper.startBiometricPromptAuthentication(mBiometricsHandler.getMenCardLoginFragment() as Fragment, callback)
    }

    private fun onBiometricLogin() {
        val context = getContext() ?: return
        mUserRepository?.let { userRepository ->
            val loginCredsData = userRepository.getLoginCredsData(context)
            // Both parts of the saved pair must be Strings; otherwise no request is made and
            // nothing is shown.
            if (loginCredsData != null && loginCredsData.first is String && loginCredsData.second is String) {
                Timber.d("Trying to log in using %s", loginCredsData.first)

                // Try to login using given credentials
                doInBackground<String>(486516985) {
                    // Do login request
                    userRepository.logIn(context, loginCredsData.first as String, loginCredsData.second as String)
                }.addOnSuccess { errorMessage ->
                    onLoginRequestSuccess(errorMessage)
                }.addOnError { cause ->
                    Timber.e("UserRepository failed: %s", cause.message)
                    // Same handling as a failed manual login: the dialog is dismissed with no
                    // message.
                    cause.printStackTrace()
                    // Dismiss this DialogFragment
                    if (mMenCardLoginDialog != null) {
                        Handler(Looper.getMainLooper()).post {
                            mMenCardLoginDialog.dismiss()
                        }
                    }
                }.execute()
            }
        }
    }

    /**
     * Result handler for the biometric path. Unlike the manual path, it accepts any context and
     * checks for MainActivity only in the branch without a listener.
     */
    private fun onLoginRequestSuccess(errorMessage: String) {
        val context = getContext() ?: return
        mUserRepository?.let { userRepository ->
            // Check success of login request
            if (errorMessage.isEmpty()) {
                // Success
                Handler(Looper.getMainLooper()).post {
                    // If user has disabled login option for biometric data, show this user a dialog to re-activate the login option
                    if (BiometricHelper.isBiometricLoginDisabled(context, userRepository)) {
                        BiometricHelper.showBiometricSettingDialog(context, userRepository)
                    }

                    // Depending on source:
                    // - with a listener, inform it about the login and dismiss this dialog
                    // - otherwise, call MainActivity to reload the UI with the logged in user

                    if (mMenCardLoginListener != null) {
                        // MenCardLoginFragment was created by another fragment
                        mMenCardLoginListener.onUserLoggedIn()
                        mMenCardLoginDialog?.dismiss()
                    } else {
                        // Only continue if the context is MainActivity
                        if (context is MainActivity) {
                            // MenCardLoginFragment was created by MainActivity
                            context.onLoginStatusChanged()
                        }
                    }
                }
            } else {
                // There was a server error
                Handler(Looper.getMainLooper()).post {
                    // Same exact-text timeout check as the manual login.
                    if (errorMessage == context.getString(R.string.error_timeout)) {
                        DialogHelper.showConnectionErrorDialog(context, errorMessage)
                    } else {
                        DialogHelper.showLoginErrorDialog(context, errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host so the presenter can ask for biometric permissions and get the
     * fragment the prompt is attached to.
     */
    interface IBiometricsHandler {
        fun checkAndRequestPermissions()
        fun getMenCardLoginFragment(): MenCardLoginFragment?
    }
}
