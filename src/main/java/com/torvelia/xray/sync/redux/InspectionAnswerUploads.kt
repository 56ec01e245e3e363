/*
 * Runs a list of upload Completables at once and completes when all do; fails on the first error,
 * and completes at once when empty.
 */
package com.torvelia.xray.sync.redux

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object InspectionAnswerUploads : Function<List<Completable>, CompletableSource> {
    override fun apply(uploads: List<Completable>): Completable {
        return Completable.mergeArray(*uploads.toTypedArray())
    }
}
