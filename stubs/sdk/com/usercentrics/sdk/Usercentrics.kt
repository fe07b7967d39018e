/*
 * Stand-in for the Usercentrics consent SDK, which no package registry here serves (see the
 * README). It talks to no server: the services that need consent come from settings.json beside
 * this file, keyed by settings id, and the user's answer is stored on the device. Until an answer
 * is stored, consent must be collected.
 */
package com.usercentrics.sdk

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

object Usercentrics {

    private const val PREFERENCES = "usercentrics"
    private const val KEY_CONSENTS = "consents"

    private var preferences: SharedPreferences? = null
    private var options: UsercentricsOptions? = null

    fun initialize(appContext: Context, options: UsercentricsOptions) {
        preferences = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        this.options = options
    }

    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        if (preferences == null) {
            onFailure(UsercentricsError("Usercentrics is not initialized"))
        } else {
            onSuccess(UsercentricsReadyStatus(getInstance().getUserSessionData() == null))
        }
    }

    fun getInstance(): Usercentrics = this

    /**
     * The stored answer as JSON, or null if the user has not answered yet.
     */
    fun getUserSessionData(): String? = preferences?.getString(KEY_CONSENTS, null)

    /**
     * The template ids of the services listed for the settings id.
     */
    internal fun getTemplateIds(): List<String> {
        val settings = javaClass.getResourceAsStream("settings.json")!!.bufferedReader().use { it.readText() }
        val services = JSONObject(settings).getJSONObject(options!!.settingsId).getJSONArray("services")
        return (0 until services.length()).map { services.getJSONObject(it).getString("templateId") }
    }

    internal fun storeConsents(consents: List<UsercentricsServiceConsent>) {
        val json = JSONArray()
        consents.forEach { json.put(JSONObject().put("templateId", it.templateId).put("status", it.status)) }
        preferences!!.edit().putString(KEY_CONSENTS, json.toString()).apply()
    }
}

class UsercentricsOptions(val settingsId: String, val loggerLevel: com.usercentrics.sdk.models.common.UsercentricsLoggerLevel)

class UsercentricsReadyStatus(val shouldCollectConsent: Boolean)

class UsercentricsError(val message: String)

class UsercentricsServiceConsent(val templateId: String, val status: Boolean)

class UsercentricsConsentUserResponse(val consents: List<UsercentricsServiceConsent>)

class BannerSettings
