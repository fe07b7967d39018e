package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName
import de.brivonex.hirmershopping.logic.IMenu
import de.brivonex.hirmershopping.logic.IMenuItem

/**
 * Data class that represents the menu in deserialized form.
 */
class MenuResponse : IMenu {

    /**
     * Null when "sidemenu" is absent.
     */
    @SerializedName("sidemenu")
    private var mApiMenuEntries: List<ApiMenuEntry>? = null

    /**
     * Returns the deserialized list itself, not a copy.
     */
    override fun getMenuItems(): List<IMenuItem>? = mApiMenuEntries
}
