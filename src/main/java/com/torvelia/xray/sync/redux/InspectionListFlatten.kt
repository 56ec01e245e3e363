/*
 * Emits each inspection of a list as its own item, in list order, so later operators handle them
 * one by one; an empty list just completes.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Inspection

import io.reactivex.Observable
import io.reactivex.functions.Function

object InspectionListFlatten : Function<List<Inspection>, Observable<Inspection>> {
    override fun apply(inspections: List<Inspection>): Observable<Inspection> {
        return Observable.fromIterable(inspections)
    }
}
