/*
 * State changes SessionActor produces: login and PIN-setup status, session validity, and the PIN
 * input.
 */
package com.torvelia.xray.session.redux

sealed class SessionEffect {

    data class UpdatedBaseAuthState(val userLoggedIn: Boolean, val requirePinSetup: Boolean): SessionEffect()
    class UpdateSessionAuthState(val authValid: Boolean): SessionEffect()
    class UpdatePinState(val pinInputState: PinInputState): SessionEffect()

}
