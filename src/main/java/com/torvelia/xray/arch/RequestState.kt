/*
 * Request state: idle, running, or failed with an optional error and reason.
 */
package com.torvelia.xray.arch

sealed class RequestState {
    object Idle : RequestState()
    object Running : RequestState()
    data class Failed(val e: Throwable? = null, val reason: String? = null) : RequestState()
}
