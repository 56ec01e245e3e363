/*
 * Sealed set of one-off session events; only AuthRequired carries data, a bootstrapping flag.
 */
package com.torvelia.xray.session.redux

sealed class SessionNews {
    object LoginRequired : SessionNews()
    data class AuthRequired(val bootstrapping: Boolean = false) : SessionNews()
    object AuthComplete : SessionNews()
    object PinSetupRequired : SessionNews()
    object LoginComplete : SessionNews()
}
