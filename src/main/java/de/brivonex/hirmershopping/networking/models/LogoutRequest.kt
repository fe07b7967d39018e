/*
 * Logout body holding only the access token, under the key "access_token".
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName

class LogoutRequest(
        @field:SerializedName("access_token")
        private val mAccessToken: String)
