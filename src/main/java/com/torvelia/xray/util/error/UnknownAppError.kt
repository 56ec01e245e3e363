package com.torvelia.xray.util.error

class UnknownAppError(cause: Throwable) : AppError(cause.message ?: cause.toString(), cause)
