/*
 * Builds a RecheckFeature for the recheck id in Args from an injected actor and SyncFeature; being
 * unscoped, each request gets a new instance.
 */
package com.torvelia.xray.recheck.di

import com.torvelia.xray.recheck.redux.RecheckActor
import com.torvelia.xray.recheck.redux.RecheckFeature
import com.torvelia.xray.sync.redux.SyncFeature

import dagger.Module
import dagger.Provides

@Module
class RecheckModule {

    @Provides
    fun getRecheckFeature(
        args: Args,
        actor: RecheckActor,
        syncFeature: SyncFeature
    ): RecheckFeature {
        return RecheckFeature(args.recheckId, actor, syncFeature)
    }
}
