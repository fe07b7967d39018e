/*
 * Stand-in for the Emarsys SDK's handling of Firebase push messages (see com.emarsys.Emarsys and
 * the README). A message whose data carries a deep link ("u") is handed to the notification event
 * handler as the "push:payload" event, as the SDK does when its notification is opened.
 */
package com.emarsys.service

import android.content.Context
import com.emarsys.Emarsys
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

object EmarsysFirebaseMessagingServiceUtils {

    private const val PUSH_PAYLOAD_EVENT = "push:payload"
    private const val DEEP_LINK_FIELD = "u"

    /**
     * @return True if the message carried a deep link and a handler received it.
     */
    @JvmStatic
    fun handleMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        val deepLink = remoteMessage.data[DEEP_LINK_FIELD] ?: return false
        val handler = Emarsys.push.notificationHandler ?: return false
        handler.handleEvent(context, PUSH_PAYLOAD_EVENT, JSONObject().put(DEEP_LINK_FIELD, deepLink))
        return true
    }
}
