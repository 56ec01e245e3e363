// Stands in for firebase-messaging's com.google.firebase.messaging.RemoteMessage (the push server cannot be reached from here).
package com.google.firebase.messaging

/**
 * A push message: the key/value data it carries.
 */
class RemoteMessage(val data: Map<String, String>) {
    override fun toString(): String = "RemoteMessage(data=$data)"
}
