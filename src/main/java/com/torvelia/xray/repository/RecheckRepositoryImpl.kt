/*
 * Implements the recheck repository over RecheckDao, converting between model and database types
 * with the extension functions. History reads take the stored id string, split it, and fetch the
 * matching rows once. Bulk writes either wipe and refill all three tables or prune and upsert the
 * rechecks.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Task
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecheckRepositoryImpl @Inject constructor(
        private val dao: RecheckDao
): RecheckRepository {

    /**
     * Merges three wipe-and-refill actions and completes once all have finished. For example,
     * {"r1" -> ([a, b], [t1])} leaves rechecks a and b, task t1, and the history row (r1, [a, b],
     * [t1]).
     */
    override fun replaceRechecksWithTasksByParentRecheckId(map: Map<String, Pair<List<Recheck>, List<Task>>>): Completable {
        return Completable.mergeArray(
                Completable.fromAction {
                    dao.clearAndInsertRechecks(
                            map.values.flatMap { it.first.map { recheck -> recheck.toDbRecheck() } }
                    )
                },
                Completable.fromAction {
                    dao.clearAndInsertTasks(
                            map.values.flatMap { it.second.map { task -> task.toRecheckDbTask() } }
                    )
                },
                Completable.fromAction {
                    // Builds one history row per map key, holding only ids and not the full
                    // objects.
                    dao.clearAndInsertHistory(
                            map.map { DbRecheckHistory(
                                    it.key,
                                    it.value.first.map { recheck -> recheck.id },
                                    it.value.second.map { task -> task.id }
                            ) }
                    )
                }
        )
    }

    override fun updateRecheckState(recheckId: String, state: Inspection.State): Completable {
        return dao.updateRecheckState(recheckId, state)
    }

    /**
     * Each new emission of the row from Room is converted to a Recheck.
     */
    override fun getRecheck(recheckId: String) = dao.getRecheck(recheckId)
            .map { it.toRecheck() }

    // History ids are stored as a single ", "-separated string
    override fun getTaskHistoryByRecheckId(id: String) = dao.getTaskHistoryByRecheckId(id)
            .filter { it.isNotEmpty() }
            .switchMap { dao.getTasksByIds(it.first().split(", ")).take(1) }
            .map { it.map { task -> task.toRecheckTask() } }

    /**
     * If the table holds a, b and c and the new list is b and d, then a and c are deleted, b is
     * replaced and d is inserted.
     */
    override fun replaceRechecks(rechecks: List<Recheck>): Completable {
        return dao.deleteRechecksByIdsExcept(rechecks.map { it.id })
                .andThen(dao.insertRechecks(rechecks.map { rc -> rc.toDbRecheck() }))
    }

    /**
     * Only rechecks in the Created state count as active.
     */
    override fun getActiveRechecks() = dao.getActiveRechecksByState(Inspection.State.Created)
            .map { rechecks -> rechecks.map { it.toRecheck() } }

    /**
     * An empty query result is filtered out, so nothing is emitted when there is no history. A
     * first row of "r1, r2" becomes [r1, r2]. take(1) fetches one snapshot, and switchMap drops
     * the previous lookup when the history changes.
     */
    override fun getRecheckHistoryByRecheckId(id: String) = dao.getRecheckHistoryByRecheckId(id)
            .filter { it.isNotEmpty() }
            .switchMap { dao.getRecheckByIds(it.first().split(", ")).take(1) }
            .map { it.map { recheck -> recheck.toRecheck() } }
}
