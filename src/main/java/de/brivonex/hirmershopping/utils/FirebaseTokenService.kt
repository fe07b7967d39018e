/*
 * Receives push events from Firebase Cloud Messaging. A new registration token is logged and
 * passed as an intent extra to RegistrationIntentService through enqueueWork. Each incoming
 * message goes unchanged to the Emarsys helper for handling.
 */
package de.brivonex.hirmershopping.utils

import android.content.Intent
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class FirebaseTokenService : FirebaseMessagingService() {

	override fun onNewToken(token: String) {
		super.onNewToken(token)
		Timber.d("Refreshing Firebase Push Registration Token: %s", token)
		val intent = Intent(this, RegistrationIntentService::class.java).apply {
			putExtra(RegistrationIntentService.FIREBASE_TOKEN, token)
		}
		// The token travels only in the intent extra; nothing here stores it.
		RegistrationIntentService.enqueueWork(this, intent)
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		super.onMessageReceived(remoteMessage)
		EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage)
	}

	companion object {
		/**
		 * Keys and link values shared through the companion.
		 */
		const val EXTRA_MESSAGE = "extra.message"
		const val EXTRA_TITLE = "extra.title"
		const val EXTRA_NOTIFICATION = "extra.notification"
		const val LINK_MENCARD = "brivonex/mencard"
		const val LINK_ACCOUNT = "brivonex/myaccount"
	}
}
