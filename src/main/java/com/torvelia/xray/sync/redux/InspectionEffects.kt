/*
 * Looks up an inspection's sync entity once and, only for a finished inspection that still needs
 * syncing, emits its upload-and-finish effects.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Inspection

import io.reactivex.Observable
import io.reactivex.functions.Function

class InspectionEffects(val actor: SyncActor, val state: SyncState) :
    Function<Inspection, Observable<SyncEffect>> {
    override fun apply(inspection: Inspection): Observable<SyncEffect> {
        // take(1) limits this to the entity's current state, so the stream completes.
        return actor.syncRepository.getEntity(inspection.id)
            .take(1)
            .filter(InspectionFinishedFilter(inspection))
            .flatMap(InspectionActionEffects(this))
    }
}
