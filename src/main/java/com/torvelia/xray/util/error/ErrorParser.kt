package com.torvelia.xray.util.error

interface ErrorParser {
    fun parseError(e: Throwable): AppError
}
