/*
 * Base type for a named sync unit that reports its work as a stream of TaskInfo updates.
 */
package com.torvelia.xray.service.synctasks

import com.torvelia.xray.service.TaskInfo

import io.reactivex.Observable

abstract class SyncTask {
    abstract val name: String

    abstract fun execute(): Observable<TaskInfo>
}
