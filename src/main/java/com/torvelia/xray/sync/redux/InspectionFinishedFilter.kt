/*
 * Keeps an entity only if it still needs syncing and the inspection given at construction is in
 * the Finished state.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.SyncedEntity

import io.reactivex.functions.Predicate

class InspectionFinishedFilter(private val inspection: Inspection) : Predicate<SyncedEntity> {
    override fun test(entity: SyncedEntity): Boolean {
        // The state comes from the captured inspection, not from the entity being tested.
        return entity.requiresSync() && inspection.state == Inspection.State.Finished
    }
}
