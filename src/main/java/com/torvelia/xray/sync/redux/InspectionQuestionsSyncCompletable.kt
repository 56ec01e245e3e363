/*
 * Reads the stored inspections once, fetches each one's question form from the API, collects every
 * form into one list and saves them together.
 */
package com.torvelia.xray.sync.redux

import io.reactivex.Completable

class InspectionQuestionsSyncCompletable(val actor: SyncActor) : () -> Completable {

    override fun invoke(): Completable = actor.inspectionRepository
            .getInspections()
            .take(1L)
            .flatMap(InspectionIdsMapper)
            .flatMap(QuestionFormByInspectionMapper(this))
            .toList()
            .flatMapCompletable(QuestionFormsSyncMapper(this))
}
