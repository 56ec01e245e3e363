/*
 * Emits each inspection's id as a separate item, in list order; an empty list completes without
 * emitting anything.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Inspection
import io.reactivex.Observable
import io.reactivex.functions.Function

object InspectionIdsMapper : Function<List<Inspection>, Observable<String>> {

    override fun apply(inspections: List<Inspection>): Observable<String> =
            Observable.fromIterable(inspections.map { it.id })
}
