package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName
import de.brivonex.hirmershopping.logic.IUser

/**
 * Data class that represents a customer in deserialized form.
 */
class ApiUser : IUser {

    /**
     * Not sent by the backend: the login stores the id the user logged in with.
     */
    @SerializedName("user_id")
    override var userId: String? = null

    @SerializedName("account_number")
    override var accountNumber: String? = null
        private set

    @SerializedName("first_name")
    override var firstName: String? = null
        private set

    @SerializedName("last_name")
    override var lastName: String? = null
        private set

    @SerializedName("qr_code_url")
    override var qrCodeUrl: String? = null
        private set
}
