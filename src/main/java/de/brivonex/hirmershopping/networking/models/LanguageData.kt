/*
 * Open base for request bodies that carry a language, serialized under "language".
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName

open class LanguageData(
        @SerializedName("language")
        protected var mLanguage: String)
