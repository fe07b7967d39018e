/*
 * Presenter behind MainActivity that keeps observable state for the views to bind: menu items,
 * back-button visibility, toolbar title and a search flag. It turns logo, menu, account and
 * MenCard taps into fragment replacements or URL loads on MainActivity. Menu entries load in the
 * background on every resume, and the cart counters refresh after a delay whenever cart or
 * reservation events arrive. The repositories are injected in onPresenterCreated, so guarded
 * methods called before that do nothing. After each fragment replacement, updateToolbar recomputes
 * the title and back button from the current fragment, the web view history and the fragment back
 * stack.
 */
package de.brivonex.hirmershopping.presenter

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.messaging.FirebaseMessaging
import com.usercentrics.sdk.UsercentricsConsentUserResponse
import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import de.renvivex.mvplib.presenter.MVPPresenter
import de.renvivex.mvplib.util.ObservableString
import de.renvivex.mvplib.view.MVPActivity
import de.brivonex.hirmershopping.BuildConfig
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.app.AnalyticsHelper
import de.brivonex.hirmershopping.events.NavigationEvents
import de.brivonex.hirmershopping.events.WebPageEvents
import de.brivonex.hirmershopping.networking.Constants
import de.brivonex.hirmershopping.networking.models.MenuEntryType
import de.brivonex.hirmershopping.presenter.models.NavigationMenuItem
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.fragments.AccountLoggedInFragment
import de.brivonex.hirmershopping.ui.fragments.AccountLoggedOutFragment
import de.brivonex.hirmershopping.ui.fragments.BaseSelectionFragment
import de.brivonex.hirmershopping.ui.fragments.BrandSelectionFragment
import de.brivonex.hirmershopping.ui.fragments.CachedWebFragment
import de.brivonex.hirmershopping.ui.fragments.CategorySelectionFragment
import de.brivonex.hirmershopping.ui.fragments.MainWebFragment
import de.brivonex.hirmershopping.ui.fragments.MenCardFragment
import de.brivonex.hirmershopping.ui.fragments.MenCardLoginFragment
import de.brivonex.hirmershopping.ui.views.HistoryWebView
import de.brivonex.hirmershopping.utils.MenuRepository
import de.brivonex.hirmershopping.utils.RegistrationIntentService
import de.brivonex.hirmershopping.utils.DialogHelper
import de.brivonex.hirmershopping.utils.ShoppingCartRepository
import de.brivonex.hirmershopping.utils.UrlHelper
import de.brivonex.hirmershopping.utils.UserRepository
import timber.log.Timber

/**
 * onLogoLongClick is kept only by onLogoLongClickListener, which calls it on every long press of
 * the logo.
 */
class MainPresenter(onLogoLongClick: () -> Boolean) : MVPPresenter(), WebPageEvents, NavigationEvents {

    /**
     * The three repositories stay null until MVPInjector fills them in onPresenterCreated, so
     * every use either null-checks them or uses a safe call.
     */
    @MVPInject
    var mMenuRepository: MenuRepository? = null
    @MVPInject
    var mUserRepository: UserRepository? = null
    @MVPInject
    var mShoppingCartRepository: ShoppingCartRepository? = null

    /**
     * The list is cleared and rebuilt only when loadMenuEntries receives a non-empty result, so a
     * failed or empty load keeps the previous menu.
     */
    @JvmField
    var mMenuItems: ObservableArrayList<NavigationMenuItem> = ObservableArrayList()

    /**
     * Several paths write this flag; updateToolbar and webviewCanGoBackChanged derive it from web
     * view history and the fragment back stack.
     */
    @JvmField
    var mShowBackButton = ObservableBoolean(false)

    @JvmField
    var mTitle = ObservableString("")

    /**
     * Only the PAGE branch of onNavigateTo sets this to true, and that is for the start URL; each
     * navigation resets it first. While it is true, webviewCanGoBackChanged hides the back button
     * whenever the web view cannot go back.
     */
    private var mIsBaseUrl: Boolean = false

    @JvmField
    var mEnteringSearchQuery = ObservableBoolean(false)

    /**
     * The counter is never reset, so with a trigger of 10 the dialog opens on taps 10, 20, 30 and
     * so on.
     */
    private var mDebugCounter: Int = 0

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        // Injection has to happen here, before onResume calls loadMenuEntries, or mMenuRepository
        // is still null and the menu load is skipped.
        MVPInjector.inject(context, this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume also picks up menu changes made while the activity was in the
        // background.
        loadMenuEntries()
    }

    /**
     * The lambda's Boolean result becomes the long-click result, so it decides whether the press
     * is consumed.
     */
    @SuppressWarnings("unused")
    @JvmField
    var onLogoLongClickListener: View.OnLongClickListener =
            View.OnLongClickListener { onLogoLongClick() }

    /**
     * The pre-increment runs before the modulo, so the count goes up even when the context is not
     * a MainActivity and no dialog can be shown.
     */
    fun onLogoClick() {
        // Every TRIGGER_DEBUG_OPTIONS_COUNTER-th tap on the logo opens the stage switch.
        if (++mDebugCounter % TRIGGER_DEBUG_OPTIONS_COUNTER == 0) {
            (context as? MainActivity)?.let { DialogHelper.showConfigSwitchDialog(it.supportFragmentManager) }
        }
    }

    fun registerForEmarsysNotifications() {
        // The token arrives asynchronously, and context is read only when it does; if it is null
        // by then, nothing is enqueued.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->

            context?.let {
                // Hand the Firebase token to RegistrationIntentService for registration.
                val intent = Intent(it, RegistrationIntentService::class.java)
                intent.putExtra(RegistrationIntentService.FIREBASE_TOKEN, token)
                RegistrationIntentService.enqueueWork(it, intent)
            }
        }
    }

    fun onClickBack() {

        val context = context

        if (context != null && context is MVPActivity<*>) {

            // Back handling is left to the activity's onBackPressed.
            context.onBackPressed()
        }
    }

    fun onClickMenCard() {

        val context = context

        // There are three outcomes: a logged-in user with a MenCard gets the native
        // MenCardFragment, a logged-in user without one gets the redirected web page, and a
        // logged-out user gets the plain web page.
        if (context != null && mUserRepository != null && context is MainActivity) {

            context.closeMenu()

            val mUserRepository = mUserRepository

            AnalyticsHelper.getInstance().logTapOnManCard(mUserRepository!!.isLoggedIn(context))

            val fragmentManager = context.supportFragmentManager

            val currentFragment = fragmentManager.findFragmentById(R.id.main_fragment_container)
            // This instance is used only for the class comparison below; the replace call builds a
            // fresh MenCardFragment.
            val menCardFragment = MenCardFragment()

            val isLoggedIn = mUserRepository.isLoggedIn(context)

            if (isLoggedIn) {

                if (mUserRepository.hasMenCard(context)) {

                    Timber.d("User Logged in with Mencard")

                    // This stops a second MenCardFragment from stacking when one is already shown,
                    // and in that case the back button is left unchanged.
                    if (currentFragment?.javaClass != menCardFragment.javaClass) {

                        replaceFragment(MenCardFragment())
                        mShowBackButton.set(true)
                    }

                } else {

                    Timber.d("User logged in, but without Mencard")

                    // The URL is the website base URL plus URL_PATH_NO_MEN_CARD, passed through
                    // getLoggedInRedirectionUrl.
                    val loggedInRedirectionUrl = mUserRepository.getLoggedInRedirectionUrl(context, Constants.getWebsiteBaseUrl(context) + Constants.URL_PATH_NO_MEN_CARD)
                    context.openNewUrl(loggedInRedirectionUrl, false)

                    // The title is set here because this branch does not go through
                    // replaceFragment, which is the path that calls updateToolbar.
                    mTitle.set(context.getString(R.string.account_mencard))
                }
            } else {

                Timber.d("User not logged in")

                context.openNewUrl(Constants.getWebsiteBaseUrl(context) + Constants.URL_PATH_NO_MEN_CARD, false)
            }
        }
    }

    fun onClickCloseMenu() = (context as? MainActivity)?.closeMenu()

    fun onSwitchDarkMode() = (context as? MainActivity)?.switchDarkMode()

    fun onClickMyAccount() {

        val context = context

        if (context != null && mUserRepository != null && context is MainActivity) {

            // clearBack pops the whole back stack first, so the class check below compares against
            // the fragment that remains after popping.
            clearBack()

            context.closeMenu()

            val mUserRepository = mUserRepository

            AnalyticsHelper.getInstance().logTapMyAccount(mUserRepository!!.isLoggedIn(context))

            val fragmentManager = context.supportFragmentManager

            val currentFragment = fragmentManager.findFragmentById(R.id.main_fragment_container)
            // The login state picks the account fragment class; the equality check then stops the
            // same class from being shown twice in a row.
            val myAccountFragment: Fragment = if (mUserRepository.isLoggedIn(context)) {
                AccountLoggedInFragment()
            } else {
                AccountLoggedOutFragment()
            }

            if (currentFragment?.javaClass == myAccountFragment.javaClass) {
                return
            }

            replaceFragment(myAccountFragment)
            mShowBackButton.set(true)
        }
    }


    /**
     * getMenuItems runs off the main thread under MENU_LOADER_ID. A null or empty result leaves
     * mMenuItems alone, and null elements are skipped, so an input of [a, null, b] yields two
     * NavigationMenuItems.
     */
    private fun loadMenuEntries() {

        val context = context
        val menuRepository = mMenuRepository

        if (context != null && menuRepository != null) {

            doInBackground(MENU_LOADER_ID) {
                menuRepository.getMenuItems(context)
            }
                    .addOnSuccess { menuEntries ->
                        if (menuEntries == null || menuEntries.isEmpty()) {
                            return@addOnSuccess
                        }

                        Timber.d("Retrieved %d menu items:", menuEntries.size)

                        mMenuItems.clear()

                        menuEntries.forEach {

                            if (it != null) {
                                mMenuItems.add(NavigationMenuItem(it))

                                // This reads back the item just added, only to log it.
                                val navigationItem = mMenuItems[mMenuItems.size - 1]
                                Timber.d(navigationItem.toString())
                            }
                        }
                    }
                    .addOnError { e ->
                        Timber.e("MenuRepository failed: %s", e.message)
                        e.printStackTrace()
                    }
                    .execute()
        }
    }

    /**
     * If the repository is missing, the lambda yields null; a null counter and an error both reset
     * the icons to 0 and 0. The context is captured before the background job, and the result only
     * reaches a MainActivity.
     */
    private fun refreshShoppingCartCounter() {

        Timber.d("refreshShoppingCartCounter")

        val context = context

        if (context != null) {

            doInBackground(SHOPPING_CART_LOADER_ID) {
                mShoppingCartRepository?.getShoppingCartCounter(context)
            }
                    .addOnSuccess { cartCounter ->
                        if (context is MainActivity) {

                            if (cartCounter != null) {

                                context.updateCartAndReservationIcons(
                                        cartCounter.cartCount,
                                        cartCounter.reservationCount
                                )


                            } else {
                                context.updateCartAndReservationIcons(0, 0)
                            }
                        }

                    }
                    .addOnError { e ->

                        Timber.e("ShoppingCartRepository failed: %s", e.message)
                        e.printStackTrace()

                        if (context is MainActivity) {
                            context.updateCartAndReservationIcons(0, 0)
                        }
                    }
                    .execute()
        }
    }

    /**
     * Entries are matched by templateId against the three BuildConfig ids, and any other id is
     * ignored. A null response skips the loop, but configConsent still runs so analytics follows
     * the stored Firebase consent.
     */
    fun saveConsent(consent: UsercentricsConsentUserResponse?) {

        consent?.consents?.let { consents ->

            for (consentEntry in consents) {
                when (consentEntry.templateId) {
                    BuildConfig.FIREBASE_TEMPLATE_ID -> {

                        mUserRepository?.storeFirebaseConsent(context, consentEntry.status)
                    }
                    BuildConfig.EMARSYS_TEMPLATE_ID -> {

                        mUserRepository?.storeEmarsysConsent(context, consentEntry.status)
                    }
                    BuildConfig.GA_TEMPLATE_ID -> {

                        mUserRepository?.storeGAConsent(context, consentEntry.status)
                    }
                }
            }
        }

        configConsent()
    }

    fun configConsent() {

        // Analytics is enabled only when the stored Firebase consent is true; a missing repository
        // counts as false.
        AnalyticsHelper.getInstance().setAnalyticsEnabled(context, mUserRepository?.getFirebaseConsent(context) ?: false)
    }

    /**
     * After a successful login, onClickMenCard runs again and now takes the logged-in branch.
     */
    override fun onLoginClicked() {
        showMenCardLoginDialog(object : MenCardLoginFragment.MenCardLoginListener {
            override fun onUserLoggedIn() {

                onClickMenCard()
            }
        })
    }

    override fun onLoginCheckoutClicked() {

        showMenCardLoginDialog(object : MenCardLoginFragment.MenCardLoginListener {
            override fun onUserLoggedIn() {

                val context = context

                if (context != null && context is MainActivity) {

                    // Uri.Builder.appendPath encodes a slash inside the segment as %2F, so the
                    // replace below restores real slashes; for example, a path a/b becomes a%2Fb
                    // and then a/b again before duplicate slashes are removed.
                    val webUrl = Uri.parse(Constants.getWebsiteBaseUrl(context))
                            .buildUpon()
                            .appendPath(Constants.URL_PATH_WEB_SHOPPING_CART)
                            .build()
                            .toString()

                    var shoppingCartUrl = webUrl.replace("%2F", "/")

                    shoppingCartUrl = UrlHelper.removeUnnecessarySlashes(shoppingCartUrl)

                    Timber.d("shoppingCartUrl: $shoppingCartUrl")

                    context.openNewUrl(shoppingCartUrl, false)
                }
            }
        })
    }

    private fun showMenCardLoginDialog(listener: MenCardLoginFragment.MenCardLoginListener) {

        val context = context

        if (context != null && context is MainActivity) {

            // The dialog is shown on the activity's fragment manager under a fixed tag.
            MenCardLoginFragment.getInstance(listener).show(context.supportFragmentManager, "MenCardLoginFragment")
        }
    }

    /**
     * Each handled menu type returns from the method. Only a null type, or one not listed in the
     * when, reaches the error log at the end.
     */
    override fun onNavigateTo(navigationMenuItem: NavigationMenuItem) {

        // The flag is reset on every navigation so that only the start-URL branch can arm it
        // again.
        mIsBaseUrl = false

        val title = navigationMenuItem.title
        val type = navigationMenuItem.mType.get()
        val url = navigationMenuItem.url

        Timber.d("Clicked " + title + " Category " + type + " url: " + url)

        val mainActivity = context as? MainActivity

        if (mainActivity != null) {

            mainActivity.closeMenu()

            AnalyticsHelper.getInstance().logTapMenuItem(navigationMenuItem.title ?: "")

            navigationMenuItem.run {

                mType.get()?.let {
                    when (it) {

                        MenuEntryType.MY_ACCOUNT_MENU_ITEM -> {

                            // The account menu entry loads its URL in the web view instead of
                            // calling onClickMyAccount.
                            mainActivity.openNewUrl(this.url, false)
                            return@onNavigateTo
                        }
                        MenuEntryType.MENCARD -> {

                            onClickMenCard()
                            return@onNavigateTo
                        }
                        MenuEntryType.PAGE -> {
                            val url = this.url

                            // URLs that UrlHelper does not treat as shop URLs are handed to an
                            // external app through ACTION_VIEW instead.
                            if (url != null && !UrlHelper.isBrivonexUrl(url, mainActivity)) {

                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(this.url))
                                mainActivity.startActivity(browserIntent)
                                return@onNavigateTo
                            }

                            // For the start URL, both histories are cleared, the back button is
                            // hidden and mIsBaseUrl is armed before the URL opens with true as the
                            // second argument.
                            if (url != null && UrlHelper.isBrivonexStartUrl(url, mainActivity)) {

                                clearBack()
                                mShowBackButton.set(false)
                                mIsBaseUrl = true

                                mainActivity.openNewUrl(url, true)

                            } else {
                                // The url passed here can be null, because the checks above only
                                // act on non-null values.
                                mainActivity.openNewUrl(url, false)
                            }

                            return@onNavigateTo
                        }
                        MenuEntryType.CATEGORIES -> {
                            // When there are no categories, the URL is opened first; the category
                            // selection is opened in both cases.
                            if (this.categories.isEmpty()) {
                                mainActivity.openNewUrl(url, true)
                            }
                            clearBack()
                            mainActivity.openSelection(CategorySelectionFragment::class.java, categories, imageUrl, title, imageFontTheme)
                            return@onNavigateTo
                        }
                        MenuEntryType.BRANDS -> {
                            clearBack()
                            mainActivity.openSelection(BrandSelectionFragment::class.java, categories, imageUrl, title, imageFontTheme)
                            return@onNavigateTo
                        }
                        MenuEntryType.OPEN_BROWSER -> {

                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(this.url))
                            mainActivity.startActivity(browserIntent)
                            return@onNavigateTo
                        }
                        MenuEntryType.IMPRINT -> {

                            // IMPRINT, AGB and PRIVACY all go to openCachedPage with the item's
                            // type string.
                            openCachedPage(url, type)
                            return@onNavigateTo
                        }
                        MenuEntryType.AGB -> {

                            openCachedPage(url, type)
                            return@onNavigateTo
                        }
                        MenuEntryType.PRIVACY -> {
                            openCachedPage(url, type)
                            return@onNavigateTo
                        }
                    }
                }
            }

            Timber.e("Unexpected menu item type: %s", navigationMenuItem.mType.get())
        }
    }

    /**
     * Only the fragment back stack is cleared, not the web history. The replace then adds one
     * entry back, so afterwards the back stack holds exactly one entry.
     */
    private fun openCachedPage(url: String?, type: String?) {

        clearBackStack()

        replaceFragment(CachedWebFragment.getInstance(url, type))
    }


    /**
     * The count is read once before the loop, and each pop is immediate, so one pass empties the
     * stack.
     */
    fun clearBackStack() {

        val context = context

        if (context != null && context is MainActivity) {

            val fm = context.supportFragmentManager
            val backStackCount = fm.backStackEntryCount
            for (i in 0 until backStackCount) {
                fm.popBackStackImmediate()
            }
        }
    }

    private fun clearBack() {

        clearBackStack()
        // Besides the fragment back stack, this also clears the navigation stack that
        // HistoryWebView keeps.
        HistoryWebView.clearNavigationStack()
    }

    /**
     * The !! on newFragment throws for null. executePendingTransactions makes the new fragment and
     * back-stack entry current before updateToolbar reads fragmentManagerCanGoBack.
     */
    fun replaceFragment(newFragment: Fragment?) {

        val context = context

        if (context != null && context is MainActivity) {

            val fragmentManager = context.supportFragmentManager

            fragmentManager.beginTransaction()
                    .replace(R.id.main_fragment_container, newFragment!!)
                    .addToBackStack(null)
                    .commit()

            fragmentManager.executePendingTransactions()

            updateToolbar(newFragment)
        }
    }

    /**
     * Account fragments get the account title, selection fragments get their own title, and every
     * other fragment gets an empty title.
     */
    fun updateToolbar(currentFragment: Fragment?) {

        if (currentFragment == null) {

            return
        }

        val context = context

        if (context != null) {

            if (currentFragment is AccountLoggedInFragment || currentFragment is AccountLoggedOutFragment) {

                mTitle.set(context.getString(R.string.account_mine))

            } else if (currentFragment is BaseSelectionFragment<*>) {

                mTitle.set(currentFragment.getTitle())

            } else {

                mTitle.set("")
            }
        }

        val webviewCanGoBack = currentFragment is MainWebFragment && currentFragment.canGoBack()
        Timber.d("Webview can go back: $webviewCanGoBack")

        Timber.d("Fragment Manager can go back: %s", fragmentManagerCanGoBack())

        // The back button shows when either the main web view or the fragment back stack can go
        // back.
        mShowBackButton.set(webviewCanGoBack || fragmentManagerCanGoBack())
    }

    private fun fragmentManagerCanGoBack(): Boolean {

        val context = context

        return if (context != null && context is MainActivity) {

            context.fragmentManagerCanGoBack()

        } else {
            false
        }
    }

    override fun webviewCanGoBackChanged(canGoBack: Boolean) {

        // Example: with mIsBaseUrl true, canGoBack false and a non-empty back stack, this first
        // sets true and then the check below sets false.
        mShowBackButton.set(canGoBack || fragmentManagerCanGoBack())

        if (mIsBaseUrl) {

            if (!canGoBack) {

                mShowBackButton.set(false)
            }
        }
    }

    override fun onShoppingCardUpdated() {

        // Refreshing 3000 ms after the event gives the server time to apply the change; the
        // reservation event uses the same delay.
        runDelayed({ refreshShoppingCartCounter() }, COUNTER_REFRESH_DELAY_MILLIS.toLong())
    }

    override fun onReservedArticlesUpdated() {

        runDelayed({ refreshShoppingCartCounter() }, COUNTER_REFRESH_DELAY_MILLIS.toLong())
    }

    /**
     * The activity is told the login status changed before onClickMyAccount runs, so the account
     * screen is chosen from the new login state.
     */
    override fun onRegistrationCompleted() {

        val activity = context

        if (activity is MainActivity) {

            activity.onLoginStatusChanged()
        }

        onClickMyAccount()
    }

    override fun onToolbarShouldUpdate() {

        // This requires the context to be a MainActivity; the hard cast throws ClassCastException
        // otherwise.
        val fm = (context as MainActivity).supportFragmentManager

        val fragment = fm.findFragmentById(R.id.main_fragment_container)

        updateToolbar(fragment)
    }

    /**
     * Each read creates a new LinearLayoutManager, since a RecyclerView cannot share one instance
     * with another.
     */
    val menuListLayoutManager: LinearLayoutManager
        get() = LinearLayoutManager(context)

    companion object {

        // The two background jobs in this class use distinct ids.
        private const val MENU_LOADER_ID = 10000
        private const val SHOPPING_CART_LOADER_ID = 10001

        private const val COUNTER_REFRESH_DELAY_MILLIS = 3000

        // This is the number of logo taps between openings of the configuration switch dialog.
        private const val TRIGGER_DEBUG_OPTIONS_COUNTER = 10
    }


}
