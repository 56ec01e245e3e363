// Stands in for firebase-messaging's com.google.firebase.messaging.FirebaseMessaging (the push server cannot be reached from here).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * The push client. Its registration id is made on this device, once per process, and pushes for
 * it are handed over with [FirebaseMessagingService.deliver].
 */
class FirebaseMessaging private constructor() {

    private val registrationId: String by lazy { UUID.randomUUID().toString() }

    /**
     * Completes with this device's registration id; listeners run on the main thread.
     */
    val token: Task<String>
        get() = Tasks.forResult(registrationId)

    companion object {
        private val default by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = default
    }
}
