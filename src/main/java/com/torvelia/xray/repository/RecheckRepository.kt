/*
 * Contract for reading and writing rechecks, their tasks and their history. Reads are Observable
 * streams, and writes are Completables.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Task
import io.reactivex.Completable
import io.reactivex.Observable

interface RecheckRepository {

    fun getRecheck(recheckId: String): Observable<Recheck>

    fun getActiveRechecks(): Observable<List<Recheck>>

    fun getRecheckHistoryByRecheckId(id: String): Observable<List<Recheck>>

    fun getTaskHistoryByRecheckId(id: String): Observable<List<Task>>

    fun replaceRechecks(rechecks: List<Recheck>): Completable

    /**
     * Each map key is a parent recheck id, and its pair holds the rechecks and tasks filed under
     * it.
     */
    fun replaceRechecksWithTasksByParentRecheckId(map: Map<String, Pair<List<Recheck>, List<Task>>>): Completable

    fun updateRecheckState(recheckId: String, state: Inspection.State): Completable
}
