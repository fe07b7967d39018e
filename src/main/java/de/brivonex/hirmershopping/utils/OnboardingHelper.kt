package de.brivonex.hirmershopping.utils

import android.content.Context

/**
 * Onboarding helper class.
 */
object OnboardingHelper {

    // key for shared preferences entry
    private const val KEY_ONBOARDING_COMPLETE = "key.onboarding.complete"

    /**
     * Checks if tour was shown until the end.
     *
     * @param context This is required to get any shared preferences.
     * @return True if user has seen the tour.
     */
    @JvmStatic
    fun isOnboardingComplete(context: Context): Boolean {
        // Defaults to false, so a fresh install or cleared preferences show the tour again.
        return SPUtil.getBoolean(context, KEY_ONBOARDING_COMPLETE, false)
    }

    /**
     * Saves the info that tour was shown until the end in shared preferences.
     *
     * @param context This is required to get any shared preferences.
     */
    @JvmStatic
    fun setOnboardingComplete(context: Context, complete: Boolean): Boolean {

        // Returns whether the write was committed. Passing false resets the flag so the tour shows
        // again.
        return SPUtil.setBoolean(context, KEY_ONBOARDING_COMPLETE, complete)
    }
}
