package de.brivonex.hirmershopping.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * App rating helper class.
 *
 * Tracking for app open count and installation timestamp.
 * Also holds url for opening google play store.
 */
object RateAppHelper {

    const val PLAY_STORE_LINK = "http://play.google.com/store/apps/details?id="
    const val RATE_APP_URI = "market://details?id="

    private const val KEY_DO_NOT_SHOW_DIALOG = "key.do.not.show.dialog"
    private const val KEY_SHOW_REMINDER_DIALOG = "key.dialog.show.reminder.dialog"
    private const val KEY_SHOW_DIALOG_TIMESTAMP = "key.install.timestamp"
    private const val KEY_APP_OPEN_COUNTER = "key.app.open.counter"

    /**
     * 5 days: 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms.
     */
    private const val RATE_APP_SHOW_AFTER_DAYS_MILLIS = 5L * 24L * 60L * 60L * 1000L
    /**
     * 20 days = 1,728,000,000 ms.
     */
    private const val RATE_APP_REMINDER_DAYS_MILLIS = 20L * 24L * 60L * 60L * 1000L
    private const val RATE_APP_MAX_COUNTER = 2

    /**
     * Counts app start and returns whether rate app dialog should be shown.
     *
     * @param context The context to get resources and repositories.
     * @return True, if dialog should be shown to user.
     */
    fun showRateAppDialog(context: Context): Boolean {

        // The opt-out overrides everything else. Once a reminder is set, the open counter and
        // install time are no longer checked.
        var show = false

        // Don't show the dialog, if the user opted out of the app rating process.
        if (!SPUtil.getBoolean(context, KEY_DO_NOT_SHOW_DIALOG, false)) {

            // Check if there is a reminder to show the dialog again.
            if (SPUtil.getBoolean(context, KEY_SHOW_REMINDER_DIALOG, false)) {

                // Only show the dialog if the reminder timestamp was reached.
                show = System.currentTimeMillis() >= SPUtil.getLong(context, KEY_SHOW_DIALOG_TIMESTAMP, 0)
            } else {

                // Stays 0 if the package lookup fails, so the install-age check passes at once.
                var timestamp: Long = 0
                val counter = SPUtil.getInteger(context, KEY_APP_OPEN_COUNTER, 0)
                try {

                    timestamp = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
                } catch (nnfe: PackageManager.NameNotFoundException) {

                    nnfe.printStackTrace()
                }

                // The counter grows on every call while no reminder is set, so this should be
                // called once per app start.
                SPUtil.setInteger(context, KEY_APP_OPEN_COUNTER, counter + 1)

                // With RATE_APP_MAX_COUNTER 2, the first call gives 1 and the third gives 3 > 2,
                // so the dialog shows from the third start, or earlier once 5 days have passed
                // since first install.
                show = (counter + 1 > RATE_APP_MAX_COUNTER
                        || System.currentTimeMillis() >= timestamp + RATE_APP_SHOW_AFTER_DAYS_MILLIS)
            }
        }

        return show
    }

    /**
     * Disable to show the dialog ever again.
     *
     * @param context The context to get resources and repositories.
     */
    fun doNotShowDialogAgain(context: Context): Boolean {

        return SPUtil.setBoolean(context, KEY_DO_NOT_SHOW_DIALOG, true)
    }

    /**
     * Sets the reminder for the app rate dialog.
     *
     * @param context The context to get resources and repositories.
     */
    fun doShowReminderDialog(context: Context) {

        SPUtil.setBoolean(context, KEY_SHOW_REMINDER_DIALOG, true)
        // After this time, showRateAppDialog returns true on every call, because the reminder flag
        // is never cleared here. Only doNotShowDialogAgain stops it.
        val timestamp = System.currentTimeMillis() + RATE_APP_REMINDER_DAYS_MILLIS
        SPUtil.setLong(context, KEY_SHOW_DIALOG_TIMESTAMP, timestamp)
    }
}
