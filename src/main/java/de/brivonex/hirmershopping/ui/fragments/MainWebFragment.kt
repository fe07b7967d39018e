package de.brivonex.hirmershopping.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import de.renvivex.mvplib.view.MVPFragment
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.databinding.FragmentWebviewBinding
import de.brivonex.hirmershopping.presenter.MainWebPresenter
import de.brivonex.hirmershopping.ui.views.HistoryWebView
import timber.log.Timber

class MainWebFragment : MVPFragment<MainWebPresenter>(){

    private lateinit var mBinding: FragmentWebviewBinding

    companion object {

        /**
         * The key to access the current Url stored in the arguments bundle
         */
        private val KEY_URL = "key.url"

        /**
         * Get an instance of the MainWebFragment.
         */
        @JvmStatic
        fun getInstance(url: String?): MainWebFragment {
            // A null url is stored as is and becomes "" when read in onCreate.
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            val fragment = MainWebFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun createPresenter(): MainWebPresenter {
        return MainWebPresenter()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false) as FragmentWebviewBinding
        mBinding = binding
        binding.presenter = mPresenter

        // hand over the web view to the presenter
        mPresenter.setWebClient(binding.mainWebview)

        return binding.root
    }

    override fun onCreate(
            savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            // A missing or null url reaches the presenter as an empty string.
            mPresenter.setStartUrl(args.getString(KEY_URL, ""))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved when no view was ever created, so this check guards the lateinit
        // binding.
        if(::mBinding.isInitialized) {
            mBinding.mainWebview.saveState(outState)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // This runs after onCreateView, so mBinding is initialized here.
            mBinding.mainWebview.restoreState(savedInstanceState)
        }
    }

    /**
     * Check if the webview can go back.
     *
     * @return True if the user is currently navigating through the pages, otherwise false.
     */
    fun canGoBack(): Boolean { return mPresenter?.canGoBack() ?: false }

    /**
     * councils the webview to do a 'history back' (load the last visited page)
     */
    fun goBack(): Unit? = mPresenter?.goBack()

    /**
     * Council the MainWebFragment to load the given url.
     *
     * @param url The url to load.
     * @param clearNavigationStack If true the navigation stack will be deleted, otherwise it will simply load the page.
     */
    fun loadUrl(url: String?, clearNavigationStack: Boolean) {
        // check input
        if (mPresenter != null && url != null) {
            // The stack is cleared through HistoryWebView itself, not through this fragment's web
            // view instance. This happens only when a url is actually loaded.
            if (clearNavigationStack) { // reset the navigation stack
                HistoryWebView.clearNavigationStack()
            }

            // A null url, or a missing presenter, makes the whole call a no-op.
            mPresenter.loadUrl(url)
        }
    }

    /**
     * User logged in; hand it over to the presenter.
     */
    fun userLoggedIn() {
        // Without a presenter the login is only logged, not kept for later.
        if(mPresenter != null) {
            mPresenter.userLoggedIn()
        } else {
            Timber.e("Could not hand login over to Main Web Fragment!")
        }
    }
}
