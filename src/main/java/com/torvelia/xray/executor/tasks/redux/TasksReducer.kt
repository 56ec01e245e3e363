/*
 * A pure reducer that turns each TasksEffect into a new TasksState through copy. The when is an
 * expression with no else branch, so a new effect type cannot compile until it gets a branch here.
 */
package com.torvelia.xray.executor.tasks.redux

import com.torvelia.xray.arch.RequestState

class TasksReducer : (TasksState, TasksEffect) -> TasksState {

    /**
     * StartedLoading only sets requestState to Running. Data from the previous load stays in state
     * until LoadedData replaces it.
     */
    override fun invoke(state: TasksState, effect: TasksEffect): TasksState = when (effect) {
        TasksEffect.StartedLoading -> {
            state.copy(requestState = RequestState.Running)
        }

        // StartedSelected and InitCancel both return the same state instance, so they change
        // nothing stored here.
        TasksEffect.StartedSelected -> {
            state
        }

        is TasksEffect.Selected -> {
            state.copy(selectedTaskId = effect.id)
        }

        TasksEffect.InitCancel -> {
            state
        }

        is TasksEffect.LoadedData -> {
            // Loading ends here, with requestState back to Idle. searchQuery and selectedTaskId
            // are kept from the previous state.
            state.copy(
                requestState = RequestState.Idle,
                rawTasks = effect.rawTasks,
                allTasks = effect.allTasks,
                filteredTasks = effect.filteredTasks,
                branches = effect.branches,
                viewedTaskIds = effect.viewedTaskIds,
                branchesById = effect.branchesById,
                taskStateToBranch = effect.taskStateToBranch
            )
        }
    }
}
