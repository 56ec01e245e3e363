/*
 * Actions the task screen sends to TaskActor; the photo actions carry a uri and SetComment carries
 * the whole comment text.
 */
package com.torvelia.xray.executor.task.redux

import android.net.Uri

sealed class TaskAction {
    object Load : TaskAction()

    object Finish : TaskAction()

    object ShowForm : TaskAction()

    data class SetPhotoAnswer(val uri: Uri) : TaskAction()

    data class DeletePhotoAnswer(val uri: Uri) : TaskAction()

    data class SetComment(val comment: String) : TaskAction()
}
