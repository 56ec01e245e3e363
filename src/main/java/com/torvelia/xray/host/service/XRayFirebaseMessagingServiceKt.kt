/*
 * Shared subject for push messages; messages sent while nothing subscribes are dropped.
 */
@file:JvmName("XRayFirebaseMessagingServiceKt")

package com.torvelia.xray.host.service

import com.google.firebase.messaging.RemoteMessage
import io.reactivex.subjects.PublishSubject

val firebaseMessages: PublishSubject<RemoteMessage>  = PublishSubject.create()
