/*
 * Maps the auth-state effects to a one-off SessionNews event, reading only the effect and ignoring
 * the action and state. Any other effect, such as a pin update, publishes null.
 */
package com.torvelia.xray.session.redux

class SessionNewsPublisher : (SessionAction, SessionEffect, SessionState) -> SessionNews? {

    override fun invoke(action: SessionAction, effect: SessionEffect, state: SessionState): SessionNews? {
        return when (effect) {
            is SessionEffect.UpdatedBaseAuthState -> {
                when {
                    !effect.userLoggedIn -> SessionNews.LoginRequired
                    // Reached only when the user is logged in: no pin setup means the session
                    // still needs auth during bootstrapping, otherwise pin setup is announced.
                    !effect.requirePinSetup -> SessionNews.AuthRequired(bootstrapping = true)
                    else -> SessionNews.PinSetupRequired
                }
            }
            is SessionEffect.UpdateSessionAuthState -> {
                when {
                    effect.authValid -> SessionNews.AuthComplete
                    else -> SessionNews.AuthRequired(bootstrapping = false)
                }
            }
            else -> null
        }
    }

}
