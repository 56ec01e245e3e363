/*
 * Builds the effects for a finished inspection: its user answers are uploaded first, and then the
 * inspection is finished.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.SyncedEntity

import io.reactivex.Observable
import io.reactivex.functions.Function

class InspectionActionEffects(private val owner: InspectionEffects) :
    Function<SyncedEntity, Observable<SyncEffect>> {
    override fun apply(entity: SyncedEntity): Observable<SyncEffect> {
        // concat keeps this order; if the upload effects error, FinishInspection is never
        // subscribed.
        return Observable.concat(listOf(
                SyncAction.UploadUserAnswersByInspectionId(entity.id),
                SyncAction.FinishInspection(entity.id)
            ).map { owner.actor.buildSync(it, owner.state) })
    }
}
