/*
 * Wires the host actor, reducer and news publisher into one feature; wishes of any type go
 * straight to the actor as actions.
 */
package com.torvelia.xray.host.redux

import com.badoo.mvicore.feature.BaseFeature

import javax.inject.Inject

class HostFeature @Inject constructor(
    actor: HostActor,
) : BaseFeature<
        Any,
        Any,
        Any,
        HostState,
        HostAction>(
    initialState = HostState(),
    actor = actor,
    bootstrapper = null,
    newsPublisher = HostNewsPublisher(),
    reducer = HostReducer(),
    wishToAction = { it }
)
