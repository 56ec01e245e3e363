/*
 * Folds each AuthEffect into a new AuthState through state.copy. The SMS send and confirm effects
 * each drive their own RequestState through Running, Idle or Failed with the reason. Timer effects
 * replace resendTimer, and PIN effects update or clear the PIN fields.
 */
package com.torvelia.xray.auth.redux

import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.auth.redux.AuthEffect.*

class AuthReducer: (AuthState, AuthEffect) -> AuthState {
    // The when covers the sealed AuthEffect exhaustively, so a new effect type needs a branch
    // here. UpdatedPinText overwrites pinConfirmError even when it is null, which clears an
    // earlier error.
    override fun invoke(
        state: AuthState,
        effect: AuthEffect
    ): AuthState = when(effect) {
        is SmsInitStarted -> state.copy(phone = effect.phone, initRequestState = RequestState.Running)
        is SmsInitSuccess -> state.copy(resendTimer = ResendTimer(false), initRequestState = RequestState.Idle)
        is SmsInitError -> state.copy(resendTimer = ResendTimer(true), initRequestState = RequestState.Failed(reason = effect.reason))
        // The PIN setup starts empty again for the next login (after a log out or a forgotten PIN).
        AuthPinSet -> state.copy(authorized = true, pinText = null, pinTextRepeated = null, pinSetupValid = false)
        // Confirm status is kept apart from initRequestState, so a failed confirm leaves the send
        // status and resendTimer as they were.
        SmsConfirmStarted -> state.copy(confirmRequestState = RequestState.Running)
        is SmsConfirmSuccess -> state.copy(confirmRequestState = RequestState.Idle)
        is SmsConfirmError -> state.copy(confirmRequestState = RequestState.Failed(reason = effect.reason))
        // Sets the same ResendTimer(true) that SmsInitError sets.
        SetSmsRequestAvailable -> state.copy(resendTimer = ResendTimer(true))
        is SmsAvailabilityUpdate -> state.copy(resendTimer = effect.resendTimer)
        is UpdatedPinText -> state.copy(
            pinText = effect.pinText,
            pinTextRepeated = effect.pinTextRepeated,
            pinSetupValid = effect.pinSetupValid,
            pinConfirmError = effect.pinConfirmError
        )
    }
}
