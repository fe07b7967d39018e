/*
 * Gson-mapped account menu: the account comes from key "account" and card entries from "card", and
 * both are exposed read-only.
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName
import de.brivonex.hirmershopping.logic.IMenuItem

/**
 * Data class that represents the account menu in deserialized form.
 */
class AccountResponse {

    @SerializedName("account")
    private var mAccount: ApiAccount? = null

    @SerializedName("card")
    private var mMenCardMenuEntries: Array<ApiCardEntry>? = null

    val cardEntries: Array<ApiCardEntry>?
        get() = mMenCardMenuEntries

    val account: ApiAccount?
        get() = mAccount

    /**
     * The cast succeeds because JVM arrays are covariant and ApiCardEntry implements IMenuItem; a
     * null array stays null.
     */
    @Suppress("UNCHECKED_CAST")
    val cardItems: Array<IMenuItem>?
        get() = mMenCardMenuEntries as Array<IMenuItem>?
}
