package de.brivonex.hirmershopping.logic

/**
 * A interface for the answer to a login: the tokens and the user's data.
 */
interface ILogin {
    var accessToken: String?
    var accessTokenExpires: Long?
    var refreshToken: String?
    var refreshTokenExpires: Long?
    val userData: IUser
    val menCardItems: Array<IMenuItem>
    val accountMenu: Array<IMenuItem>
}
