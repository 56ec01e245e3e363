package com.torvelia.xray.auth.redux

import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.auth.redux.AuthEffect.*

class AuthReducer: (AuthState, AuthEffect) -> AuthState {
    // The when covers the sealed AuthEffect exhaustively, so a new effect won't compile until it
    // is handled here.
    override fun invoke(
        state: AuthState,
        effect: AuthEffect
    ): AuthState = when(effect) {
        is SmsInitStarted -> state.copy(phone = effect.phone, smsInitRequest = RequestState.Running)
        is SmsInitSuccess -> state.copy(resendTimer = ResendTimer(false), smsInitRequest = RequestState.Idle)
        is SmsInitError -> state.copy(resendTimer = ResendTimer(true), smsInitRequest = RequestState.Failed(message = effect.reason))
        AuthPinSet -> state.copy(pinSet = true)
        SmsConfirmStarted -> state.copy(smsConfirmRequest = RequestState.Running)
        is SmsConfirmSuccess -> state.copy(smsConfirmRequest = RequestState.Idle)
        is SmsConfirmError -> state.copy(smsConfirmRequest = RequestState.Failed(message = effect.reason))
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
