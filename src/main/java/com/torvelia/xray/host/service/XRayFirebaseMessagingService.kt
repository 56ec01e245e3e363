/*
 * Forwards every received push message into the shared firebaseMessages subject, where the sync
 * request chain maps its data values to download actions, then logs those values.
 */
package com.torvelia.xray.host.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torvelia.xray.util.LogHelper

class XRayFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        firebaseMessages.onNext(message)
        LogHelper.d("DEB","onMessageReceived: ${message.data?.values?.joinToString()}")
    }

}
