/*
 * Stand-in for the Emarsys SDK's event handler interface (see com.emarsys.Emarsys and the README).
 */
package com.emarsys.mobileengage.api.event

import android.content.Context
import org.json.JSONObject

interface EventHandler {
    fun handleEvent(context: Context, eventName: String, payload: JSONObject?)
}
