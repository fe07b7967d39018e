package de.brivonex.hirmershopping.utils

import android.content.Context
import de.brivonex.hirmershopping.logic.IShoppingCartCount
import de.brivonex.hirmershopping.networking.ClientProvider
import de.brivonex.hirmershopping.networking.Constants
import de.brivonex.hirmershopping.networking.BrivonexApi
import java.io.IOException
import timber.log.Timber

/**
 * Only method to retrieve shopping cart count from backend.
 */
class ShoppingCartRepository {

    /**
     * Retrieves shopping cart count from backend.
     *
     * @param context The context to get the ClientProvider with.
     * @return The current shopping cart count or null if anything went wrong.
     */
    fun getShoppingCartCounter(context: Context?): IShoppingCartCount? {

        try {

            // A null context throws NullPointerException here, and only IOException is caught
            // below.
            val client = ClientProvider.getInstance(context!!)?.create(BrivonexApi::class.java)
            val responseCall = client?.getShoppingCartCount(Constants.URL_PATH_API_SHOPPING_CART_COUNT)
            // This is a blocking network call that must run off the main thread. A null client or
            // call gives a null response, which falls to the else branch and returns null.
            val response = responseCall?.execute()

            Timber.d("Requested shopping cart counter from backend. %d %s", response?.code(), response?.message())
            when(response?.code()) {
                // A 200 with an empty body also returns null.
                200 -> return response.body()
                401 -> Timber.e("Error while retrieving shopping cart counter: Unauthorized!")
                403 -> Timber.e("Error while retrieving shopping cart counter: Forbidden!")
                500 -> Timber.e("Error while retrieving shopping cart counter: Internal Server Error!")
                else -> Timber.e("Error while retrieving shopping cart counter: Unexpected response Code!")
            }
        } catch (e: IOException) {
            Timber.e("Error while retrieving shopping cart counter: %s", e.message)
        }

        return null
    }
}
