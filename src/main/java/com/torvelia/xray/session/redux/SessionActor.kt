/*
 * Turns each SessionAction into a stream of SessionEffects, reading the current SessionState when
 * editing the PIN. Bootstrap follows the login state from AuthService, starts or stops session
 * validation, and reports whether a PIN still has to be set. The PIN actions build a fresh
 * PinInputState from the one in state, capped at four characters and compared with the stored PIN.
 * InitSession marks the session valid, then invalid on the first invalidation event.
 */
package com.torvelia.xray.session.redux

import com.torvelia.xray.auth.AuthService
import com.torvelia.xray.session.SessionValidationService
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Observable
import javax.inject.Inject

class SessionActor @Inject constructor(
    private val authService: AuthService,
    private val sessionValidationService: SessionValidationService,
    private val schedulers: RxSchedulers
) : ((SessionState, SessionAction) -> Observable<out SessionEffect>) {

    override fun invoke(
        state: SessionState,
        action: SessionAction
    ): Observable<out SessionEffect> {
        return when (action) {
            is SessionAction.Bootstrap -> {
                // distinctUntilChanged drops repeated values, so setup or destroy runs once per
                // login change, and switchMap abandons the PIN lookup started for the previous
                // login state.
                authService.isLoggedIn()
                    .distinctUntilChanged()
                    .switchMap {
                        if (it) {
                            // requirePinSetup is true when no access PIN is stored.
                            val effects = authService.getAccessPin()
                                .map { SessionEffect.UpdatedBaseAuthState(true, !it.isPresent) }
                                .toObservable()
                            // Runs while switchMap maps the value, before the returned effects are
                            // subscribed.
                            sessionValidationService.setup()
                            effects
                        } else {
                            val effects = Observable.just(SessionEffect.UpdatedBaseAuthState(false, false))
                            sessionValidationService.destroy()
                            effects
                        }
                    }
                    .subscribeOn(schedulers.io)
                    .observeOn(schedulers.ui)
            }
            is SessionAction.AddChar -> {
                authService.getAccessPin()
                    .map { storedPin ->
                        val pin = state.pinInputState.accessPin
                        // Once four characters are typed, further input is ignored: "12" + '3'
                        // gives "123" (incomplete and invalid), while "1234" + '5' stays "1234".
                        val accessPin: String = (if (pin.length >= completePinLength) pin else null)
                            ?: (state.pinInputState.accessPin + action.char)

                        val complete = accessPin.length == completePinLength
                        // The typed string must equal the stored value exactly to count as valid.
                        val areEqual = accessPin == storedPin.value

                        val newState = PinInputState(accessPin, areEqual, complete)

                        SessionEffect.UpdatePinState(newState)
                    }
                    // Read at once on the caller's thread (the stored PIN is a preference), so the
                    // state is updated before the next digit builds on it.
                    .toObservable()
            }
            is SessionAction.RemoveLastChar -> {
                val pin = state.pinInputState.accessPin
                // A non-empty PIN loses its last character ("123" becomes "12"), an empty PIN
                // stays empty, and both flags reset to false.
                val accessPin: String = (if (pin.isNotEmpty()) null else pin)
                    ?: (pin.substring(0, pin.length - 1))

                val newState = PinInputState(accessPin, false, false)

                Observable.just(SessionEffect.UpdatePinState(newState))
            }
            is SessionAction.ForgotPin -> {
                // Emits no effect; the stream completes after logout or fails with logout's error.
                return authService.logout()
                    .andThen(Observable.empty())
            }
            is SessionAction.ResetPin -> Observable.just(SessionEffect.UpdatePinState(PinInputState()))
            is SessionAction.InitSession -> {
                // Emits authValid = true at once, then false on the first invalidation event, and
                // completes.
                sessionValidationService.getSessionInvalidationEvents()
                    .take(1)
                    .map { SessionEffect.UpdateSessionAuthState(false) }
                    .startWith(SessionEffect.UpdateSessionAuthState(true))
            }
        }
    }

    companion object {
        /**
         * Length at which the PIN counts as complete and stops accepting characters.
         */
        private const val completePinLength = 4
    }

}
