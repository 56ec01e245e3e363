/*
 * Wires the actor, reducer and news publisher into one MVICore feature starting from a default
 * InspectionsState; the bootstrapper dispatches Load once when the feature is created.
 */
package com.torvelia.xray.inspections.redux

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import javax.inject.Inject

class InspectionsFeature @Inject constructor(
    actor: InspectionsActor
) : ActorReducerFeature<InspectionsAction, InspectionsEffect, InspectionsState, InspectionsNews>(
    initialState = InspectionsState(),
    bootstrapper = { Observable.just(InspectionsAction.Load) },
    actor = actor,
    reducer = InspectionsReducer(),
    newsPublisher = InspectionsNewsPublisher()
)
