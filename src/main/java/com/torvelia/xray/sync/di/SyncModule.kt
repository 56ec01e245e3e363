/*
 * Supplies the singleton SyncFeature, built from the actor and a merged stream of timed and
 * derived sync actions.
 */
package com.torvelia.xray.sync.di

import com.torvelia.xray.sync.GetDerivedSyncRequests
import com.torvelia.xray.sync.redux.SyncAction
import com.torvelia.xray.sync.redux.SyncActor
import com.torvelia.xray.sync.redux.SyncFeature
import com.torvelia.xray.util.LogHelper

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

@Module
class SyncModule {

    @Singleton
    @Provides
    fun getSyncFeature(
        actor: SyncActor,
        getDerivedSyncRequests: GetDerivedSyncRequests
    ) = SyncFeature(actor) {
        // Merges three sources: CheckLocalSync every 30 seconds, DownloadEssentialData every
        // minute, and each derived request as it arrives. Each interval emits its first item after
        // one period, not at subscription.
        Observable.merge(
            Observable.interval(30, TimeUnit.SECONDS)
                .doOnNext { LogHelper.d("DEB", "Check local sync")}
                .map { SyncAction.CheckLocalSync },
            Observable.interval(1, TimeUnit.MINUTES)
                .doOnNext { LogHelper.d("DEB", "Download essentials")}
                .map { SyncAction.DownloadEssentialData },
            getDerivedSyncRequests()
                .doOnNext { action -> LogHelper.d("DEB", "Push received. Action: $action") }

        )
    }
}
