/*
 * Login result mapped from JSON. Token values and their expiry numbers sit at the top level, and
 * account data sits under "data". User, card items and account menu are all drawn from that
 * account data.
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName
import de.brivonex.hirmershopping.logic.ILogin
import de.brivonex.hirmershopping.logic.IMenuItem
import de.brivonex.hirmershopping.logic.IUser

/**
 * Data class that represents a login in deserialized form.
 */
class LoginResponse : ILogin {

    @SerializedName("data")
    private var mAccountData: AccountResponse? = null

    @SerializedName("access_token")
    override var accessToken: String? = null

    @SerializedName("access_token_expires")
    override var accessTokenExpires: Long? = null

    @SerializedName("refresh_token")
    override var refreshToken: String? = null

    @SerializedName("refresh_token_expires")
    override var refreshTokenExpires: Long? = null

    /**
     * Throws on access if data, account or user is missing.
     */
    override val userData: IUser
        get() = mAccountData?.account?.user!!

    override val menCardItems: Array<IMenuItem>
        get() = mAccountData?.cardItems!!

    /**
     * Unlike the two getters above, falls back to an empty array when the account or its menu is
     * absent.
     */
    override val accountMenu: Array<IMenuItem>
        get() = if (mAccountData?.account != null && mAccountData?.account?.menuItems != null) {
            mAccountData!!.account!!.menuItems!!
        } else {
            arrayOf()
        }
}
