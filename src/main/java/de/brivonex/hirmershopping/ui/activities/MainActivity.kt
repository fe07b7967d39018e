/*
 * Hosts the app's single content container inside a navigation drawer, with a toolbar, a search
 * view and an options menu that carries cart and reservation badges. On a fresh start, onCreate
 * adds the web fragment, may show the rate dialog, asks for consent and routes the launching
 * intent. Later intents go through onNewIntent into the same handleIntent. Search submissions,
 * deep links, app links and push links all end in openNewUrl, which loads the page into the
 * current MainWebFragment or asks the presenter to swap fragments. The presenter's
 * mEnteringSearchQuery flag is shared state that the menu toggle, the search bar helpers and the
 * search view listeners all read or reset.
 */
package de.brivonex.hirmershopping.ui.activities

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import de.renvivex.mvplib.view.MVPActivity
import de.brivonex.hirmershopping.BuildConfig
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.app.AnalyticsHelper
import de.brivonex.hirmershopping.app.BrivonexApp
import de.brivonex.hirmershopping.databinding.ActivityMainBinding
import de.brivonex.hirmershopping.logic.ICategory
import de.brivonex.hirmershopping.networking.Constants
import de.brivonex.hirmershopping.presenter.MainPresenter
import de.brivonex.hirmershopping.ui.fragments.AccountLoggedInFragment
import de.brivonex.hirmershopping.ui.fragments.AccountLoggedOutFragment
import de.brivonex.hirmershopping.ui.fragments.BrandSelectionFragment
import de.brivonex.hirmershopping.ui.fragments.CategorySelectionFragment
import de.brivonex.hirmershopping.ui.fragments.MainWebFragment
import de.brivonex.hirmershopping.ui.views.HistoryWebView
import de.brivonex.hirmershopping.utils.BrivonexSearchRecentSuggestions
import de.brivonex.hirmershopping.utils.BrivonexSearchRecentSuggestionsProvider
import de.brivonex.hirmershopping.utils.DialogHelper
import de.brivonex.hirmershopping.utils.FirebaseTokenService
import de.brivonex.hirmershopping.utils.RateAppHelper
import de.brivonex.hirmershopping.utils.SPUtil
import de.brivonex.hirmershopping.utils.UrlHelper
import de.brivonex.hirmershopping.utils.UserRepository
import de.brivonex.hirmershopping.utils.extensions.replaceAllWhiteSpaces
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
class MainActivity : MVPActivity<MainPresenter>() {

    /**
     * Last cart count applied by updateCartAndReservationIcons. It is sent to analytics when the
     * cart is tapped and stays 0 until the first update.
     */
    private var mCartCounter = 0
    /**
     * Last reservation count applied, logged when the reservations item is tapped.
     */
    private var mReservationCounter = 0
    /**
     * Assigned in onCreateOptionsMenu. Reading it before the menu exists, for example in an early
     * updateCartAndReservationIcons call, throws UninitializedPropertyAccessException.
     */
    private lateinit var mReservationsItem: MenuItem
    /**
     * Nullable, unlike the other menu items, so updateOptionsMenuIcons and
     * setAccountItemVisibility do nothing until the menu has been created.
     */
    private var mAccountItem: MenuItem? = null
    /**
     * Starts true and turns false on the first updateCartAndReservationIcons call, so outside code
     * can tell whether counters have been applied yet. Only this class can set it.
     */
    var isCounterUpdatePending = true
        private set
    private lateinit var mBinding: ActivityMainBinding
    /**
     * Kept so the fetch completion listener can activate the fetched values.
     */
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    private lateinit var mShoppingCartItem: MenuItem
    /**
     * Holds the consent banner once showFirstLayer has created it.
     */
    private var banner: UsercentricsBanner? = null

    // Initialize the launcher to request the permission
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _: Boolean ->
    }

    /**
     * Filled by MVPInjector.inject in onCreate. Every use goes through ?. and treats a missing
     * repository as logged out.
     */
    @MVPInject
    var userRepository: UserRepository? = null

    /**
     * The lambda handed to the presenter returns false on every call.
     */
    override fun createPresenter(): MainPresenter {
        return MainPresenter { false }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remote config is set up before injection and layout inflation and does not depend on
        // either.
        initFirebase()
        // Must run before onCreateOptionsMenu and onLoginStatusChanged, which read userRepository.
        MVPInjector.inject(this, this)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        mBinding.presenter = mPresenter
        // The toolbar has to be the support action bar before the system builds the options menu
        // on it.
        initToolbarAndMenu()
        // Registers only when Play services are available. Otherwise checkPlayServices may show an
        // error dialog or finish the activity.
        registerForEmarsysNotifications()
        // A null bundle means a fresh start. After recreation the fragment manager restores the
        // existing fragment, so adding another would stack a second MainWebFragment.
        if (savedInstanceState == null) {
            // commit() only schedules the add, so an intent handled later in this method may not
            // find MainWebFragment yet. In that case openNewUrl falls back to the presenter's
            // replaceFragment.
            initMainContentFragment()
            // Counted once per start of the app, which is when the dialog may be due.
            if (RateAppHelper.showRateAppDialog(this)) {
                showRateAppDialog()
            }
        } else {
            Timber.d("Not adding Webview Fragment, because it should be there already")
        }
        // Needs mBinding, so it must follow setContentView.
        initSearchBar()

        askUserConsent()

        // A recreated activity keeps its page; its intent was handled when it was first created.
        intent?.takeIf { savedInstanceState == null }?.let {
            // true marks this as the launching intent, so deep links and app links clear the
            // navigation stack before loading.
            handleIntent(it, true)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions grant
        // notifications without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
    }

    /**
     * Asks only when the permission is missing. The launcher's callback ignores the answer, so a
     * refusal just means notifications stay off.
     */
    private fun requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is not granted, request it using the launcher
            requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_options_menu, menu)
        // Keeps the items so the click handlers and the badge and visibility updates can reach
        // them later.
        mShoppingCartItem = menu.findItem(R.id.action_shopping_cart)
        mReservationsItem = menu.findItem(R.id.action_reservations)
        mAccountItem = menu.findItem(R.id.action_account)
        val shoppingCartView = mShoppingCartItem.actionView
        // An item with a custom action view does not pass its clicks to onOptionsItemSelected. The
        // listener forwards them so the cart and reservations views behave like plain items.
        if (shoppingCartView != null) {
            shoppingCartView.setOnClickListener { onOptionsItemSelected(mShoppingCartItem) }
        }
        val reservationsView = mReservationsItem.actionView
        if (reservationsView != null) {
            reservationsView.setOnClickListener { onOptionsItemSelected(mReservationsItem) }
        }
        // Without a repository the account icon shows the logged-out state.
        updateOptionsMenuIcons(userRepository?.isLoggedIn(this) ?: false)
        // setMenuItemTint force-unwraps the icon, so every item in main_options_menu needs an icon
        // or this loop throws.
        for (menuItem in menu) {
            setMenuItemTint(menuItem)
        }
        return true
    }

    private fun setMenuItemTint(menuItem: MenuItem) {
        val icon = menuItem.icon!!
        // mutate() gives this item its own drawable state, so the color filter does not spread to
        // other users of the same drawable resource.
        icon.mutate().setColorFilter(
            resources.getColor(R.color.headerText),
            PorterDuff.Mode.SRC_IN
        )
        menuItem.icon = icon
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_account -> {
                dismissSearchBar()
                mPresenter.onClickMyAccount()
                return true
            }
            R.id.action_search -> {
                // The search item works as a toggle on the presenter's flag: a tap while the bar
                // is active closes it, and any other tap opens it.
                if (mPresenter.mEnteringSearchQuery.get()) {
                    dismissSearchBar()
                } else {
                    showSearchBar()
                }
                return true
            }
            R.id.action_shopping_cart -> {
                dismissSearchBar()
                // Asks the presenter to refresh the badge counts, the same call
                // requestCartCounters makes.
                mPresenter.onShoppingCardUpdated()
                // appendPath encodes a slash inside the path constant, so a value like a/b becomes
                // a%2Fb. replace turns it back into a/b, and removeUnnecessarySlashes then tidies
                // the joined URL.
                val shoppingCartUrl: String = UrlHelper.removeUnnecessarySlashes(
                    Uri.parse(Constants.getWebsiteBaseUrl(this)).buildUpon()
                        .appendPath(Constants.URL_PATH_WEB_SHOPPING_CART).build().toString().replace("%2F", "/")
                )
                Timber.d("shoppingCartUrl: $shoppingCartUrl")
                // false keeps the web navigation history, so back returns to the page the user
                // came from.
                openNewUrl(shoppingCartUrl, false)
                AnalyticsHelper.getInstance().logTapCart(mCartCounter)
                return true
            }
            R.id.action_reservations -> {
                dismissSearchBar()
                // The account item is hidden while the reservation list is shown. Only
                // setAccountItemVisibility brings it back.
                setAccountItemVisibility(false)
                // Uses the same cart path with the query parameter type=reservation. The result is
                // decoded and slash-cleaned before loading, without clearing history.
                val url = Uri.parse(Constants.getWebsiteBaseUrl(this)).buildUpon()
                    .appendPath(Constants.URL_PATH_WEB_SHOPPING_CART)
                    .appendQueryParameter("type", "reservation").build().toString()
                openNewUrl(UrlHelper.removeUnnecessarySlashes(UrlHelper.decodeUrlToUtf8(url)), false)
                AnalyticsHelper.getInstance().logTapReservations(mReservationCounter)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun updateOptionsMenuIcons(isLoggedIn: Boolean) {
        mAccountItem?.let {
            if (isLoggedIn) {
                // Logged-in and logged-out states use different account drawables.
                it.setIcon(R.drawable.ic_toolbar_account_dark)
            } else {
                it.setIcon(R.drawable.ic_toolbar_account)
            }
            // setIcon loads a fresh drawable without the filter, so the tint has to be applied
            // again.
            setMenuItemTint(it)
        }
    }

    private fun dismissSearchBar() {
        // Does nothing when the bar is not active. clearFocus also fires the focus listener, which
        // resets the same flag.
        if (mPresenter.mEnteringSearchQuery.get()) {
            mPresenter.mEnteringSearchQuery.set(false)
            mBinding.mainSearchview.clearFocus()
            // Empties the text without submitting it.
            mBinding.mainSearchview.setQuery("", false)
        }
    }

    private fun showSearchBar() {
        // Only an inactive bar is opened. Setting isIconified to false expands the view, and
        // requestFocus puts the cursor in it.
        if (!mPresenter.mEnteringSearchQuery.get()) {
            mPresenter.mEnteringSearchQuery.set(true)
            mBinding.mainSearchview.isIconified = false
            mBinding.mainSearchview.requestFocus()
        }
    }

    public override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        // Overflow menus hide item icons by default. The non-public setOptionalIconsVisible is
        // called through reflection on the MenuBuilder class. If that fails, the error is only
        // logged and the menu opens without icons.
        if (menu.javaClass.simpleName == "MenuBuilder") {
            try {
                val m = menu.javaClass.getDeclaredMethod(
                    "setOptionalIconsVisible", Boolean::class.javaPrimitiveType
                )
                m.isAccessible = true
                m.invoke(menu, true)
            } catch (e: Exception) {
                Timber.e(e, "onMenuOpened...unable to set icons for overflow menu")
            }
        }
        return super.onPreparePanel(featureId, view, menu)
    }

    private fun showRateAppDialog() {
        // The first callback stops future prompts and opens the store listing. The second only
        // stops future prompts. The third calls doShowReminderDialog.
        DialogHelper.showRateAppDialog(this, { _, _ ->
            RateAppHelper.doNotShowDialogAgain(this)
            try {
                // Tries the store app's URI first, which throws ActivityNotFoundException when no
                // app handles it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RateAppHelper.RATE_APP_URI + BuildConfig.APPLICATION_ID)))
            } catch (e: ActivityNotFoundException) {
                // No store app: the store's web page instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RateAppHelper.PLAY_STORE_LINK + BuildConfig.APPLICATION_ID)))
            }
        }, { _, _ -> RateAppHelper.doNotShowDialogAgain(this) }, { _, _ -> RateAppHelper.doShowReminderDialog(this) }).show()
    }

    private fun askUserConsent() {
        // The SDK calls back once it is ready. If consent still has to be collected, the banner is
        // shown. Otherwise the presenter applies the stored consent. Errors are only logged.
        Usercentrics.isReady({ status ->
            if (status.shouldCollectConsent) {
                showFirstLayer()
            } else {
                mPresenter.configConsent()
            }
        }, { error ->
            Timber.e("Usercentrics on error ${error.message}")
        })
    }

    private fun showFirstLayer(settings: BannerSettings? = null) {
        // Null settings give the banner its default look. The user's response from the first layer
        // is passed to the presenter's saveConsent.
        UsercentricsBanner(this, bannerSettings = settings).apply {
            showFirstLayer { mPresenter.saveConsent(it) }.also {
                banner = this
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // We need to use this new one as if the app is already in the foreground we want to get the extras.
        setIntent(intent)
        // false because an intent arriving this way is never the launching one.
        handleIntent(intent, false)
    }

    /**
     * Depending on the intent type(search, appLink, pushLink) navigate to the corresponding Page.
     * @param isAppLinkIntentInitialIntent will only be true, when the intent comes from the manifest, meaning this
     * is the initial intent.
     */
    private fun handleIntent(
        intent: Intent,
        isAppLinkIntentInitialIntent: Boolean
    ) {
        // Branches in priority order: search query, deep link extra, account flag, then the
        // intent's data URI. Only one of them runs. The push link below is checked separately, so
        // one intent can trigger two navigations.
        val isQuery = Intent.ACTION_SEARCH == intent.action
        if (isQuery) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // An empty or missing query neither searches nor enters the suggestion history. A real
            // query is searched and then saved as a recent suggestion, capped at
            // SEARCH_HISTORY_LIMIT.
            if (!query.isNullOrEmpty()) {
                performProductSearch(query)
                val suggestions = BrivonexSearchRecentSuggestions(
                    this,
                    BrivonexSearchRecentSuggestionsProvider.AUTHORITY, BrivonexSearchRecentSuggestionsProvider.MODE, Constants.SEARCH_HISTORY_LIMIT
                )
                suggestions.saveRecentQuery(query, null)
            }
        } else if (intent.hasExtra(BrivonexApp.DEEP_LINK_URL)) {
            val url = intent.getStringExtra(BrivonexApp.DEEP_LINK_URL)
            Timber.d("handleIntent: Intent has Deeplink ($url)-> Open Deeplink if not blank or null")
            // The stack is cleared for the launching intent or when the link points to the start
            // URL, so back does not lead to pages from before the link.
            if (!url.isNullOrBlank()) { openNewUrl(url, isAppLinkIntentInitialIntent || UrlHelper.isBrivonexStartUrl(url, this)) }
        } else if (intent.getBooleanExtra(LINK_MY_ACCOUNT, false)) {
            mPresenter.onClickMyAccount()
        } else {
            handleAppLink(intent, isAppLinkIntentInitialIntent)
        }

        /*
            This string extra holds the link of an opened push notification.
            It can contain information about the page a user should be directed to,
            so it is parsed and acted upon accordingly.
         */
        val pushLink: String? = intent.getStringExtra(FirebaseTokenService.EXTRA_NOTIFICATION)
        if (!pushLink.isNullOrEmpty()) {
            handlePushLink(pushLink)
        }
    }

    /**
     * An intent with no data does nothing.
     */
    private fun handleAppLink(
        intent: Intent,
        isAppLinkIntentInitialIntent: Boolean
    ) {
        val appLinkData: Uri? = intent.data
        Timber.d("applinkdata = %s", appLinkData)
        appLinkData?.let {
            if (appLinkData.toString().isNotEmpty()) {
                // A full web URL is used as it is. Any other value is appended straight to the
                // base URL string with no separator added, so the slash has to come from one of
                // the two parts.
                val url: String = if (UrlHelper.isWebUrl(appLinkData.toString())) {
                    appLinkData.toString()
                } else {
                    Constants.getWebsiteBaseUrl(this) + appLinkData
                }
                Timber.d("opening %s, ", url)
                openNewUrl(
                    url,
                    isAppLinkIntentInitialIntent || UrlHelper.isBrivonexStartUrl(url, this)
                )
            }
        }
    }

    /**
     * Handle the pushLink. The pushLink can either be a web url or a special scheme that we can act upon.
     * Depending on the content of the String, choose the appropriate navigation action.
     * @param pushLink is an url or a special app scheme String.
     */
    private fun handlePushLink(pushLink: String) {
        // A web URL opens without clearing history. The two special link values open the card
        // overview or the account page, and any other value is ignored.
        if (UrlHelper.isWebUrl(pushLink)) {
            openNewUrl(pushLink,false)
        } else if (FirebaseTokenService.LINK_MENCARD == pushLink) {
            mPresenter.onClickMenCard()
        } else if (FirebaseTokenService.LINK_ACCOUNT == pushLink) {
            mPresenter.onClickMyAccount()
        }
    }

    /**
     * Public entry point for fragments. The counts come back through
     * updateCartAndReservationIcons.
     */
    fun requestCartCounters() {
        mPresenter.onShoppingCardUpdated()
    }

    /**
     * Needs onCreateOptionsMenu to have run first, since both menu items are lateinit. The pending
     * flag is cleared even when the cart has no action view.
     */
    fun updateCartAndReservationIcons(
        cartCount: Int,
        reservationCount: Int
    ) {
        Timber.d("updateCartAndReservationIcons: $cartCount, $reservationCount")
        isCounterUpdatePending = false
        val actionView = mShoppingCartItem.actionView
        if (actionView != null) {
            val shoppingCartCounter = actionView.findViewById<TextView>(R.id.action_item_badge_counter)
            val shoppingCartCounterContainer: View? = actionView.findViewById<View>(R.id.action_item_badge_counter_container)
            val reservationCounter = mReservationsItem.actionView?.findViewById<TextView>(R.id.action_item_badge_counter)
            mCartCounter = cartCount
            mReservationCounter = reservationCount
            // A reservation count of 0 hides the whole reservations item. Any other count shows it
            // with that number on its badge.
            if (reservationCount == 0) {
                mReservationsItem.isVisible = false
            } else {
                mReservationsItem.isVisible = true
                reservationCounter?.run {
                    text = reservationCount.toString()
                    visibility = View.VISIBLE
                }
            }
            if (shoppingCartCounter != null && shoppingCartCounterContainer != null) {
                // With an empty cart, the cart icon shows only if there are no reservations
                // either. Examples: cart 0 and reservations 2 shows only the reservations item
                // with "2". Cart 0 and reservations 0 shows the cart with no badge. Cart 3 shows
                // the cart with "3" whatever the reservations are.
                if (cartCount == 0) {
                    shoppingCartCounterContainer.visibility = View.GONE
                    mShoppingCartItem.isVisible = reservationCount <= 0
                } else {
                    mShoppingCartItem.isVisible = true
                    shoppingCartCounter.text = cartCount.toString()
                    shoppingCartCounterContainer.visibility = View.VISIBLE
                }
            }
            // The action view's own image is not the item icon that setMenuItemTint colors, so it
            // gets the header color here.
            val shoppingCartImage = actionView.findViewById<ImageView>(R.id.cartIcon)
            if (shoppingCartImage != null) {
                shoppingCartImage.setColorFilter(
                    resources.getColor(R.color.headerText),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    fun showShareDialog(url: String?) {
        // A plain-text send intent. The system lets the user choose the receiving app, and a null
        // url sends an empty text extra.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(shareIntent)
    }

    /**
     * Bind Widgets for search bar. Initialize them.
     */
    private fun initSearchBar() {
        // Initialize the Search Bar
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        // With searchable info attached, a submitted query arrives back as an ACTION_SEARCH
        // intent, which handleIntent turns into a product search.
        mBinding.mainSearchview.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        mBinding.mainSearchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Clears the field. Returning false leaves submission to the SearchView's default
                // handling.
                mBinding.mainSearchview.setQuery("", false)
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                return false
            }
        })
        // Losing focus, for example through dismissSearchBar, marks the bar as inactive.
        mBinding.mainSearchview.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mPresenter.mEnteringSearchQuery.set(false)
            }
        }
        mBinding.mainSearchview.setOnCloseListener {
            mPresenter.mEnteringSearchQuery.set(false)
            // false lets the SearchView carry out its normal close after the flag is reset.
            false
        }
    }

    /**
     * Search for products and show webview
     * @param query search product
     */
    private fun performProductSearch(query: String) {
        // An empty query opens nothing and logs nothing.
        if (query.isEmpty()) {
            return
        }
        AnalyticsHelper.getInstance().logSearch(query) // Log the search
        val baseUrl = Constants.getWebsiteBaseUrl(this)
        // Whitespace in the query is replaced by SEARCH_QUERY_SEPARATOR. appendEncodedPath keeps
        // slashes in the search path as they are, and appendQueryParameter percent-encodes the
        // query value.
        val searchQuery = query.replaceAllWhiteSpaces(Constants.SEARCH_QUERY_SEPARATOR)
        val searchString: String = Uri.parse(baseUrl).buildUpon().appendEncodedPath(Constants.URL_PATH_WEB_SEARCH)
            .appendQueryParameter(Constants.SEARCH_QUERY_PARAM_NAME, searchQuery).build().toString()
        // true makes a search start a fresh navigation history.
        openNewUrl(UrlHelper.removeUnnecessarySlashes(searchString), true)
    }

    private fun initFirebase() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Minimum fetch interval of 12 hours
        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(43200L).build()
        // Both setters run asynchronously and are not awaited before the fetch below.
        mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)

        // Fetch the remote config values from Firebase and activate them
        val fetchTask = mFirebaseRemoteConfig?.fetch(43200L)
        // Fetched values take effect only after activate(), which runs only on success. On failure
        // the earlier active values or the XML defaults stay in use.
        fetchTask?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Firebase fetched")
                mFirebaseRemoteConfig?.activate()
            } else {
                Timber.e("Firebase Fetch failed")
            }
        }
    }

    private fun initToolbarAndMenu() {
        val toolbar = mBinding.mainToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Initialize the menu icon
        val toggle = object : ActionBarDrawerToggle(
            this,
            mBinding.mainDrawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {}
        mBinding.mainDrawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // Separates the drawer's item list with the item_divider drawable, or the default divider
        // if that cannot be loaded.
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(this, R.drawable.item_divider)
        drawable?.let {dividerItemDecoration.setDrawable(it) }
        mBinding.mainNavigationDrawer.navigationMenuItems.addItemDecoration(dividerItemDecoration)
    }

    private fun initMainContentFragment(): Int {
        val mainWebFragment = MainWebFragment()
        // Adds without a back stack entry, so back cannot remove the web fragment through the
        // fragment manager.
        return supportFragmentManager.beginTransaction().add(R.id.main_fragment_container, mainWebFragment)
            .commit()
    }

    fun closeMenu() {
        mBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
    }

    fun switchDarkMode() {
        // The stored preference defaults to the current system night state. Example: with nothing
        // stored and the system in night mode, the default is true, so the else branch switches to
        // day mode.
        val currentNightMode = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (!SPUtil.getBoolean(applicationContext, BrivonexApp.PREFERENCES_KEY_NIGHT_MODE, (currentNightMode == Configuration.UI_MODE_NIGHT_YES))) {
            // Set night mode: yes
            SPUtil.setBoolean(applicationContext, BrivonexApp.PREFERENCES_KEY_NIGHT_MODE, true)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            // Set night mode: no
            SPUtil.setBoolean(applicationContext, BrivonexApp.PREFERENCES_KEY_NIGHT_MODE, false)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Restarts from the splash screen in a new, cleared task so the whole UI is rebuilt in the
        // new mode.
        val refresh = Intent(this, SplashActivity::class.java)
        refresh.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(refresh)
    }

    override fun onBackPressed() {
        // Check if WebView exists and can go back
        val currentFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        // Order of back handling: web history first, then closing the drawer, then returning to
        // the web page, and only then the default behavior.
        if (currentFragment is MainWebFragment && currentFragment.canGoBack()) {
            currentFragment.goBack()
        } else if (mBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
        } else if (currentFragment !is MainWebFragment && supportFragmentManager.backStackEntryCount == 0) {
            initMainContentFragment()
        } else {
            // Not exists or can't go back => Call default behaviour
            super.onBackPressed()
            // The toolbar is updated for whichever fragment remains after the default back
            // handling.
            mPresenter.updateToolbar(supportFragmentManager.findFragmentById(R.id.main_fragment_container))
        }
    }

    /**
     * Show the correct fragment for Login and LoggedOut Status.
     */
    fun onLoginStatusChanged() {
        val fragmentManager = supportFragmentManager
        val currentFragment = fragmentManager.findFragmentById(R.id.main_fragment_container)
        // The target fragment is chosen from the current login state.
        val targetFragment: Fragment = if (userRepository?.isLoggedIn(this) == true) AccountLoggedInFragment() else AccountLoggedOutFragment()
        // When the matching account fragment is already shown, the method returns here and skips
        // the notification registration and icon update below as well.
        if (currentFragment != null && currentFragment.javaClass == targetFragment.javaClass) return
        // A visible web page is not replaced. It is told about a login instead.
        if (currentFragment !is MainWebFragment) {
            fragmentManager.beginTransaction().replace(R.id.main_fragment_container, targetFragment).commit()
            mPresenter.updateToolbar(targetFragment)
        }
        if (userRepository?.isLoggedIn(this) == true) {
            fragmentManager.fragments.forEach {
               if (it is MainWebFragment) {
                   it.userLoggedIn()
               }
            }
        }
        // The login state has changed, so registration runs again and the account icon is redrawn.
        registerForEmarsysNotifications()
        userRepository?.let { updateOptionsMenuIcons(it.isLoggedIn(this)) }
    }

    /**
     * Open new URL in WebView
     * @param url WebView content
     */
    fun openNewUrl(url: String?, clearNavigationStack: Boolean) {
        // Clears both the presenter's back stack and the static history of HistoryWebView before
        // loading.
        if (clearNavigationStack) {
            mPresenter.clearBackStack()
            HistoryWebView.clearNavigationStack()
        }
        val currentFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (currentFragment is MainWebFragment) {
            // The existing web fragment loads the URL itself. Only when another fragment is
            // showing does the presenter replace it with a new instance that carries the URL.
            currentFragment.loadUrl(url, clearNavigationStack)
            mPresenter.updateToolbar(currentFragment)
        } else {
            mPresenter.replaceFragment(MainWebFragment.getInstance(url))
        }
    }

    fun openMenCardOverview() {
        mPresenter.onClickMenCard()
    }

    fun openSelection(
        cls: Class<*>,
        categories: ArrayList<ICategory>,
        imageUrl: String?,
        title: String?,
        theme: String?
    ) {
        Timber.d("openSelection: categories = $categories")
        // An empty list opens nothing.
        if (categories.isNotEmpty()) {
            val fragmentManager = supportFragmentManager
            // Only a BrandSelectionFragment class gets the brand screen. Any other class opens the
            // category screen.
            val targetFragment: Fragment =
                if (cls == BrandSelectionFragment::class.java) BrandSelectionFragment.getInstance(
                    title,
                    categories,
                    imageUrl,
                    theme
                ) else CategorySelectionFragment.getInstance(
                    title,
                    categories,
                    imageUrl,
                    theme
                )
            // Added to the back stack, so back returns to the previous screen.
            fragmentManager.beginTransaction().replace(R.id.main_fragment_container, targetFragment).addToBackStack(null)
                .commit()
            // Runs the transaction now so the new fragment is attached before the toolbar is
            // updated for it.
            fragmentManager.executePendingTransactions()
            mPresenter.updateToolbar(targetFragment)
        }
    }

    fun fragmentManagerCanGoBack(): Boolean {
        return supportFragmentManager.backStackEntryCount > 0
    }

    /**
     * Clear the search history of the content provider
     */
    @Suppress("unused")
    fun clearSearchHistory(view: View?) {
        // Uses the same authority, mode and limit as the recent-suggestion writer in handleIntent,
        // so the same history is cleared.
        val suggestions = BrivonexSearchRecentSuggestions(
            this,
            BrivonexSearchRecentSuggestionsProvider.AUTHORITY, BrivonexSearchRecentSuggestionsProvider.MODE, Constants.SEARCH_HISTORY_LIMIT
        )
        suggestions.clearHistory()
    }

    /**
     * Show or hide the account menu item.
     *
     * @param visibility whether the account menu item is visible
     */
    fun setAccountItemVisibility(visibility: Boolean) {
        mAccountItem?.isVisible = visibility
    }

    /**
     * Register for the emarsys push notifications, if play services is available.
     */
    private fun registerForEmarsysNotifications() {
        // Runs from onCreate and from onLoginStatusChanged, so the Play services check and any
        // dialog it shows can happen more than once.
        if (mPresenter != null && checkPlayServices()) {
            mPresenter.registerForEmarsysNotifications()
        }
    }

    /**
     * Checks the availability of the google play services.
     * @return If the google-play-services are running and working.
     */
    private fun checkPlayServices(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // Any result other than SUCCESS returns false. A user-fixable problem shows the library's
        // error dialog. An unfixable one ends the activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
            } else {
                Timber.i("This device is not supported by Google Play Services.")
                finish()
            }
            return false
        }
        return true
    }

    /**
     * LINK_MY_ACCOUNT is read as a boolean extra by handleIntent. PLAY_SERVICES_RESOLUTION_REQUEST
     * is the request code passed to the Play services error dialog.
     */
    companion object {
        /**
         * Intent extra flag that opens the account page.
         */
        const val LINK_MY_ACCOUNT: String = "my_account"

        /**
         * Code used in the request for play services.
         */
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    }
}
