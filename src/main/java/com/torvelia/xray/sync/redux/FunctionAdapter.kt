/*
 * Wraps a Kotlin lambda so it can be passed where an RxJava Function is expected.
 */
package com.torvelia.xray.sync.redux

import io.reactivex.functions.Function

class FunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
