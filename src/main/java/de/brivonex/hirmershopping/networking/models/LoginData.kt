/*
 * Adds an access token and user name to LanguageData; language must be non-null, since a null
 * throws at construction.
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName

open class LoginData(
        @SerializedName("access_token")
        protected var mAccessToken: String,
        @SerializedName("user_name")
        protected var mUser: String,
        language: String?) : LanguageData(language!!)
