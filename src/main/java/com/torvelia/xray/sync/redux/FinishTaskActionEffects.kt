/*
 * Builds the effects that finish a task: first the upload of its user answers, then the finish
 * itself.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.SyncedEntity

import io.reactivex.Observable
import io.reactivex.functions.Function

class FinishTaskActionEffects(private val owner: FinishTaskEffects) :
    Function<SyncedEntity, Observable<SyncEffect>> {
    override fun apply(entity: SyncedEntity): Observable<SyncEffect> {
        // concat subscribes in order, so FinishTask effects start only after the upload effects
        // complete; for an entity id of 42 the upload key is "42_executor_answers".
        return Observable.concat(listOf(
                SyncAction.UploadUserAnswersByTaskId(entity.id, "${entity.id}_executor_answers"),
                SyncAction.FinishTask(entity.id)
            ).map { owner.actor.buildSync(it, owner.state) })
    }
}
