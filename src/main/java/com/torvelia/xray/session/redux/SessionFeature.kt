/*
 * MVICore feature that runs SessionActor with the session reducer, post-processor and news
 * publisher, starting from a default SessionState, with wishes passed through unchanged as
 * actions.
 */
package com.torvelia.xray.session.redux

import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.subjects.PublishSubject

class SessionFeature(
    actor: SessionActor,
    val screenClicksSubject: PublishSubject<Unit>
) : BaseFeature<SessionAction, SessionAction, SessionEffect, SessionState, SessionNews>(
    initialState = SessionState(),
    wishToAction = { it },
    actor = actor,
    reducer = SessionReducer(),
    postProcessor = SessionPostProcessor(),
    newsPublisher = SessionNewsPublisher()
)
