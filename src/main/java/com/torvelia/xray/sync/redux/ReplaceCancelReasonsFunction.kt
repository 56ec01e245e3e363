/*
 * Function wrapper that replaces the stored cancel reasons with the given list by delegating to
 * CancelReasonRepository and returning its Completable.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.CancelReason
import com.torvelia.xray.repository.CancelReasonRepository
import io.reactivex.Completable

class ReplaceCancelReasonsFunction(private val repository: CancelReasonRepository) :
        (List<CancelReason>) -> Completable {

    override fun invoke(cancelReasons: List<CancelReason>) =
            repository.replaceCancelReasons(cancelReasons)
}
