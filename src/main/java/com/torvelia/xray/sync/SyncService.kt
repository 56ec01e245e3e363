/*
 * A background service that hands a parcelled SyncAction from its start intent to the shared
 * SyncFeature. execute packs the action under actionKey and starts the service. onStartCommand
 * then unpacks the action and passes it to feature.accept.
 */
package com.torvelia.xray.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Parcelable

import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.sync.redux.SyncAction
import com.torvelia.xray.sync.redux.SyncFeature

import android.content.Context

class SyncService : Service() {

    private lateinit var feature: SyncFeature

    override fun onCreate() {
        super.onCreate()
        // The application must implement FeatureProvider, or this cast throws.
        feature = (application as FeatureProvider).getFeature(SyncFeature::class.java)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The intent is null when the system restarts the service
        val action = intent?.getParcelableExtra<Parcelable>(actionKey) as SyncAction?
        if (action != null) feature.accept(action)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {

        private const val actionKey = "action_key"

        /**
         * The action must be both a SyncAction and Parcelable, so it can travel as an intent extra
         * and be cast back on arrival.
         */
        fun <T> execute(context: Context, action: T) where T: SyncAction, T: Parcelable {
            val intent = Intent(context, SyncService::class.java)
            intent.putExtra(actionKey, action as Parcelable)
            context.startService(intent)
        }
    }
}
