/*
 * Builds the next immutable SessionState from each effect by copying it and changing only the
 * affected fields.
 */
package com.torvelia.xray.session.redux

class SessionReducer : (SessionState, SessionEffect) -> SessionState {
    override fun invoke(state: SessionState, effect: SessionEffect): SessionState {
        // There is no else branch, so these three cases must cover every SessionEffect for the
        // expression to compile.
        return when (effect) {
            is SessionEffect.UpdatePinState -> state.copy(pinInputState = effect.pinInputState)
            is SessionEffect.UpdateSessionAuthState -> when {
                // Both outcomes discard the entered pin by replacing it with a fresh
                // PinInputState.
                effect.authValid -> state.copy(
                        sessionAuthValid = effect.authValid,
                        pinInputState = PinInputState()
                )
                else -> state.copy(
                        sessionAuthValid = false,
                        pinInputState = PinInputState()
                )
            }
            is SessionEffect.UpdatedBaseAuthState -> state.copy(baseAuthValid = effect.userLoggedIn)
        }
    }
}
