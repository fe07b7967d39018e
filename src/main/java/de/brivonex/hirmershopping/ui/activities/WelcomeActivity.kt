/*
 * Hosts the onboarding welcome screen. It binds the layout to its presenter and shows the welcome
 * fragment. As the presenter's toolbar interactor, it opens the main screen and finishes when
 * close is clicked.
 */
package de.brivonex.hirmershopping.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import de.renvivex.mvplib.view.MVPActivity
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.databinding.ActivityWelcomeBinding
import de.brivonex.hirmershopping.presenter.WelcomeToolbarPresenter
import de.brivonex.hirmershopping.ui.fragments.WelcomeFragment

class WelcomeActivity : MVPActivity<WelcomeToolbarPresenter>(), WelcomeToolbarPresenter.OnboardingToolbarInteractor {
    /**
     * Creates the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityWelcomeBinding>(
            this,
            R.layout.activity_welcome
        )

        binding.presenter = mPresenter

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // Add the welcome fragment.
            supportFragmentManager.beginTransaction()
                .add(R.id.onboarding_fragment_container, WelcomeFragment.getInstance())
                .commit()
        }
    }

    override fun createPresenter() = WelcomeToolbarPresenter(this)

    override fun onCloseClicked() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
