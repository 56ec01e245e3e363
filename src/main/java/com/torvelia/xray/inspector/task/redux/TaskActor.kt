/*
 * Turns each task action into effects. Load fetches the task by the given id and joins its
 * executor and branch into one Loaded effect, while Cancel only emits Cancelled. The work is
 * subscribed on the io scheduler and its results are delivered on the ui scheduler.
 */
package com.torvelia.xray.inspector.task.redux

import com.badoo.mvicore.element.Actor
import com.torvelia.xray.inspector.task.di.Args
import com.torvelia.xray.model.User
import com.torvelia.xray.model.emptyBranch
import com.torvelia.xray.model.emptyExecutor
import com.torvelia.xray.repository.BranchRepository
import com.torvelia.xray.repository.TaskRepository
import com.torvelia.xray.repository.UserRepository
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class TaskActor @Inject constructor(
    private val args: Args,
    private val taskRepository: TaskRepository,
    private val userRepository: UserRepository,
    private val branchRepository: BranchRepository,
    private val schedulers: RxSchedulers
): Actor<TaskState, TaskAction, TaskEffect> {

    /**
     * switchMap drops the previous executor and branch lookup whenever the repository emits a
     * newer task. Each zip side emits one value, so zip emits once for each task. A task without
     * an executor id yields a null executor, because Unit fails the User cast.
     */
    override fun invoke(state: TaskState, action: TaskAction): Observable<out TaskEffect> =
        when(action) {
            is TaskAction.Load -> taskRepository.getTask(args.taskId).switchMap { task ->
                Observable.zip(
                    // Unit stands in for the executor when the task has none
                    task.executorId?.let { executorId ->
                        userRepository.getUserMaybe(executorId).defaultIfEmpty(emptyExecutor).toObservable()
                    } ?: Observable.just(Unit),
                    branchRepository.getBranchMaybe(task.branchId)
                        .defaultIfEmpty(emptyBranch)
                        .toObservable(),
                    BiFunction { executor, branch ->
                        TaskEffect.Loaded(task, executor as? User, branch)
                    }
                )
            }
            is TaskAction.Cancel -> Observable.just(TaskEffect.Cancelled)
        }.subscribeOn(schedulers.io)
         .observeOn(schedulers.ui)
}
