/*
 * Starts App Center crash reporting only when a stored preference allows it and a build ID is
 * present, and lets the user switch it on or off at runtime. setAppCenterEnabled writes the
 * preference first, so the init call that follows already sees the new value.
 */
package de.brivonex.hirmershopping.utils

import android.app.Application
import android.content.Context
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import de.brivonex.hirmershopping.BuildConfig
import timber.log.Timber

object AppCenterHelper {

	private const val TAG = "AppCenterHelper"
	private const val KEY_APP_CENTER_ENABLED = "key.app.center.enabled"

	@JvmStatic
	fun init(application: Application) {
		// Both conditions from isAppCenterEnabled must hold; otherwise init does nothing at all.
		if (isAppCenterEnabled(application)) {
			try {
				AppCenter.start(application, BuildConfig.APP_CENTER_ID, Crashes::class.java)
				AppCenter.setEnabled(true)
			} catch (e: Exception) {
				Timber.tag(TAG).e("Error initializing App Center: %s", e.message)
			}
		}
	}

	@JvmStatic
	fun isAppCenterEnabled(context: Context): Boolean {
		// The flag is read with true passed as the fallback, and the build must also carry a
		// non-null APP_CENTER_ID.
		return (SPUtil.getBoolean(context, KEY_APP_CENTER_ENABLED, true)
				&& BuildConfig.APP_CENTER_ID != null)
	}

	@JvmStatic
	fun setAppCenterEnabled(application: Application, isEnabled: Boolean) {
		SPUtil.setBoolean(application, KEY_APP_CENTER_ENABLED, isEnabled)
		if (isEnabled) {
			init(application)
		} else {
			// Disabling only turns App Center off; re-enabling runs init again, including
			// AppCenter.start.
			AppCenter.setEnabled(false)
		}
	}
}
