/*
 * Immutable state for the recheck screens: loaded rechecks and tasks, branch, executor, comments
 * and photos keyed by parent id, a draft inspector rejection, and form errors.
 */
package com.torvelia.xray.recheck.redux

import android.net.Uri
import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.User

data class RecheckState(
    val rechecks: List<Recheck> = emptyList(),
    val tasks: List<Task> = emptyList(),
    val branch: Branch? = null,
    val executor: User? = null,
    val commentsByParentId: Map<String, String> = emptyMap(),
    val photosByParentId: Map<String, List<Uri>> = emptyMap(),

    val newInspectorRejectionComment: String? = null,
    val newInspectorRejectionPhotos : List<Uri> = emptyList(),

    val formErrors: List<AnswerError> = emptyList()
) : RecheckData {
    /**
     * Sorts again on every read. Returns null when the list is empty. Because sortedBy is stable,
     * the later list entry wins when two createdAtMillis values are equal.
     */
    val recentRecheck: Recheck? get() = rechecks.sortedBy { it.createdAtMillis }.lastOrNull()
    val recentTask: Task? get() = tasks.sortedBy { it.createdAtMillis }.lastOrNull()
}
