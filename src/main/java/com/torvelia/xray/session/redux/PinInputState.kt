/*
 * Typed PIN, whether it matches the stored one, and whether it is full length.
 */
package com.torvelia.xray.session.redux

data class PinInputState(
    val accessPin: String = "",
    val valid: Boolean = false,
    val complete: Boolean = false
)
