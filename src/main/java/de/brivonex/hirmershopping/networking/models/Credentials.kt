package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName

/**
 * The credentials the web page hands over after a registration.
 */
data class Credentials(
        @SerializedName("email")
        val email: String?,
        @SerializedName("password")
        val password: String?)
