/*
 * Login body whose four constructor values are copied into private fields and serialized as user,
 * password, language and device_token.
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Request with credentials for login.
 */
class LoginRequest(mUser: String, mPassword: String, mLanguage: String, mDeviceToken: String) {

    @SerializedName("user")
    private val mUser: String

    @SerializedName("password")
    private val mPassword: String

    @SerializedName("language")
    private val mLanguage: String

    @SerializedName("device_token")
    private val mDeviceToken: String

    /**
     * Assigns each parameter to its same-named field; "this." tells the field apart from the
     * parameter.
     */
    init {
        this.mUser = mUser
        this.mPassword = mPassword
        this.mLanguage = mLanguage
        this.mDeviceToken = mDeviceToken
    }
}
