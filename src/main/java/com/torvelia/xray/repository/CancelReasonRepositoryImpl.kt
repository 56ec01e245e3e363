/*
 * Converts domain cancel reasons to Room rows and back around each DAO call.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.CancelReason
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class CancelReasonRepositoryImpl @Inject constructor(
    private val dao: CancelReasonDao
) : CancelReasonRepository {

    /**
     * Prunes ids missing from the input, then upserts: with X and Y stored and input Y and Z, X is
     * deleted, Y is overwritten and Z is inserted.
     */
    override fun replaceCancelReasons(cancelReasons: List<CancelReason>): Completable =
        dao.deleteReasonsByIdsExcept(cancelReasons.map { it.id })
            .andThen(dao.replaceCancelReasons(cancelReasons.map { it.toDbCancelReason() }))

    /**
     * Room emits the list again, mapped, each time the table changes.
     */
    override fun getCancelReasons(): Observable<List<CancelReason>> =
        dao.getCancelReasons().map { reasons -> reasons.map { it.toCancelReason() } }

    override fun getCancelReason(cancelReasonId: String): Observable<CancelReason> =
        dao.getCancelReason(cancelReasonId).map(DbCancelReason::toCancelReason)
}
