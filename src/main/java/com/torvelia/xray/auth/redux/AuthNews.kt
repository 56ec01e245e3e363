/*
 * One-shot events that the feature publishes alongside its state.
 */
package com.torvelia.xray.auth.redux

sealed class AuthNews: AuthData {
    object SmsSent: AuthNews()
    object AuthPinSet: AuthNews()
    object UserLoggedIn: AuthNews()
}
