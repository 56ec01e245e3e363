/*
 * Immutable session snapshot; both auth flags start false, and pin input starts as a default
 * PinInputState.
 */
package com.torvelia.xray.session.redux

data class SessionState(val baseAuthValid: Boolean = false,
                        val sessionAuthValid: Boolean = false,
                        val pinInputState: PinInputState = PinInputState())
