/*
 * Side-menu entry mapped from JSON, exposing all IMenuItem fields except value, which always
 * returns null.
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName
import de.brivonex.hirmershopping.logic.IMenuItem

class ApiMenuEntry : IMenuItem {

    /**
     * Gson overwrites these defaults reflectively, and an entry whose key is absent keeps the
     * empty string.
     */
    @SerializedName("title")
    override val title = ""

    @SerializedName("url")
    override val url = ""

    /**
     * Subcategory tree for the entry, null when the key is missing.
     */
    @SerializedName("categories")
    override var categories: ArrayList<ApiCategory>? = null
        private set

    @SerializedName("tracking_id")
    override val trackingId = ""

    @SerializedName("color")
    override val menuFontColor = ""


    @SerializedName("style")
    override val style = ""

    @SerializedName("image")
    override val imageUrl = ""

    @SerializedName("image_font_theme")
    override val imageFontTheme = ""

    @SerializedName("type")
    override val type = ""

    override val value: String?
        get() = null

}
