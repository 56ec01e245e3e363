/*
 * Starts or cancels an inspection on the server through Api, then records the matching state,
 * Started or Cancelled, in InspectionRepository. The local update is chained with andThen, so it
 * runs only after the server call completes. If the server call errors, the repository is not
 * updated and the error reaches the subscriber.
 */
package com.torvelia.xray.inspections

import com.torvelia.xray.api.Api
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.repository.InspectionRepository
import io.reactivex.Completable
import javax.inject.Inject

class InspectionServiceImpl @Inject constructor(
    private val api: Api,
    private val inspectionRepository: InspectionRepository
) : InspectionService{

    override fun startInspection(id: String): Completable {
        return api.startInspection(id = id)
            .andThen(
                inspectionRepository.updateInspectionState(
                    inspectionId = id,
                    state = Inspection.State.Started
                )
            )
    }


    override fun cancelInspection(id: String, cancelReasonId: String): Completable {
        return api.cancelInspection(id = id, cancelReasonId = cancelReasonId)
            .andThen(
                inspectionRepository.updateInspectionState(
                    inspectionId = id,
                    state = Inspection.State.Cancelled
                )
            )
    }

}
