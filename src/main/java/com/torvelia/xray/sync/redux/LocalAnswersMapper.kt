/*
 * For each inspection, returns the actor's Completable that replaces local answers with remote
 * ones for that inspection's id.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Inspection
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class LocalAnswersMapper(private val outer: UserAnswersSyncCompletable) :
        Function<Inspection, CompletableSource> {

    override fun apply(inspection: Inspection): Completable =
            outer.actor.replaceLocalAnswersWithRemoteByInspectionId(inspection.id)
}
