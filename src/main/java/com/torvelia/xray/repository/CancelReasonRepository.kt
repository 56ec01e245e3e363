/*
 * Contract for cancel reasons: replace the stored set, and observe either the whole list or one
 * reason by id.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.CancelReason
import io.reactivex.Completable
import io.reactivex.Observable

interface CancelReasonRepository {

    fun replaceCancelReasons(cancelReasons: List<CancelReason>): Completable

    fun getCancelReasons(): Observable<List<CancelReason>>

    fun getCancelReason(cancelReasonId: String): Observable<CancelReason>
}
