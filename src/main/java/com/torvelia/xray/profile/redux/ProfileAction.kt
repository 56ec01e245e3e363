/*
 * Actions the profile feature handles: loading the user, PIN entry, PIN submission, resetting PIN
 * input, and logout.
 */
package com.torvelia.xray.profile.redux

sealed class ProfileAction {
    object GetUser : ProfileAction()
    class UpdatePinInput(
        val currentPin: String,
        val newPin: String,
        val newPinRepeated: String
    ) : ProfileAction()
    object DiscardPinInputState : ProfileAction()

    object UpdatePin : ProfileAction()
    object Logout : ProfileAction()
}
