/*
 * Assembles the auth MVICore feature. Wishes go unchanged to the injected actor, and its effects
 * feed the reducer, post processor and news publisher.
 */
package com.torvelia.xray.auth.redux

import com.badoo.mvicore.feature.BaseFeature

import javax.inject.Inject

class AuthFeature @Inject constructor(actor: AuthActor) : BaseFeature<AuthAction, AuthAction, AuthEffect, AuthState, AuthNews>(
    initialState = AuthState(),
    wishToAction = { it },
    actor = actor,
    reducer = AuthReducer(),
    postProcessor = AuthPostProcessor(),
    newsPublisher = AuthNewsPublisher()
)
