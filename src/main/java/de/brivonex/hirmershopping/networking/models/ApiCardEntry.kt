/*
 * Card menu entry read from JSON. Only title, url and value come from the payload, and every other
 * IMenuItem property always returns null.
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName
import de.brivonex.hirmershopping.logic.ICategory
import de.brivonex.hirmershopping.logic.IMenuItem

class ApiCardEntry : IMenuItem {

    override val trackingId: String?
        get() = null

    /**
     * Private setters keep outside code from changing the mapped values, while Gson writes the
     * backing fields directly.
     */
    @SerializedName("title")
    override var title: String? = null
        private set

    @SerializedName("url")
    override var url: String? = null
        private set

    @SerializedName("value")
    override var value: String? = null
        private set

    override val type: String?
        get() = null

    override val categories: ArrayList<ICategory>?
        get() = null

    override val menuFontColor: String?
        get() = null

    override val style: String?
        get() = null

    override val imageUrl: String?
        get() = null

    override val imageFontTheme: String?
        get() = null
}
