/*
 * Builds the app's alert dialogs. Most methods take a nullable context, do nothing when it is
 * null, wrap it in RateAppDialogTheme and show the dialog at once. showRateAppDialog and
 * showWebViewGenericError instead return the dialog unshown, and the caller must call show().
 * Button listeners are passed straight through, so the caller decides what each choice does.
 */
package de.brivonex.hirmershopping.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.ui.fragments.SwitchConfigDialogFragment

object DialogHelper {

	@JvmStatic
	fun showRateAppDialog(context: Context,
						  positiveClickListener: DialogInterface.OnClickListener,
						  cancelClickListener: DialogInterface.OnClickListener,
						  laterClickListener: DialogInterface.OnClickListener): AlertDialog {

		// Not cancelable: back press and outside taps are ignored, so the user must pick one of
		// the three buttons.
		return AlertDialog.Builder(ContextThemeWrapper(context, R.style.RateAppDialogTheme))
		.setTitle(R.string.dialog_rate_title)
		.setMessage(R.string.dialog_rate_message)
		.setPositiveButton(R.string.dialog_rate_confirm, positiveClickListener)
		.setNegativeButton(R.string.dialog_rate_cancel, cancelClickListener)
		.setNeutralButton(R.string.dialog_rate_reminder, laterClickListener)
		.setCancelable(false)
		.create()
	}

	@JvmStatic
	fun showNotificationLinkDialog(context: Context?,
								   title: String?,
								   message: String?,
								   positiveListener: DialogInterface.OnClickListener?,
								   negativeListener: DialogInterface.OnClickListener?) {
		context?.let {
			AlertDialog.Builder(ContextThemeWrapper(context, R.style.RateAppDialogTheme))
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.show, positiveListener)
				.setNegativeButton(R.string.cancel, negativeListener)
				.create().show()
		}
	}

	@JvmStatic
	fun showBasicDialog(context: Context?, title: String?, message: String?, positiveListener: DialogInterface.OnClickListener?) {
		context?.let {
			// Only the OK button closes this dialog, running positiveListener first if one is
			// given.
			AlertDialog.Builder(ContextThemeWrapper(context, R.style.RateAppDialogTheme))
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.ok, positiveListener)
				.setCancelable(false)
				.create().show()
		}
	}

	@JvmStatic
	fun showWebViewGenericError(context: Context, error: String?,
								reloadListener: View.OnClickListener?): AlertDialog {
		val builder = AlertDialog.Builder(context)
		// Created before the custom view is set up so that the cancel button's listener can
		// capture this dialog.
		val dialog = builder.setCancelable(false).create()
		val view = View.inflate(context, R.layout.alert_custom, null)

		val errorText = view.findViewById<TextView>(R.id.error_text)
		// Without LinkMovementMethod, taps on the ClickableSpan below are never delivered.
		errorText.movementMethod = LinkMovementMethod.getInstance()
		val ss = SpannableString(context.getString(R.string.error_webview_with_servicenumber))
		val clickableSpan =
				object : ClickableSpan() {
					override fun onClick(widget: View) {
						// ACTION_DIAL only opens the dialer with the number filled in; no call is
						// placed, and no call permission is needed.
						val intent = Intent(Intent.ACTION_DIAL,
								Uri.parse(context.getString(R.string.error_webview_servicenumber)))
						context.startActivity(intent)
					}

					override fun updateDrawState(ds: TextPaint) {
						super.updateDrawState(ds)
						// Keeps the link colour set by super but removes the underline.
						ds.isUnderlineText = false
					}
				}
		// The offsets are fixed character positions in the resource text; if that string is
		// shorter than 172 characters, setSpan throws IndexOutOfBoundsException.
		ss.setSpan(clickableSpan, 158, 172, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		errorText.text = ss

		val cancel: TextView = view.findViewById(R.id.cancel)
		cancel.setOnClickListener { dialog.cancel() }

		val reload: TextView = view.findViewById(R.id.reload)
		// The reload listener is attached as given and does not close the dialog itself.
		reload.setOnClickListener(reloadListener)

		val details: TextView = view.findViewById(R.id.error_details)
		// Null or empty error text falls back to a placeholder string from resources.
		if (error != null && error.isNotEmpty()) {
			details.text = error
		} else {
			details.text = context.getString(R.string.error_webview_details_empty)
		}

		// This overrides the builder's setCancelable(false), so the finished dialog can be
		// dismissed with back press.
		dialog.setCancelable(true)
		dialog.setView(view)
	return dialog
	}

	@JvmStatic
	fun showWebViewTimeOutError(context: Context?, positiveListener: DialogInterface.OnClickListener?) {
		context?.let {
			AlertDialog.Builder(ContextThemeWrapper(context, R.style.RateAppDialogTheme))
				.setTitle(R.string.error_timeout_title)
				.setMessage(R.string.error_timeout)
				.setPositiveButton(R.string.retry, positiveListener)
				.setNegativeButton(R.string.cancel, null)
				.setCancelable(false)
				.create().show()
		}
	}

	@JvmStatic
	fun showLoginErrorDialog(context: Context?, message: String?) {
		context?.let {
			// Uses the context's own theme rather than RateAppDialogTheme, unlike its neighbours.
			AlertDialog.Builder(context)
				.setTitle(R.string.error_title)
				.setMessage(message)
				.setPositiveButton(R.string.ok, null)
				.create().show()
		}
	}

	@JvmStatic
	fun showConnectionErrorDialog(context: Context?, message: String?) {
		context?.let {
			AlertDialog.Builder(ContextThemeWrapper(context, R.style.RateAppDialogTheme))
				.setTitle(R.string.error_timeout_title)
				.setMessage(message)
				.setPositiveButton(R.string.ok, null)
				.create().show()
		}
	}

	fun showAuthErrorDialog(context: Context?, listener: DialogInterface.OnClickListener?) {
		context?.let {
			AlertDialog.Builder(ContextThemeWrapper(context, R.style.RateAppDialogTheme))
				.setTitle(R.string.hint)
				.setMessage(R.string.error_auth)
				.setPositiveButton(R.string.ok, listener)
				.create().show()
		}
	}

	@JvmStatic
	fun showBiometricActivationDialog(context: Context?,
									  title: String?,
									  message: String?,
									  positiveButtonText: String?,
									  positiveListener: DialogInterface.OnClickListener?,
									  negativeButtonText: String?,
									  negativeListener: DialogInterface.OnClickListener?) {
		context?.let {
			AlertDialog.Builder(ContextThemeWrapper(context, R.style.RateAppDialogTheme))
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positiveButtonText, positiveListener)
				.setNegativeButton(negativeButtonText, negativeListener)
				.create().show()
		}
	}

	@JvmStatic
	fun showConfigSwitchDialog(fragmentManager: FragmentManager) {
		val switchDialogFragment = SwitchConfigDialogFragment()
		// Shown through the given fragment manager under DIALOG_TAG instead of as a plain
		// AlertDialog.
		switchDialogFragment.show(fragmentManager, SwitchConfigDialogFragment.DIALOG_TAG)
	}
}
