package com.torvelia.xray.recheck.redux

import android.net.Uri
import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.User

data class RecheckState(
    override val rechecks: List<Recheck> = emptyList(),
    override val tasks: List<Task> = emptyList(),
    override val branch: Branch? = null,
    override val executor: User? = null,
    override val commentsByParentId: Map<String, String> = emptyMap(),
    override val photosByParentId: Map<String, List<Uri>> = emptyMap(),

    override val newInspectorRejectionComment: String? = null,
    override val newInspectorRejectionPhotos : List<Uri> = emptyList(),

    override val formErrors: List<AnswerError> = emptyList()
) : RecheckData {
    /**
     * Re-sorted on every read and null when the list is empty. sortedBy is stable, so among equal
     * createdAtMillis values the one listed last wins.
     */
    val recentRecheck: Recheck? get() = rechecks.sortedBy { it.createdAtMillis }.lastOrNull()
    /**
     * Same selection rule, applied to tasks.
     */
    val recentTask: Task? get() = tasks.sortedBy { it.createdAtMillis }.lastOrNull()
}
