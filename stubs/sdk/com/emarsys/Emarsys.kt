/*
 * Stand-in for the Emarsys push-marketing SDK, which no package registry here serves (see the
 * README). It keeps what the app hands it (configuration, push token, contact, event handlers)
 * and answers each completion listener at once; it talks to no server.
 */
package com.emarsys

import com.emarsys.config.EmarsysConfig
import com.emarsys.mobileengage.api.event.EventHandler

object Emarsys {

    val inApp = InApp()
    val push = Push()

    var config: EmarsysConfig? = null
        private set

    /**
     * The contact field id and value of the logged-in user, or null after clearContact.
     */
    var contact: Pair<Int, String>? = null
        private set

    fun setup(config: EmarsysConfig) {
        this.config = config
    }

    fun setContact(contactFieldId: Int, contactFieldValue: String, completionListener: (Throwable?) -> Unit) {
        contact = Pair(contactFieldId, contactFieldValue)
        completionListener(null)
    }

    fun clearContact(completionListener: (Throwable?) -> Unit) {
        contact = null
        completionListener(null)
    }

    class InApp {
        var handler: EventHandler? = null
            private set

        fun setEventHandler(eventHandler: EventHandler) {
            handler = eventHandler
        }
    }

    class Push {
        var pushToken: String? = null
            private set

        var notificationHandler: EventHandler? = null
            private set

        fun setPushToken(pushToken: String, completionListener: (Throwable?) -> Unit) {
            this.pushToken = pushToken
            completionListener(null)
        }

        fun setNotificationEventHandler(eventHandler: EventHandler) {
            notificationHandler = eventHandler
        }
    }
}
