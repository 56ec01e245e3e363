/*
 * Chooses which download actions a sync runs, based on the user's role.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.User

import io.reactivex.Observable
import io.reactivex.functions.Function

object RoleSyncActions : Function<User.Role, Observable<SyncAction>> {
    override fun apply(role: User.Role): Observable<SyncAction> {
        // Actions are emitted in list order, so downstream steps that keep order see branches
        // before tasks and tasks before user answers.
        return when (role) {
            // Inspectors get the full set of downloads: inspections, rechecks, questions,
            // branches, cancel reasons, tasks, users and user answers.
            User.Role.Inspector -> Observable.fromIterable(
                listOf(
                    SyncAction.DownloadInspections,
                    SyncAction.DownloadRechecks,
                    SyncAction.DownloadQuestions,
                    SyncAction.DownloadBranches,
                    SyncAction.DownloadCancelReasons,
                    SyncAction.DownloadTasks,
                    SyncAction.DownloadUsers,
                    SyncAction.DownloadUserAnswers
                )
            )
            // Executors get only branches, cancel reasons, tasks and user answers.
            User.Role.Executor -> Observable.fromIterable(
                listOf(
                    SyncAction.DownloadBranches,
                    SyncAction.DownloadCancelReasons,
                    SyncAction.DownloadTasks,
                    SyncAction.DownloadUserAnswers
                )
            )
            else -> Observable.empty()
        }
    }
}
