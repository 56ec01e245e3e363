/*
 * Wires sync processing together: actions from the bootstrapper go to SyncActor, whose SyncEffects
 * SyncReducer folds into a SyncState that starts empty.
 */
package com.torvelia.xray.sync.redux

import com.badoo.mvicore.feature.ActorReducerFeature

import io.reactivex.Observable

class SyncFeature(
    actor: SyncActor,
    bootstrapper: () -> Observable<SyncAction>,
) : ActorReducerFeature<SyncAction, SyncEffect, SyncState, Any>(
    initialState = SyncState(),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = SyncReducer()
)
