/*
 * Token refresh body carrying the refresh token, user name and device token under refresh_token,
 * user_name and device_token.
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName

class RefreshTokenRequest(
        @SerializedName("refresh_token")
        private val mRefreshToken: String,
        @SerializedName("user_name")
        private val mUser: String,
        @SerializedName("device_token")
        private val mDeviceToken: String)
