package de.brivonex.hirmershopping.networking

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Retrofit instance for the backend and the OkHttp client behind it, which shares its
 * cookies with the web view through [CookieManagerProxy].
 */
object ClientProvider {

    private var retrofit: Retrofit? = null
    private var okHttpClient: OkHttpClient? = null

    /**
     * The Retrofit instance on the API base URL of the stored stage.
     */
    fun getInstance(context: Context): Retrofit? {
        val baseUrl = Constants.getApiBaseUrl(context)
        if (retrofit?.baseUrl()?.toString() != withTrailingSlash(baseUrl)) {
            updateBaseURL(context, baseUrl)
        }
        return retrofit
    }

    fun getOkHttpClient(context: Context): OkHttpClient {
        return okHttpClient ?: OkHttpClient.Builder()
            .cookieJar(CookieManagerProxy())
            .build()
            .also { okHttpClient = it }
    }

    /**
     * Points the Retrofit instance at another base URL.
     */
    fun updateBaseURL(context: Context, url: String) {
        retrofit = Retrofit.Builder()
            .baseUrl(withTrailingSlash(url))
            .client(getOkHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun withTrailingSlash(url: String) = if (url.endsWith("/")) url else "$url/"
}
