/*
 * Tracks network connectivity for a presenter and exposes loading, progress and connection flags
 * as observable fields for data binding. While resumed, it holds one connectivity broadcast
 * receiver. onResume checks the connection and registers the receiver, onPause unregisters it, and
 * every broadcast reruns the same check. Subclasses hook into connectionEstablished, which fires
 * on each check that finds a network.
 */
package de.brivonex.hirmershopping.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import de.renvivex.mvplib.annotations.MVPIncludeToState
import de.renvivex.mvplib.presenter.MVPPresenter
import de.brivonex.hirmershopping.BuildConfig
import timber.log.Timber

open class BasePresenter : MVPPresenter() {

    @JvmField
    @MVPIncludeToState
    var mLoading = ObservableBoolean()

    @JvmField
    @MVPIncludeToState
    var mShowLoadingIndicatorAsProgressBar = ObservableBoolean(false)

    @JvmField
    @MVPIncludeToState
    var mProgress = ObservableInt(0)

    @JvmField
    @MVPIncludeToState
    var mConnected = ObservableBoolean()

    private var mConnectivityBroadcastReceiver: ConnectivityBroadcastReceiver? = null

    /*
     * MVPPresenter Methods
     */

    override fun onResume() {
        super.onResume()

        checkConnection()

        // The null check keeps repeated onResume calls from registering a second receiver. onPause
        // clears the field, so the next resume registers again.
        if (mConnectivityBroadcastReceiver == null) {

            mConnectivityBroadcastReceiver = ConnectivityBroadcastReceiver()
            context?.registerReceiver(mConnectivityBroadcastReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    override fun onPause() {
        super.onPause()

        if (mConnectivityBroadcastReceiver != null) {
            context?.unregisterReceiver(mConnectivityBroadcastReceiver)
            mConnectivityBroadcastReceiver = null
        }
    }
    /*
     * Public Methods
     */

    @get:Bindable
    val versionString: String
        get() = BuildConfig.VERSION_NAME + if (BuildConfig.SHOW_VERSION_CODE) " - " + BuildConfig.VERSION_CODE else ""

    @get:Bindable
    @get:JvmName("getIsVersionStringVisible")
    val isVersionStringVisible: Boolean
        get() = false

    /*
     * Private Methods
     */
    private fun checkConnection() {
        // The flag is true only when an active network exists and reports connected or connecting;
        // with no active network it becomes false.
        mConnected.set(
            (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo
                ?.isConnectedOrConnecting == true
        )

        // only do a connection established call if connection is indeed established.
        if (mConnected.get()) {
            connectionEstablished()
        }
    }

    /**
     * Called on every check that finds a connection, so repeated connectivity broadcasts can run
     * it several times in a row; overrides should tolerate that.
     */
    protected open fun connectionEstablished() {
        Timber.d("Internet connection established.")
    }
    /*
     * Broadcast Receiver
     */

    private inner class ConnectivityBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            checkConnection()
        }
    }
}
