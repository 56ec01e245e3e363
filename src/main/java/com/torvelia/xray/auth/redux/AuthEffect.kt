/*
 * Effects that the auth actor emits, covering the SMS code request, its confirmation and PIN
 * setup. The reducer folds each one into AuthState, and the post processor and news publisher
 * react to a few of them.
 */
package com.torvelia.xray.auth.redux

import com.torvelia.xray.model.User

sealed class AuthEffect {
    data class SmsInitStarted(val phone: String) : AuthEffect()
    object SmsInitSuccess : AuthEffect()
    data class SmsInitError(val reason: String): AuthEffect()
    data class SmsAvailabilityUpdate(val resendTimer: ResendTimer) : AuthEffect()

    object SmsConfirmStarted: AuthEffect()
    /**
     * The reducer reads neither user nor authToken; it only returns the confirm request to Idle.
     * authToken defaults to null.
     */
    data class SmsConfirmSuccess(val user: User, val authToken: String? = null): AuthEffect()
    object SetSmsRequestAvailable: AuthEffect()
    data class SmsConfirmError(val reason: String): AuthEffect()

    data class UpdatedPinText(
        val pinText: String,
        val pinTextRepeated: String,
        val pinSetupValid: Boolean,
        val pinConfirmError: String?
    ): AuthEffect()

    object AuthPinSet: AuthEffect()
}
