/*
 * Decides whether biometric login can be offered, and runs the system biometric prompt for a
 * fragment. Both public checks combine the device check in isBiometricsAvailable with the user's
 * stored choice from UserRepository. showBiometricSettingDialog is the place where that choice is
 * written. Every prompt shares one executor.
 */
package de.brivonex.hirmershopping.utils

import android.content.Context
import android.content.DialogInterface
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import de.brivonex.hirmershopping.R
import java.util.concurrent.Executors

object BiometricHelper {

	/**
	 * Created once for the process and never shut down, so each prompt reuses this same thread.
	 */
	private val promptExecutor = Executors.newSingleThreadExecutor()

	fun isBiometricLoginOptionAvailable(
			context: Context,
			userRepository: UserRepository
	): Boolean {
		return (isBiometricsAvailable(context)
				&& userRepository.getBiometricsActivated(context))
	}

	/**
	 * True when the device could use biometrics but the user has not switched them on; both checks
	 * return false when the device itself is not ready.
	 */
	fun isBiometricLoginDisabled(
			context: Context,
			userRepository: UserRepository
	): Boolean {
		return (isBiometricsAvailable(context)
				&& !userRepository.getBiometricsActivated(context))
	}

	private fun isBiometricsAvailable(context: Context): Boolean {
		val biometricManager = BiometricManager.from(context)
		// BIOMETRIC_SUCCESS means hardware is present and at least one biometric is enrolled; any
		// other result counts as unavailable.
		return (biometricManager.canAuthenticate()
				== BiometricManager.BIOMETRIC_SUCCESS)
	}

	fun startBiometricPromptAuthentication(fragment: Fragment,
										   authenticationCallback: BiometricPrompt.AuthenticationCallback?)
			: BiometricPrompt {
		// One executor thread for all prompts, so the callback runs on a background thread, not the
		// UI thread.
		val executor = promptExecutor
		// Device-credential fallback is not enabled here, so build() requires the negative button
		// text set below.
		val promptInfo = BiometricPrompt.PromptInfo.Builder()
			.setTitle(fragment.getString(R.string.biometric_title))
			.setDescription(fragment.getString(R.string.biometric_promt))
			.setNegativeButtonText(fragment.getString(R.string.cancel))
			.build()
		val biometricPromt = BiometricPrompt(
			fragment, executor, authenticationCallback!!
		)
		biometricPromt.authenticate(promptInfo)
		// Returned so the caller keeps a handle on the running prompt, for instance to cancel it.
		return biometricPromt
	}

	fun showBiometricSettingDialog(context: Context, userRepository: UserRepository) {
		val message: String = context.getString(R.string.biometric_info)
		val positiveButtonText: String = context.getString(R.string.biometric_activate)
		// Only these two buttons store a choice; dismissing the dialog any other way leaves the
		// stored value as it was.
		val positiveListener = DialogInterface.OnClickListener { _, _ ->
			userRepository.storeBiometricsActivated(context, true)
		}
		val negativeButtonText: String = context.getString(R.string.cancel)
		val negativeListener = DialogInterface.OnClickListener { _, _ ->
			userRepository.storeBiometricsActivated(context, false)
		}
		DialogHelper.showBiometricActivationDialog(
			context,
			"",
			message,
			positiveButtonText, positiveListener,
			negativeButtonText, negativeListener
		)
	}
}
