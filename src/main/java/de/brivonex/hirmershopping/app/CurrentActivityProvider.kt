package de.brivonex.hirmershopping.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps track of the activity in the foreground.
 */
class CurrentActivityProvider : Application.ActivityLifecycleCallbacks {

    private var currentActivity: Activity? = null

    /**
     * @return The resumed activity, or null if none is in the foreground.
     */
    fun getCurrentActivity(): Activity? = currentActivity

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
