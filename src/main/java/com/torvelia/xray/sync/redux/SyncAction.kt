/*
 * Defines a closed set of sync requests: payload-free singleton objects for downloads and checks,
 * and data classes carrying the ids that an upload or state change needs, with one case that
 * groups other requests.
 */
package com.torvelia.xray.sync.redux

sealed class SyncAction {

    /**
     * Holds its actions in list order and may contain further composites, so groups can nest;
     * equality compares list contents.
     */
    data class SequentialCompositeSync(val actions: List<SyncAction>) : SyncAction()

    object DownloadEssentialData : SyncAction()
    object DownloadInspections : SyncAction()
    object DownloadRechecks : SyncAction()
    object DownloadBranches : SyncAction()
    object DownloadCancelReasons : SyncAction()
    object DownloadTasks : SyncAction()
    object DownloadUsers : SyncAction()
    object DownloadQuestions : SyncAction()
    object DownloadUserAnswers : SyncAction()

    data class UploadUserAnswersByInspectionId(val inspectionId: String) : SyncAction()
    data class UploadUserAnswersByTaskId(val taskId: String, val executorAnswersParentId: String) : SyncAction()

    data class FinishInspection(val inspectionId: String) : SyncAction()
    data class AcceptRecheckTask(val recheckId: String) : SyncAction()
    data class DeclineRecheck(val originalRecheckId: String, val newResourceRecheckId: String) : SyncAction()
    data class CancelTask(val taskId: String) : SyncAction()
    data class FinishTask(val taskId: String) : SyncAction()
    object CheckLocalSync : SyncAction()

}
