package com.torvelia.xray.util.error

/**
 * An error whose message can be shown to the user as it is.
 */
open class AppError(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
