/*
 * Drives the logged-out account screen: login with a typed customer id and password, login through
 * a biometric prompt using stored credentials, and links to registration, password reset and the
 * men card overview. When the user is already logged in, onResume forwards that state to
 * MainActivity. Otherwise it offers biometric login only when stored credentials exist and
 * BiometricHelper allows it, and then asks the handler to check permissions. Both login paths run
 * UserRepository.logIn through doInBackground and meet in onLoginRequestSuccess, where an empty
 * result means success and any other string is error text for a dialog. Success goes to the
 * LoginListener, or to MainActivity when there is none.
 */
package de.brivonex.hirmershopping.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.databinding.ObservableBoolean

import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import de.renvivex.mvplib.util.ObservableString
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.app.AnalyticsHelper
import de.brivonex.hirmershopping.networking.Constants
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.fragments.AccountLoggedOutFragment
import de.brivonex.hirmershopping.utils.BiometricHelper
import de.brivonex.hirmershopping.utils.DialogHelper
import de.brivonex.hirmershopping.utils.UserRepository

import timber.log.Timber

/**
 * Handle all things for user account fragment, such as for user data
 */
class AccountLoggedOutFragmentPresenter(private val mLoginListener: AccountLoggedOutFragment.LoginListener?, private val mDialogFragment: AccountLoggedOutFragment?, private val mBiometricsHandler: IBiometricsHandler) : BasePresenter() {

    /**
     * Supplied by the host; it requests permissions and provides the fragment that the biometric
     * prompt is attached to.
     */
    interface IBiometricsHandler {
        fun checkAndRequestPermissions()
        fun getAccountLoggedOutFragment(): AccountLoggedOutFragment
    }

    @MVPInject
    var mUserRepository: UserRepository? = null

    /**
     * Set by startBiometricAuthentication and null until a prompt starts; the error callbacks and
     * onPause cancel it.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Defines if biometric login is available
     */
    @JvmField
    var mBiometricLoginAvailable = ObservableBoolean(false)

    /**
     *
     * Bound customer id value.
     */
    @JvmField
    var mCustomerId = ObservableString()

    /**
     *
     * Bound password value.
     */
    @JvmField
    var mCustomerPassword = ObservableString()

    override fun onPresenterCreated() {
        super.onPresenterCreated()

        // Injection happens only when a context is attached, so mUserRepository can stay null.
        context?.let { MVPInjector.inject(it, this) }
    }

    override fun onResume() {
        super.onResume()

        context?.let { c ->
            mUserRepository?.let { userRepo ->
                if (userRepo.isLoggedIn(c)) {
                    // Already logged in: clears loading and lets MainActivity switch to the
                    // logged-in view.
                    onLoginStateChanged()
                } else {
                    // Without stored credentials no biometric option is offered, whatever the
                    // device supports.
                    val loginCredsData = userRepo.getLoginCredsData(context)
                    if (loginCredsData == null) {
                        mBiometricLoginAvailable.set(false)
                    } else {
                        // check if biometric login is available
                        if (BiometricHelper.isBiometricLoginOptionAvailable(c, userRepo)) {
                            mBiometricLoginAvailable.set(true)
                            // Only the permission check starts here; the prompt itself starts
                            // through startBiometricAuthentication.
                            checkBiometricPermissions()
                        } else {
                            mBiometricLoginAvailable.set(false)
                        }
                    }
                }
            }

            // hide the account item in the header
            if (c is MainActivity) {
                c.setAccountItemVisibility(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a prompt still on screen when the fragment pauses; with no prompt started this
        // does nothing.
        biometricPrompt?.cancelAuthentication()
    }

    fun startBiometricAuthentication() {

        // Every UI reaction is posted to the main looper, and each toast is skipped when no
        // context is attached.
        val authenticationCallback: BiometricPrompt.AuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

                Timber.d(errString.toString())

                // Negative button and user cancel show no toast, no-biometrics shows the
                // unavailable text, and every other code shows the generic error; all codes except
                // user cancel also cancel the prompt.
                when (errorCode) {
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        biometricPrompt?.cancelAuthentication()
                    }
                    BiometricPrompt.ERROR_USER_CANCELED -> {}
                    // Lockout after too many tries gets the generic error toast before the prompt
                    // is cancelled.
                    BiometricPrompt.ERROR_LOCKOUT -> {
                        // too many tries
                        Handler(Looper.getMainLooper()).post {
                            context?.let { context ->
                                Toast.makeText(context, context.getString(R.string.biometric_error), Toast.LENGTH_SHORT).show()
                            }
                        }
                        biometricPrompt?.cancelAuthentication()
                    }
                    // These codes get exactly the same toast and cancel as the else branch below.
                    BiometricPrompt.ERROR_HW_UNAVAILABLE, BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_UNABLE_TO_PROCESS, BiometricPrompt.ERROR_NO_SPACE, BiometricPrompt.ERROR_TIMEOUT, BiometricPrompt.ERROR_VENDOR, BiometricPrompt.ERROR_LOCKOUT_PERMANENT, BiometricPrompt.ERROR_HW_NOT_PRESENT, BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
                        Handler(Looper.getMainLooper()).post {
                            context?.let { context ->
                                Toast.makeText(context, context.getString(R.string.biometric_error), Toast.LENGTH_SHORT).show()
                            }
                        }
                        biometricPrompt?.cancelAuthentication()
                    }
                    // The device has no enrolled biometrics, so a different text is shown.
                    BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                        Handler(Looper.getMainLooper()).post {
                            context?.let { context ->
                                Toast.makeText(context, context.getString(R.string.biometric_unavailable), Toast.LENGTH_SHORT).show()
                            }
                        }
                        biometricPrompt?.cancelAuthentication()
                    }
                    else -> {
                        Handler(Looper.getMainLooper()).post {
                            context?.let { context ->
                                Toast.makeText(context, context.getString(R.string.biometric_error), Toast.LENGTH_SHORT).show()
                            }
                        }
                        biometricPrompt?.cancelAuthentication()
                    }
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // The credential login is started from the main looper through a post.
                Handler(Looper.getMainLooper()).post { onBiometricLogin() }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // A non-matching attempt only shows a retry hint; the prompt is not cancelled
                // here.
                Handler(Looper.getMainLooper()).post {
                    context?.let { context ->
                        Toast.makeText(context, context.getString(R.string.biometric_again), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // The helper returns the prompt it started, and keeping it allows onPause and the
        // callbacks to cancel it.
        biometricPrompt = BiometricHelper.startBiometricPromptAuthentication(mBiometricsHandler.getAccountLoggedOutFragment(), authenticationCallback)
    }

    private fun checkBiometricPermissions() {
       mBiometricsHandler.checkAndRequestPermissions()
    }

    /**
     * Automatically logs in the user using Biometrics
     */
    private fun onBiometricLogin() {
        // Credentials are read again at login time; if none are stored, or either part is not a
        // String, nothing happens and loading stays unset.
        context?.let { c ->
            mUserRepository?.let { userRepo ->
                userRepo.getLoginCredsData(c)?.let { loginCreds ->
                    if (loginCreds.first is String && loginCreds.second is String) {
                        Timber.d("Trying to log in using %s", loginCreds.first)

                        // start actual login
                        mLoading.set(true)

                        // The repository result goes to onLoginRequestSuccess; on error, loading
                        // is cleared and the dialog dismissed without any message.
                        doInBackground(486516985) { userRepo.logIn(c, loginCreds.first as String, loginCreds.second as String) }
                                .addOnSuccess { loginResponse -> onLoginRequestSuccess(loginResponse) }
                                .addOnError { throwable ->
                                    mLoading.set(false)

                                    Timber.e("UserRepository failed: %s", throwable.message)
                                    throwable.printStackTrace()

                                    // Dismissal is posted to the main looper because the error
                                    // callback may not run there.
                                    mDialogFragment?.let {
                                        Handler(Looper.getMainLooper()).post {
                                            mDialogFragment.dismiss()
                                        }
                                    }
                                }
                                .execute()
                    }
                }
            }
        }
    }

    /**
     * Start the login with given credentials.
     */
    fun onClickLogin() {
        context?.let { c ->
            Timber.d("Trying to log in using %s", mCustomerId.get())

            // close keyboard
            closeKeyboard()

            val customerId: String? = mCustomerId.get()
            // An empty id stops before any request or loading state; the password is not checked
            // at this point.
            if (customerId.isNullOrEmpty()) {
                // show error message
                Handler(Looper.getMainLooper()).post { DialogHelper.showLoginErrorDialog(c, c.getString(R.string.error_user_input)) }
            } else {
                // The tap is logged only when a non-empty id passed the check.
                AnalyticsHelper.getInstance().logTapLogin()

                // start actual login
                mLoading.set(true)

                // Perform login request in background thread
                doInBackground(486416884) {
                    // Both fields are read again on the worker thread, so they may differ from the
                    // id checked above. If either is null, or no repository is there, the block
                    // returns an error message, so no login is reported.
                    val id = mCustomerId.get()
                    val password = mCustomerPassword.get()

                    if (id != null && password != null) {
                        // Both values are trimmed, e.g. " abc\n" sends "abc"; the repository's
                        // returned string becomes the job result, where empty means success.
                        return@doInBackground mUserRepository?.logIn(c, id.trim { it <= ' ' }, password.trim { it <= ' ' })
                            ?: c.getString(R.string.error_general)
                    }
                    c.getString(R.string.error_user_input)
                }.addOnSuccess { loginResponse ->
                     onLoginRequestSuccess(loginResponse)
                }.addOnError { throwable ->
                    mLoading.set(false)

                    Timber.e("UserRepository failed: %s", throwable.message)
                    throwable.printStackTrace()

                    mDialogFragment?.let {
                        Handler(Looper.getMainLooper()).post {
                            mDialogFragment.dismiss()
                        }
                    }
                }.execute()
            }
        }
    }

    /**
     * Loading is cleared first on every result; a null or empty errorMsg counts as success, any
     * other text as an error.
     */
    private fun onLoginRequestSuccess(errorMsg: String?) {
        mLoading.set(false)

        context?.let { c ->
            mUserRepository?.let { userRepo ->
                if (TextUtils.isEmpty(errorMsg)) {
                    Handler(Looper.getMainLooper()).post {
                        // After a successful login, users whose biometric login is disabled are
                        // shown the biometric setting dialog.
                        if (BiometricHelper.isBiometricLoginDisabled(c, userRepo)) {
                            BiometricHelper.showBiometricSettingDialog(c, userRepo)
                        }

                        // Without a listener the login is reported to MainActivity; with one, the
                        // listener is told and the dialog is closed.
                        if (mLoginListener == null) {
                            (c as? MainActivity)?.onLoginStatusChanged()
                        } else {
                            mLoginListener.onUserLoggedIn()

                            // close dialog if present
                            mDialogFragment?.dismiss()
                        }
                    }
                } else {
                    // display error message
                    Handler(Looper.getMainLooper()).post {
                        // timeout is shown as connection error
                        if (errorMsg == c.getString(R.string.error_timeout)) {
                            // Matched by exact text against the timeout string, so only that
                            // message gets the connection dialog.
                            DialogHelper.showConnectionErrorDialog(c, errorMsg)
                        } else {
                            DialogHelper.showLoginErrorDialog(c, errorMsg)
                        }
                    }
                }
            }
        }
    }

    fun onClickNewAccount() {
        (context as? MainActivity)?.let { mainActivity ->
            AnalyticsHelper.getInstance().logTapRegister()
            // The registration address is the site base URL followed by the registration path.
            val url = Constants.getWebsiteBaseUrl(mainActivity) + Constants.URL_PATH_WEB_ACCOUNT_REGISTRATION
            mainActivity.openNewUrl(url, false)

            // close dialog if present
            mDialogFragment?.dismiss()
        }
    }

    fun onClickMenCardOverview() {
        (context as? MainActivity)?.openMenCardOverview()
    }

    fun onClickPasswordForgotten() {
        (context as? MainActivity)?.let { mainActivity ->
            AnalyticsHelper.getInstance().logTapForgotPassword()
            // Built the same way as the registration URL, with the password-reset path.
            val url = Constants.getWebsiteBaseUrl(mainActivity) + Constants.URL_PATH_WEB_ACCOUNT_FORGOTTEN_PWD
            mainActivity.openNewUrl(url, false)

            // close dialog if present
            mDialogFragment?.dismiss()
        }
    }

    /**
     * The status change is posted so MainActivity handles it after this call returns.
     */
    private fun onLoginStateChanged() {
        mLoading.set(false)

        (context as? MainActivity)?.let { mainActivity -> Handler().post { mainActivity.onLoginStatusChanged() } }
    }

    /**
     * Closes the keyboard programmatically
     */
    private fun closeKeyboard() {
        (context as? MainActivity)?.let { mainActivity ->
            val view: View? = mainActivity.currentFocus
            // Without a focused view there is no window token to hide the keyboard from, so
            // nothing happens.
            if (view != null) {
                val inputMgr: InputMethodManager = mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 hides the keyboard with no extra hide conditions.
                inputMgr.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
