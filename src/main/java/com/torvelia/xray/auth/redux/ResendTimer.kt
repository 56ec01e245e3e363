/*
 * Immutable resend-SMS timer state; defaults allow resending right away.
 */
package com.torvelia.xray.auth.redux

data class ResendTimer(
        val resendSmsAvailable: Boolean = true,
        val secondsUntilResendAvailable: Int = 0,
        val resendLabel: String = ""
)
