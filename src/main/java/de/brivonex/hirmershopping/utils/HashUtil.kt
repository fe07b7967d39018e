package de.brivonex.hirmershopping.utils

import android.content.Context
import de.brivonex.hirmershopping.networking.Constants
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

/**
 * Hashing class for the access and refresh token hashes.
 * Sha512 is used and the concatenated token is encoded with UTF-8.
 */
object HashUtil {


    /**
     * Hashes the access token with the device token.
     *
     * @param context This is required to get the device token.
     * @return The hashed token.
     */
    fun getHashedAccessToken(context: Context): String {

        val at = UserRepository.getAccessToken(context)
        val dt: String = Constants.getDeviceToken(context)
        // The access token comes first and the device token is appended with no separator, so the
        // hash changes if either token changes or the order is swapped.
        return get512Hash(at + dt)
    }

    /**
     * Hashes the refresh token with the device token.
     *
     * @param context This is required to get the device token.
     * @return The hashed token.
     */
    fun getHashedRefreshToken(context: Context): String {

        val rt = UserRepository.getRefreshToken(context)
        val dt: String = Constants.getDeviceToken(context)
        return get512Hash(rt + dt)
    }

    /**
     * Hashes the parameter with Sha512 and UTF-8 encoding.
     * If anything goes wrong, the input is returned.
     *
     * @param input Input string to hash.
     * @return Input hashed with Sha512 and UTF-8 encoding or the input as fallback.
     */
    private fun get512Hash(input: String): String {

        try {
            val digest: MessageDigest = MessageDigest.getInstance("SHA-512")
            val hash: ByteArray = digest.digest(input.toByteArray(Charset.forName("UTF-8")))
            val builder = StringBuilder()
            for (b in hash)
                // Adding 0x100 gives a three-digit hex string, and substring(1) keeps the last two
                // digits with any leading zero: byte 0x0A gives "10a", then "0a". The 64-byte
                // digest becomes 128 lowercase hex characters.
                builder.append(Integer.toString((b.toInt() and 0xFF) + 0x100, 16).substring(1))

            return builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            Timber.e("Failed to compute Sha 512: %s", e.message)
        } catch (e: UnsupportedEncodingException) {
            Timber.e("Failed to compute Sha 512: %s", e.message)
        }

        return input
    }

}
