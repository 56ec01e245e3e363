/*
 * Turns any error into immediate completion, so a failing step is skipped and does not end the
 * surrounding chain.
 */
package com.torvelia.xray.sync.redux

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object SyncCompleteOnError : Function<Throwable, CompletableSource> {
    override fun apply(error: Throwable): CompletableSource {
        return Completable.complete()
    }
}
