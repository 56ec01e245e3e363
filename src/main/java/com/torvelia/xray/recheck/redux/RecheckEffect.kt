/*
 * Results of recheck actions that the reducer folds into RecheckState and the news publisher
 * reacts to. Loaded supplies the data, the validation and set effects manage form errors, and
 * accept or decline end the flow.
 */
package com.torvelia.xray.recheck.redux

import android.net.Uri
import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.User

sealed class RecheckEffect {
    /**
     * The rejection comment defaults to null and the rejection photos to an empty list.
     */
    data class Loaded(val rechecks: List<Recheck>,
                      val tasks: List<Task>,
                      val branch: Branch,
                      val executor: User,
                      val commentsByParentId: Map<String, String>,
                      val photosByParentId: Map<String, List<Uri>>,
                      val newRejectionComment: String? = null,
                      val newRejectionPhotos: List<Uri> = listOf()) : RecheckEffect()
    /**
     * When valid is true, the publisher sends a decline to sync.
     */
    data class ValidatedRejectionInput(val valid: Boolean,
                            val errors: List<AnswerError>,
                            val newResourceRecheckId: String) : RecheckEffect()
    data class SetPhoto(val answerError: AnswerError?) : RecheckEffect()
    data class SetComment(val answerError: AnswerError?) : RecheckEffect()
    object AcceptedRecheck : RecheckEffect()
    object DeclinedRecheck : RecheckEffect()
}
