package de.brivonex.hirmershopping.presenter

import androidx.databinding.Bindable

import de.renvivex.mvplib.presenter.MVPPresenter
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.networking.CookieManagerProxy
import de.brivonex.hirmershopping.utils.OnboardingHelper

/**
 * Presenter of the welcome screen.
 */
class WelcomePresenter(
        private var mInteractor: WelcomePresenter.WelcomeInteractor?
) : MVPPresenter() {

    //region ----- CONSTRUCTORS -----

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the interactor releases the view's callback; later voucher clicks become
        // no-ops.
        mInteractor = null
    }

    //endregion

    //region ----- HOOKS -----

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        context?.let {
            // set that onboarding is complete
            OnboardingHelper.setOnboardingComplete(it, true)
        }

        // Clear cookies
        CookieManagerProxy().clearCookies()
    }

    @Bindable
    fun getWelcomeText(): String {
        val brivonexResId = R.string.onboarding_welcome_brivonex
        // Without a context the template is empty, so the welcome text is empty.
        return String.format(context?.getString(R.string.onboarding_welcome) ?: "",
                if (brivonexResId != 0) context?.getString(brivonexResId) else "App")
    }

    /**
     * Returns null and does nothing once onDestroy has run.
     */
    fun onVoucherClicked() = mInteractor?.onOpenMyAccount()

    //endregion

    //region ----- INTERFACES -----

    /**
     * Interactor that lets the view ask the activity to open the account.
     */
    interface WelcomeInteractor {

        fun onOpenMyAccount()
    }

    //endregion
}
