package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName
import de.brivonex.hirmershopping.logic.IShoppingCartCount

/**
 * Data class that represents the shopping cart and reservation counts in deserialized form.
 */
class ShoppingCartCountResponse : IShoppingCartCount {

    /**
     * Both counts stay 0 when their key is absent from the JSON.
     */
    @SerializedName("cart")
    private var mCartCount: Int = 0

    @SerializedName("reservation")
    private var mReservationCount: Int = 0

    override fun getReservationCount(): Int = mReservationCount

    override fun getCartCount(): Int = mCartCount

}
