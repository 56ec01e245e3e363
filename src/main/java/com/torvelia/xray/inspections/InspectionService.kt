/*
 * Declares starting and cancelling an inspection by id, each returned as a Completable.
 */
package com.torvelia.xray.inspections

import io.reactivex.Completable

interface InspectionService {
    fun startInspection(id: String): Completable
    fun cancelInspection(id: String, cancelReasonId: String): Completable
}
