/*
 * Signals session invalidation each time the screen turns on. setup registers a broadcast receiver
 * that forwards every ACTION_SCREEN_ON broadcast to a subject that callers observe, and destroy
 * unregisters it.
 */
package com.torvelia.xray.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

internal class SessionValidationServiceOldImpl @Inject constructor(
    private val context: Context
) : SessionValidationService {
    private var receiver : BroadcastReceiver? = null
    private val shutdowns = PublishSubject.create<Unit>()

    override fun setup() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                shutdowns.onNext(Unit)
            }
        }
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_ON))
    }

    override fun destroy() {
        receiver?.let {
            context.unregisterReceiver(it)
            // Clearing the field makes a second destroy a no-op, instead of unregistering an
            // already removed receiver, which throws.
            receiver = null
        }
    }

    override fun getSessionInvalidationEvents(): Observable<Unit> = shutdowns
}
