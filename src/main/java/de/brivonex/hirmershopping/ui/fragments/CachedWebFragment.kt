package de.brivonex.hirmershopping.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import de.renvivex.mvplib.view.MVPFragment
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.databinding.FragmentWebviewBinding
import de.brivonex.hirmershopping.presenter.CachedWebPresenter

/**
 * This hosts a web view whose url and type come from the arguments, and its page history is kept
 * across state saves.
 */
class CachedWebFragment : MVPFragment<CachedWebPresenter>() {

    lateinit var mBinding: FragmentWebviewBinding

    companion object {

        /**
         * The key to access the current Url stored in the arguments bundle
         */
        private val KEY_URL = "key.url"

        /**
         * The key to access the current type stored in the arguments bundle
         */
        private val KEY_TYPE = "key.type"

        /**
         * Get an instance of the CachedWebFragment.
         */
        fun getInstance(url: String?, type: String?): CachedWebFragment {
            // A null url or type is stored as is. onCreate turns it into an empty string.
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            bundle.putString(KEY_TYPE, type)
            val fragment = CachedWebFragment()
            fragment.arguments = bundle

            return fragment
        }
    }


    override fun createPresenter(): CachedWebPresenter = CachedWebPresenter()

    override fun onCreate(
            savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // Without arguments, setUp is never called.
        if (args != null) {
            // hand over url and type
            mPresenter.setUp(args.getString(KEY_URL, ""),
                                args.getString(KEY_TYPE, ""))
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_webview, container, false)
        // The presenter is bound before it receives the web view.
        mBinding.presenter = mPresenter

        // hand over the web view to the presenter
        mPresenter.setWebClient(mBinding.mainWebview)

        return mBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The web view's back and forward list is written into the fragment's own state bundle,
        // once the view exists.
        if (::mBinding.isInitialized) mBinding.mainWebview.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // This runs after onCreateView, so mBinding is already set when the history is
            // restored.
            mBinding.mainWebview.restoreState(savedInstanceState)
        }
    }
}
