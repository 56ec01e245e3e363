/*
 * Holds the profile screen's user, branch and PIN-change progress: full-length flags for the
 * inputs, error texts, whether a change is allowed, and the validated new PIN.
 */
package com.torvelia.xray.profile.redux

import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.User

data class ProfileState(
    val user: User? = null,
    val userBranch: Branch? = null,
    val inputCurrentAtFullLength: Boolean = false,
    val currentPinChangeError: String? = null,
    val inputBothNewAtFullLength: Boolean = false,
    val newPinChangeError: String? = null,
    val pinChangeAllowed: Boolean = false,
    val newValidatedPin: String? = null
) : ProfileData
