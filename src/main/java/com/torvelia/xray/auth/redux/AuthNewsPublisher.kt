/*
 * Turns three effects into one-off news, ignoring both the action and the state. Any other effect
 * publishes nothing.
 */
package com.torvelia.xray.auth.redux

import com.torvelia.xray.auth.redux.AuthEffect.*

class AuthNewsPublisher: (AuthAction, AuthEffect, AuthState) -> AuthNews? {
    override fun invoke(action: AuthAction, effect: AuthEffect, state: AuthState): AuthNews? =
        when(effect) {
            is SmsInitSuccess -> AuthNews.SmsSent
            is AuthPinSet -> AuthNews.AuthPinSet
            is SmsConfirmSuccess -> AuthNews.UserLoggedIn
            else -> null
        }
}
