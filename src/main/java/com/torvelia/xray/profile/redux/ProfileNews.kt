/*
 * One-off events for observers: the PIN input was reset, or logout happened.
 */
package com.torvelia.xray.profile.redux

sealed class ProfileNews : ProfileData {
    object PinStateDiscarded : ProfileNews()
    object Logout : ProfileNews()
}
