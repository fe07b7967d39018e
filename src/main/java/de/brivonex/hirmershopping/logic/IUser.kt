package de.brivonex.hirmershopping.logic

/**
 * A interface for a customer.
 */
interface IUser {
    /**
     * The id the user logged in with.
     */
    var userId: String?
    val accountNumber: String?
    val firstName: String?
    val lastName: String?
    val qrCodeUrl: String?
}
