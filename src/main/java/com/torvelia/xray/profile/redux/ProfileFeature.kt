/*
 * Wires the profile feature: wishes pass through unchanged as actions, GetUser is issued once at
 * start, and the injected actor feeds the reducer and the news publisher.
 */
package com.torvelia.xray.profile.redux

import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Observable
import javax.inject.Inject

class ProfileFeature @Inject constructor(
    actor: ProfileActor
) : BaseFeature<ProfileAction, ProfileAction, ProfileEffect, ProfileState, ProfileNews>(
    initialState = ProfileState(),
    bootstrapper = {
        Observable.just(ProfileAction.GetUser)
    },
    wishToAction = { it },
    actor = actor,
    reducer = ProfileReducer(),
    newsPublisher = ProfileNewsPublisher()
)
