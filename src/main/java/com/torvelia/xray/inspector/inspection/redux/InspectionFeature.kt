/*
 * Builds the MVICore feature for inspections: the actor turns actions into InspectionEffect
 * values, the reducer applies them to InspectionState, and the publisher derives InspectionNews.
 */
package com.torvelia.xray.inspector.inspection.redux

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

/**
 * State starts from a default InspectionState, and the reducer is created here rather than passed
 * in.
 */
class InspectionFeature(actor: InspectionActor,
                        newsPublisher: InspectionNewsPublisher,
                        bootstrapper: () -> Observable<InspectionAction>)
    : ActorReducerFeature<InspectionAction, InspectionEffect, InspectionState, InspectionNews>(
    initialState = InspectionState(),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = InspectionReducer(),
    newsPublisher = newsPublisher)
