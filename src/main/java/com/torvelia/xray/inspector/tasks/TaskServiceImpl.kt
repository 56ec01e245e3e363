/*
 * Performs task actions by calling the remote Api first and only then writing the new state to
 * TaskRepository. andThen subscribes to the repository update only after the api Completable
 * completes, so a failed api call leaves the local state unchanged and the error reaches the
 * caller.
 */
package com.torvelia.xray.inspector.tasks

import com.torvelia.xray.api.Api
import com.torvelia.xray.model.Task
import com.torvelia.xray.repository.TaskRepository
import com.torvelia.xray.repository.ViewedRepository

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Provides task related actions
 */
internal class TaskServiceImpl @Inject constructor(
    private val api: Api,
    private val taskRepository: TaskRepository,
    private val viewedRepository: ViewedRepository
) : TaskService {

    override fun start(id: String): Completable =
        api.startTask(id).andThen(taskRepository.updateTaskState(id, Task.State.Started))

    /**
     * Unlike the other actions, this makes no api call and only writes to ViewedRepository.
     */
    override fun setViewed(id: String): Completable = viewedRepository.setViewed(id)
    override fun cancel(id: String, reasonId: String): Completable =
        api.cancelTask(
            id,
            reasonId
        ).andThen(taskRepository.updateTaskState(id, Task.State.Cancelled))

    override fun finish(id: String): Completable =
        api.finishTask(id).andThen(taskRepository.updateTaskState(id, Task.State.Finished))

}
