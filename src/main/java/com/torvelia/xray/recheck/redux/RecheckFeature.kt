/*
 * Builds one feature from the recheck actor, reducer and news publisher; it starts from an empty
 * RecheckState and loads the given recheck at startup.
 */
package com.torvelia.xray.recheck.redux

import com.badoo.mvicore.feature.ActorReducerFeature
import com.torvelia.xray.sync.redux.SyncFeature
import io.reactivex.Observable

/**
 * syncFeature is used only by the news publisher.
 */
class RecheckFeature(recheckId: String, actor: RecheckActor, syncFeature: SyncFeature) :
    ActorReducerFeature<RecheckAction, RecheckEffect, RecheckState, RecheckNews>(
        initialState = RecheckState(),
        actor = actor,
        newsPublisher = RecheckNewsPublisher(syncFeature),
        bootstrapper = { Observable.just(RecheckAction.Load(recheckId)) },
        reducer = RecheckReducer()
    )
