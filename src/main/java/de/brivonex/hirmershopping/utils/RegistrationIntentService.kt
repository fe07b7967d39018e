package de.brivonex.hirmershopping.utils

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.emarsys.Emarsys
import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import timber.log.Timber

/**
 * Registration with Emarsys after new Firebase Token was received.
 */
class RegistrationIntentService : androidx.core.app.JobIntentService() {

    @MVPInject
    private lateinit var mUserRepository: UserRepository

    override fun onCreate() {
        super.onCreate()

        // Injection happens after super.onCreate and before any onHandleWork, so mUserRepository
        // is set when work is handled.
        MVPInjector.inject(this, this)
    }

    override fun onHandleWork(intent: Intent) {

        // Work without a token extra is dropped silently.
        val firebaseToken = intent.getStringExtra(FIREBASE_TOKEN) ?: return

        // Failures are only logged, and no retry is scheduled here.
        Emarsys.push.setPushToken(firebaseToken) { errorCause ->

            if (errorCause == null) {

                Timber.d("Emarsys registration with FCM Token completed successfully!")
            } else {

                Timber.d(errorCause, "Emarsys registration with FCM Token failed!")
            }
        }
    }


    companion object {

        // key for Firebase token intent entry
        const val FIREBASE_TOKEN = "firebase-token"

        // own job id for that service
        private const val JOB_ID = 200

        /**
         * Convenience method for enqueuing work in to this service.
         * Returns null if no context was given.
         */
        fun enqueueWork(context: Context?, intent: Intent?): Unit? {

            // A null context gives null, while a null intent is skipped but still returns Unit.
            if (context == null) return null

            if (intent != null) {

                // JobIntentService needs the same job ID on every enqueue for a given service, so
                // JOB_ID must stay fixed and unique among this app's services.
                JobIntentService.enqueueWork(context,
                    RegistrationIntentService::class.java, JOB_ID, intent)
            }
            return Unit
        }
    }

}
