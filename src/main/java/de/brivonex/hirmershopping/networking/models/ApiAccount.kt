/*
 * Maps an account's user and personal menu from JSON and exposes each through IAccount, cast to
 * its interface type.
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName
import de.brivonex.hirmershopping.logic.IAccount
import de.brivonex.hirmershopping.logic.IMenuItem
import de.brivonex.hirmershopping.logic.IUser

class ApiAccount : IAccount {

    @SerializedName("user")
    private var mApiUser: ApiUser? = null

    @SerializedName("menu")
    private var mPersonalMenuEntries: Array<ApiMenuEntry>? = null

    /**
     * Returns null when no user was mapped.
     */
    override fun getUser(): IUser? = mApiUser as IUser?

    @Suppress("UNCHECKED_CAST")
    override fun getMenuItems(): Array<IMenuItem>? = mPersonalMenuEntries as Array<IMenuItem>?

}
