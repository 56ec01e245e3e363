/*
 * Feeds follow-up actions back into the feature. Only SmsInitSuccess yields one, InitSmsTimeout.
 * Every other effect returns null, so no further action runs.
 */
package com.torvelia.xray.auth.redux

import com.torvelia.xray.auth.redux.AuthAction.InitSmsTimeout
import com.torvelia.xray.auth.redux.AuthEffect.SmsInitSuccess

class AuthPostProcessor: (AuthAction, AuthEffect, AuthState) -> AuthAction? {
    override fun invoke(action: AuthAction, effect: AuthEffect, state: AuthState): AuthAction? =
        when(effect) {
            // once the SMS is sent, start the resend timeout
            is SmsInitSuccess -> InitSmsTimeout
            else -> null
        }
}
