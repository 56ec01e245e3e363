// Stands in for firebase-messaging's com.google.firebase.messaging.FirebaseMessagingService (the push server cannot be reached from here).
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * The service that receives pushes. The app declares its subclass in the manifest with an
 * intent-filter for [ACTION]; [deliver] hands it a push.
 */
open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun attach(context: Context) {
        attachBaseContext(context)
    }

    companion object {
        const val ACTION = "com.google.firebase.MESSAGING_EVENT"

        /**
         * Delivers a push carrying [data], as the push server's delivery does: creates the service
         * that the app's manifest registers for [ACTION] and calls its onMessageReceived, on the
         * calling thread.
         */
        @JvmStatic
        fun deliver(context: Context, data: Map<String, String>) {
            val intent = Intent(ACTION).setPackage(context.packageName)
            val info = context.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo
                ?: throw IllegalStateException("No service is registered for $ACTION")
            val service = Class.forName(info.name).getDeclaredConstructor().newInstance() as FirebaseMessagingService
            service.attach(context.applicationContext)
            service.onCreate()
            try {
                service.onMessageReceived(RemoteMessage(data))
            } finally {
                service.onDestroy()
            }
        }
    }
}
