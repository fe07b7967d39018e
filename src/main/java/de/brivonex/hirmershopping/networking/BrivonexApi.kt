/*
 * Retrofit interface in which each method builds a Call that does nothing until it is executed or
 * enqueued. Each call sends its @Body through the Retrofit instance's converter and resolves @Url
 * against that instance's base URL.
 */
package de.brivonex.hirmershopping.networking

import de.brivonex.hirmershopping.networking.models.AccountResponse
import de.brivonex.hirmershopping.networking.models.LanguageData
import de.brivonex.hirmershopping.networking.models.LoginData
import de.brivonex.hirmershopping.networking.models.LoginRequest
import de.brivonex.hirmershopping.networking.models.LoginResponse
import de.brivonex.hirmershopping.networking.models.LogoutRequest
import de.brivonex.hirmershopping.networking.models.MenuResponse
import de.brivonex.hirmershopping.networking.models.RefreshTokenRequest
import de.brivonex.hirmershopping.networking.models.ShoppingCartCountResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The shop's backend. Each call takes its path from [Constants] as its url.
 */
interface BrivonexApi {

    /**
     * The menu is fetched by POST with the language data as the body.
     */
    @POST
    fun getMenu(@Body languageData: LanguageData, @Url url: String): Call<MenuResponse>

    @GET
    fun getShoppingCartCount(@Url url: String): Call<ShoppingCartCountResponse>

    @POST
    fun login(@Body loginRequest: LoginRequest, @Url url: String): Call<LoginResponse>

    /**
     * Void means only the response status matters and no body is read.
     */
    @POST
    fun logout(@Body logoutRequest: LogoutRequest, @Url url: String): Call<Void>

    /**
     * Answers with the same LoginResponse as login, so both can be handled alike.
     */
    @POST
    fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest, @Url url: String): Call<LoginResponse>

    @POST
    fun getAccount(@Body loginData: LoginData, @Url url: String): Call<AccountResponse>
}
