/*
 * Stand-in for the Usercentrics consent banner (see Usercentrics.kt and the README): a dialog that
 * accepts or denies every listed service at once, stores that answer and hands it back.
 */
package com.usercentrics.sdk

import android.content.Context
import androidx.appcompat.app.AlertDialog

class UsercentricsBanner(private val context: Context, bannerSettings: BannerSettings? = null) {

    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle("Privacy settings")
            .setMessage("We use services for analytics and marketing. Do you agree?")
            .setCancelable(false)
            .setPositiveButton("Accept all") { _, _ -> answer(true, callback) }
            .setNegativeButton("Deny all") { _, _ -> answer(false, callback) }
            .show()
    }

    private fun answer(status: Boolean, callback: (UsercentricsConsentUserResponse?) -> Unit) {
        val consents = Usercentrics.getTemplateIds().map { UsercentricsServiceConsent(it, status) }
        Usercentrics.storeConsents(consents)
        callback(UsercentricsConsentUserResponse(consents))
    }
}
