/*
 * Effects the actor emits and the reducer applies: the loaded user and branch, PIN validation
 * results with errors and the validated PIN, a completed PIN change, an input reset, and logout.
 */
package com.torvelia.xray.profile.redux

import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.User

sealed class ProfileEffect {
    class SetUser(val user: User, val userBranch: Branch?) : ProfileEffect()

    class SetPinChangeAllowed(
        val enabled: Boolean,
        val inputCurrentAtFullLength: Boolean,
        val currentPinError: String?,
        val inputBothNewAtFullLength: Boolean,
        val newPinError: String?,
        val validatedPin: String?
    ) : ProfileEffect()

    object PinSet : ProfileEffect()
    object DiscardPinInputState : ProfileEffect()
    object Logout : ProfileEffect()
}
