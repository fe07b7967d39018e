/*
 * Decides, on every resume, whether to run a Play in-app update or open the app. It asks the Play
 * update manager for update info. If an immediate update is available and allowed, it launches
 * that flow. Otherwise, or when the check or launch fails, startApp waits out the rest of a 600 ms
 * splash delay. It then opens the main or welcome screen, depending on the onboarding state, and
 * closes itself.
 */
package de.brivonex.hirmershopping.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.utils.OnboardingHelper
import timber.log.Timber
import android.content.IntentSender

class SplashActivity : AppCompatActivity() {

    /**
     * Set when the activity object is created, so the splash lasts about 600 ms in total, counting
     * the time the update check took.
     */
    private var startTime = System.currentTimeMillis()

    companion object {
        private const val APP_UPDATE_REQUEST_CODE = 1
        private const val SPLASH_SCREEN_DELAY_MILLIS = 600L // 0.6 seconds
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun onResume() {
        super.onResume()
        checkForAppUpdate()
    }

    private fun checkForAppUpdate() {
        // Creates instance of the manager.
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        // Returns a task that you use to check for an update.
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // If the update flow can't be started, the app still starts instead of staying on
                // the splash.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        APP_UPDATE_REQUEST_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e(e, "Failed starting an in-app update!")
                    startApp()
                }
            } else {
                startApp()
            }

        }.addOnFailureListener {
            // A failed update check still opens the app; the toast only reports it.
            startApp()
            Toast.makeText(this, "update check fail", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Uses the remaining delay: 200 ms after creation it waits 400 ms, and after more than 600 ms
     * the computed delay is negative.
     */
    fun startApp() {

        // Shows the splash screen for the remainder of the delay before moving on.
        Handler().postDelayed({

            startActivity(
                Intent(
                    this,
                    if (OnboardingHelper.isOnboardingComplete(this)) {
                        MainActivity::class.java
                    } else {
                        WelcomeActivity::class.java
                    }
                )
            )

            // Finishing removes the splash from the back stack, so Back won't return to it.
            finish()
        }, SPLASH_SCREEN_DELAY_MILLIS-(System.currentTimeMillis() - startTime))
    }
}
