package com.torvelia.xray.util.error

/**
 * The first result that is not an UnknownAppError wins; if every parser gives up, the error is
 * unknown.
 */
class CompositeErrorParser(private val parsers: Set<ErrorParser>) : ErrorParser {

    override fun parseError(e: Throwable): AppError =
        parsers.asSequence()
            .map { it.parseError(e) }
            .firstOrNull { it !is UnknownAppError }
            ?: UnknownAppError(e)
}
