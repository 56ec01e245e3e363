/*
 * Immutable snapshot of the authentication flow, combining phone and PIN input, resend-timer data
 * and the progress of two requests; every field defaults to an empty or idle value.
 */
package com.torvelia.xray.auth.redux

import com.torvelia.xray.arch.RequestState

data class AuthState(
        val phone: String? = null,
        val authorized: Boolean = false,
        val resendTimer: ResendTimer = ResendTimer(),
        val initRequestState: RequestState = RequestState.Idle,
        val confirmRequestState: RequestState = RequestState.Idle,
        val pinText: String? = null,
        val pinTextRepeated: String? = null,
        val pinSetupValid: Boolean = false,
        val pinConfirmError: String? = null
) : AuthData
