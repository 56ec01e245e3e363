package com.torvelia.xray.inspector.tasks

import io.reactivex.Completable

/**
 * task related actions
 */
interface TaskService {
    /**
     * Call to start task
     */
    fun start(id: String): Completable

    /**
     * Call to handle that task has been viewed by user
     */
    fun setViewed(id: String): Completable

    /**
     * Call to cancel task
     */
    fun cancel(id: String, reasonId: String): Completable

    /**
     * Call to finish task
     */
    fun finish(id: String): Completable
}
