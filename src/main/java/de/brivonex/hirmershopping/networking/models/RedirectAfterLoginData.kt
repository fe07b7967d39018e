/*
 * Login data plus a destination URL. Access token, user and language must all be non-null or
 * construction throws.
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName

class RedirectAfterLoginData(
        @field:SerializedName("destination")
        private val mUrl: String,
        accessToken: String?,
        user: String?,
        language: String?) : LoginData(accessToken!!, user!!, language)
