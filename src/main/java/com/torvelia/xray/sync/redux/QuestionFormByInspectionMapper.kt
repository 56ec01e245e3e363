/*
 * Looks up one inspection's question form through the API and turns the single result into an
 * Observable so it can be flat-mapped.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.api.QuestionForm
import io.reactivex.Observable
import io.reactivex.functions.Function

class QuestionFormByInspectionMapper(private val outer: InspectionQuestionsSyncCompletable) :
        Function<String, Observable<QuestionForm>> {

    override fun apply(inspectionId: String) = outer.actor.api
            .getQuestionFormByInspectionId(inspectionId)
            .toObservable()
}
