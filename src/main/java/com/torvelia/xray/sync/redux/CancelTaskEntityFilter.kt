/*
 * Lets through only entities whose requiresSync() is true; the rest produce no cancel effects.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.SyncedEntity

import io.reactivex.functions.Predicate

object CancelTaskEntityFilter : Predicate<SyncedEntity> {
    override fun test(entity: SyncedEntity): Boolean {
        return entity.requiresSync()
    }
}
