/*
 * Lets the user pick an API stage and a website stage from two lists of checkable items, starting
 * from the stored application config. Each item gets a callback that unchecks every other item in
 * its own list, so choosing one entry clears the rest. Saving reads the first checked item of each
 * list, points the network client at the chosen API base URL, stores both choices, and then
 * restarts MainActivity in a fresh task.
 */
package de.brivonex.hirmershopping.presenter

import android.content.Intent

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import de.renvivex.mvplib.presenter.MVPPresenter
import de.renvivex.mvplib.view.MVPActivity
import de.brivonex.hirmershopping.networking.ClientProvider
import de.brivonex.hirmershopping.presenter.models.SwitchConfigItemPresenter
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.utils.config.ApiStage
import de.brivonex.hirmershopping.utils.config.ApplicationConfig
import de.brivonex.hirmershopping.utils.config.ConfigRepository
import de.brivonex.hirmershopping.utils.config.WebsiteStage

import timber.log.Timber

/**
 * Presenter to switch different configs.
 */
class SwitchConfigDialogPresenter : MVPPresenter() {


    //region ----- MEMBERS -----

    val apiOptionItems: ObservableList<SwitchConfigItemPresenter<ApiStage>> = ObservableArrayList()

    /**
     * Has one item per WebsiteStage value, built the same way as apiOptionItems.
     */
    val websiteOptionItems: ObservableList<SwitchConfigItemPresenter<WebsiteStage>> = ObservableArrayList()

    //endregion

    //region ----- HOOKS -----

    override fun onPresenterCreated() {
        // An item starts checked only when its stage equals the one in the stored config.
        context?.let { context ->
            val applicationConfig = ConfigRepository.getApplicationConfig(context)

            apiOptionItems.addAll(ApiStage.values().map { item ->
                return@map SwitchConfigItemPresenter(item == applicationConfig.apiStage, item.baseUrl, item) { selectedItem ->
                    apiOptionItems.filter { it != selectedItem }.forEach { item -> item.isChecked.set(false) }
                }
            })

            websiteOptionItems.addAll(WebsiteStage.values().map { item ->
                return@map SwitchConfigItemPresenter(item == applicationConfig.websiteStage, item.baseUrl, item) {
                    // Here it is the selected item, so every item other than it is unchecked.
                    websiteOptionItems.filter { item -> it != item }.forEach { item -> item.isChecked.set(false) }
                }
            })
        }
    }

    //endregion

    //region ----- PUBLIC -----

    fun onSaveClicked() {
        // Returns without saving when either list has no checked item.
        context?.let { context ->
            val selectedApi = apiOptionItems.firstOrNull { it.isChecked.get() }?.data ?: return
            val selectedWebsite = websiteOptionItems.firstOrNull { it.isChecked.get() }?.data ?: return

            // The base URL is updated before the restart so the new activity's requests use it.
            ClientProvider.updateBaseURL(context, selectedApi.baseUrl)
            ConfigRepository.storeApplicationConfig(context, ApplicationConfig(selectedApi, selectedWebsite))
            Timber.i("SWITCHED CONFIG TO %s, %s", selectedApi.baseUrl, selectedWebsite.baseUrl)

            // NEW_TASK together with CLEAR_TASK discards the existing task, so MainActivity
            // becomes the only activity.
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            context.startActivity(intent)

            // finishAffinity runs only when the context is an MVPActivity; other contexts are left
            // open.
            if (context is MVPActivity<*>) {
                // Clear whole backstack
                context.finishAffinity()
            }
        }
    }

    //endregion
}
