/*
 * Maps effects to one-off news by comparing them with the singleton effect objects: both PIN set
 * and input discard report PinStateDiscarded, logout reports Logout, and all other effects publish
 * nothing.
 */
package com.torvelia.xray.profile.redux

import com.badoo.mvicore.element.NewsPublisher

class ProfileNewsPublisher : NewsPublisher<ProfileAction, ProfileEffect, ProfileState, ProfileNews> {
    override fun invoke(action: ProfileAction, effect: ProfileEffect, state: ProfileState): ProfileNews? =
        when {
            effect == ProfileEffect.PinSet
            || effect == ProfileEffect.DiscardPinInputState -> ProfileNews.PinStateDiscarded
            effect == ProfileEffect.Logout -> ProfileNews.Logout
            else -> null
        }
}
