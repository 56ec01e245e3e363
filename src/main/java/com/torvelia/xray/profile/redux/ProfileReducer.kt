/*
 * Applies effects to the profile state. A validation result overwrites every PIN field, so an
 * invalid input clears the validated PIN and a later UpdatePin emits nothing; the resets also
 * clear the sticky full-length flags.
 */
package com.torvelia.xray.profile.redux

import com.badoo.mvicore.element.Reducer

class ProfileReducer : Reducer<ProfileState, ProfileEffect> {
    override fun invoke(state: ProfileState, effect: ProfileEffect): ProfileState = when (effect) {
        is ProfileEffect.SetUser -> state.copy(user = effect.user, userBranch = effect.userBranch)
        is ProfileEffect.SetPinChangeAllowed -> state.copy(
            inputCurrentAtFullLength = effect.inputCurrentAtFullLength,
            currentPinChangeError = effect.currentPinError,
            inputBothNewAtFullLength = effect.inputBothNewAtFullLength,
            newPinChangeError = effect.newPinError,
            pinChangeAllowed = effect.enabled,
            newValidatedPin = effect.validatedPin
        )
        // Resets all PIN input state and keeps only the user and the user's branch.
        ProfileEffect.PinSet, ProfileEffect.DiscardPinInputState -> ProfileState(user = state.user, userBranch = state.userBranch)
        // Logout drops the user and branch too, returning the same initial state the feature
        // starts with.
        ProfileEffect.Logout -> ProfileState()
    }
}
