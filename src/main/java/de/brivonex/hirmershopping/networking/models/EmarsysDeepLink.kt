/*
 * Carries the deep link string found under the JSON key "deep_link".
 */
package de.brivonex.hirmershopping.networking.models

import com.google.gson.annotations.SerializedName

class EmarsysDeepLink(
        @field:SerializedName("deep_link")
        val deepLink: String)
