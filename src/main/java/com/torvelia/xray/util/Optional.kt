package com.torvelia.xray.util

/**
 * Wraps a value that may be absent, so it can travel through RxJava 2 streams, which cannot emit
 * null. Equal values make equal Optionals.
 */
data class Optional<T>(val value: T?) {

    val isPresent: Boolean
        get() = value != null
}
