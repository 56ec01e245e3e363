/*
 * Chains a follow-up action after pin input updates; every other effect yields no action.
 */
package com.torvelia.xray.session.redux

class SessionPostProcessor : (SessionAction, SessionEffect, SessionState) -> SessionAction? {
    override fun invoke(action: SessionAction, effect: SessionEffect, state: SessionState): SessionAction? {
        return if (effect is SessionEffect.UpdatePinState) {
            when {
                // Valid is tested first, so a valid pin starts the session even if also complete;
                // complete but invalid resets the pin.
                effect.pinInputState.valid -> SessionAction.InitSession
                effect.pinInputState.complete -> SessionAction.ResetPin
                else -> null
            }
        } else {
            null
        }
    }
}
