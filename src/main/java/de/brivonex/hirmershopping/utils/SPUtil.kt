/*
 * Wraps the app's default SharedPreferences in typed getters and setters, and keeps objects as
 * Gson JSON strings. Each call looks the preferences up from the given context. Each setter writes
 * through commit, blocks until the value is stored and returns whether it succeeded, while
 * removeAll queues removals on one editor and applies them in the background.
 */
package de.brivonex.hirmershopping.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson

/**
 * This class makes the access to the default shared preferences easier.
 *
 * The shared preferences are used to store simple values like primitives or small serializable objects,
 * but no collections.
 *
 */
object SPUtil {

    /**
     * Fetched on every call rather than cached, so any Context can be passed.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {

        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /***************************************************************************
     * Simple primitives
     */


    fun getBoolean(context: Context, key: String?, defaultValue: Boolean): Boolean {
        return getSharedPreferences(context).getBoolean(key, defaultValue)
    }

    fun setBoolean(context: Context, key: String?, value: Boolean): Boolean {

        // commit writes to disk on the calling thread; false means the write failed.
        return getSharedPreferences(context)
            .edit()
            .putBoolean(key, value)
            .commit()
    }

    fun getString(context: Context, key: String?, defaultValue: String?): String? {
        return getSharedPreferences(context).getString(key, defaultValue)
    }

    fun setString(context: Context, key: String?, value: String?): Boolean {

        return getSharedPreferences(context)
            .edit()
            .putString(key, value)
            .commit()
    }

    fun getInteger(context: Context, key: String?, defaultValue: Int): Int {
        return getSharedPreferences(context).getInt(key, defaultValue)
    }

    fun setInteger(context: Context, key: String?, value: Int): Boolean {

        return getSharedPreferences(context)
            .edit()
            .putInt(key, value)
            .commit()
    }

    fun getLong(context: Context, key: String?, defaultValue: Long): Long {
        return getSharedPreferences(context).getLong(key, defaultValue)
    }

    fun setLong(context: Context, key: String?, value: Long): Boolean {

        return getSharedPreferences(context)
            .edit()
            .putLong(key, value)
            .commit()
    }

    /***************************************************************************
     * Serializable objects
     */

    fun<T> getSerializable(context: Context, key: String?, cls: Class<T>?, defaultValue: T?): T? {

        val json: String

        // The default is serialized so getString can hand it back as JSON when the key is missing;
        // a null default becomes an empty string.
        if (defaultValue != null) {
            json = Gson().toJson(defaultValue)
        } else json = ""

        val result = getSharedPreferences(context).getString(key, json)

        // An empty string, whether from a null default or from setSerializable storing null,
        // yields null without parsing.
        if (result != null && result.isNotEmpty()) {

            // Gson throws JsonSyntaxException if the stored text is not valid JSON.
            return Gson().fromJson(result, cls)
        }

        return null

    }

    fun<T> setSerializable(context: Context, key: String?, value: T?): Boolean {

        val objJson: String

        // Null is saved as an empty string rather than removed, so hasKey still finds the key.
        if (value != null) {
            objJson = Gson().toJson(value)
        } else objJson = ""

        return getSharedPreferences(context)
            .edit()
            .putString(key, objJson)
            .commit()
    }


    /***************************************************************************
     * Miscellaneous
     */

    fun clear(context: Context, key: String?): Boolean {

        return getSharedPreferences(context)
                .edit()
                .remove(key)
                .commit()
    }

    fun removeAll(context: Context, keys: Iterable<String>) {

        var editor = getSharedPreferences(context).edit()

        for (key in keys) {

            // Only keys already present are queued for removal, and each check reads the
            // preferences again.
            if (hasKey(context, key)) {

                editor = editor.remove(key)
            }
        }

        // apply writes in the background, unlike the commit in the other setters, so no success
        // flag comes back.
        editor.apply()
    }

    private fun hasKey(context: Context, key: String): Boolean {

        return getSharedPreferences(context).contains(key)
    }
}
