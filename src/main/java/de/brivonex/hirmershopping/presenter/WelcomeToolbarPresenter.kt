package de.brivonex.hirmershopping.presenter

import de.renvivex.mvplib.presenter.MVPPresenter

/**
 * Presenter of the welcome toolbar.
 */
class WelcomeToolbarPresenter(
        private var mInteractor: WelcomeToolbarPresenter.OnboardingToolbarInteractor?
) : MVPPresenter() {


    //region ----- CONSTRUCTORS -----

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on destroy so the presenter no longer references the activity's callback; close
        // clicks then do nothing.
        mInteractor = null
    }

    //endregion

    //region ----- PUBLIC -----

    fun onCloseClicked() {
        mInteractor?.onCloseClicked()
    }

    //endregion

    //region ----- INTERFACES -----

    /**
     * Interactor that forwards close clicks from the view to the activity.
     */
    interface OnboardingToolbarInteractor {

        fun onCloseClicked()
    }

    //endregion
}
