/*
 * Splits a list of inspections into a stream that emits each one in order; an empty list completes
 * immediately.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Inspection
import io.reactivex.Observable
import io.reactivex.functions.Function

object InspectionsToObservable : Function<List<Inspection>, Observable<Inspection>> {

    override fun apply(inspections: List<Inspection>): Observable<Inspection> =
            Observable.fromIterable(inspections)
}
