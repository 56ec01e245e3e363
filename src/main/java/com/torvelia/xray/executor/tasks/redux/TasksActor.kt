/*
 * Turns each TasksAction into a stream of TasksEffect for the tasks feature. Load combines today's
 * tasks, their viewed ids, branches, users and two filter subjects into LoadedData, and regroups
 * and refilters on every change. FilterByQuery and FilterByBranch only push into those subjects,
 * so their results arrive through the running Load stream. Select marks a task viewed and reads it
 * from state.rawTasks. StartSelected starts state.selectedTaskId, so both depend on earlier
 * effects already reduced into the state.
 */
package com.torvelia.xray.executor.tasks.redux

import android.content.res.Resources

import com.torvelia.xray.model.Branch
import com.torvelia.xray.repository.R
import com.torvelia.xray.common.features.list.groupByDateString
import com.torvelia.xray.common.features.list.labeledDayMonth
import com.torvelia.xray.common.features.list.sortByCreatedAt
import com.torvelia.xray.executor.tasks.redux.TasksAction.FilterByBranch
import com.torvelia.xray.executor.tasks.redux.TasksAction.FilterByQuery
import com.torvelia.xray.executor.tasks.redux.TasksAction.Load
import com.torvelia.xray.executor.tasks.redux.TasksAction.Select
import com.torvelia.xray.executor.tasks.redux.TasksAction.StartSelected
import com.torvelia.xray.executor.tasks.redux.TasksEffect.LoadedData
import com.torvelia.xray.executor.tasks.redux.TasksEffect.Selected
import com.torvelia.xray.executor.tasks.redux.TasksEffect.StartedLoading
import com.torvelia.xray.executor.tasks.redux.TasksEffect.StartedSelected
import com.torvelia.xray.inspector.tasks.TaskService
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.Task.State
import com.torvelia.xray.model.User
import com.torvelia.xray.repository.BranchRepository
import com.torvelia.xray.repository.TaskRepository
import com.torvelia.xray.repository.UserRepository
import com.torvelia.xray.repository.ViewedRepository
import com.torvelia.xray.util.GetDayStartMillis
import com.torvelia.xray.util.GetNowMillis
import com.torvelia.xray.util.LogHelper
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Function5
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Pseudo branch with allBranchesId and the localized "all" label; filterByBranchId treats its id
 * as no branch filtering at all.
 */
fun getParentBranch(resources: Resources) = Branch(allBranchesId, resources.getString(R.string.all))

class TasksActor @Inject constructor(
    private val taskRepository: TaskRepository,
    private val userRepository: UserRepository,
    private val taskService: TaskService,
    private val branchRepository: BranchRepository,
    private val viewedRepository: ViewedRepository,
    private val nowMillis: GetNowMillis,
    private val getDayStartMillis: GetDayStartMillis,
    private val resources: Resources,
    private val schedulers: RxSchedulers
) : Function2<TasksState, TasksAction, Observable<out TasksEffect>> {

    // Starts with an empty query so combineLatest can emit before any FilterByQuery arrives; a
    // blank query means no text filtering.
    private val queryFilterSubject = BehaviorSubject.createDefault("")
    // Holds one branch id per task state, seeded from defaultBranchFilterMap so value is never
    // null when FilterByBranch merges into it.
    private val branchFilterSubject = BehaviorSubject.createDefault(defaultBranchFilterMap)

    // Every branch is subscribed on the io scheduler and delivers its effects on the ui scheduler.
    override fun invoke(state: TasksState, action: TasksAction): Observable<out TasksEffect> =
        when (action) {
            // Keeps only tasks created at or after the start of the current day; each new task
            // list switches to a fresh viewed check and drops the previous one.
            Load -> taskRepository.getTasks().map { tasks ->
                tasks.filter { it.createdAtMillis >= getDayStartMillis() }
            }.switchMap { tasks ->
                viewedRepository.checkViewedEntities(tasks.map { it.id }).map {
                    // Viewed ids become a set so the later containsAll check and lookups work on
                    // it.
                    tasks to it.toSet()
                }
            }.let { tasksViewed ->
                Observable.combineLatest(
                    tasksViewed,
                    branchRepository.getBranches(),
                    userRepository.getUsers(),
                    queryFilterSubject,
                    branchFilterSubject,
                    Function5<Pair<List<Task>, Set<String>>, List<Branch>, List<User>, String, Map<State, String>, TasksEffect>
                    { (tasks, viewed), branches, users, query, branchFilter ->
                        val tasksByState = toTasksByState(tasks)

                        // Runs again whenever any of the five sources emits, once all have
                        // emitted; tasksByState stays unfiltered and is passed on as allTasks
                        // beside the filtered copy.
                        val filteredTasksByState = filterByQueryAndBranch(
                            allTasks = tasksByState,
                            searchQuery = query,
                            tasksStateToBranch = branchFilter
                        )

                        // Example: created ids {a, b} with viewed {a} gives hasNotViewed true;
                        // with no created tasks it is always false.
                        val created = tasks.filter { it.state == State.Created }.map { it.id }.toSet()
                        // true when some created task has not been viewed yet
                        val hasNotViewed = created.isNotEmpty() && !viewed.containsAll(created)

                        // The "all" pseudo branch always comes first, followed by the repository
                        // branches in their given order.
                        val filterBranches = listOf(getParentBranch(resources), *branches.toTypedArray())
                        val branchesById = branches.associateBy { it.id }

                        // Arguments are positional: viewed becomes viewedTaskIds and branchFilter
                        // becomes taskStateToBranch. StartedLoading is emitted before the first
                        // LoadedData.
                        LoadedData(
                            tasks,
                            tasksByState,
                            filteredTasksByState,
                            hasNotViewed,
                            filterBranches,
                            branchesById,
                            users,
                            viewed,
                            branchFilter
                        )
                    })
                    .startWith(StartedLoading)
            }
            is FilterByQuery ->
                Observable.empty<TasksEffect>()
                    .doOnComplete { queryFilterSubject.onNext(action.searchQuery) }
            is FilterByBranch ->
                Observable.empty<TasksEffect>()
                    .doOnComplete {
                        // Adding a pair replaces only that state's entry, e.g. all states at
                        // allBranchesId plus (Started to "7") filters only started tasks by branch
                        // "7". Like FilterByQuery, this emits no effect of its own.
                        branchFilterSubject.onNext(
                            branchFilterSubject.value!! +
                                    (action.taskState to action.branchId)
                        )
                    }
            is Select -> taskService.setViewed(action.id).andThen(
                Observable.fromCallable {
                    // Runs only after setViewed completes; first throws if state.rawTasks has no
                    // task with this id, which ends the stream with an error. Created and Started
                    // count as active, and only Created asks for the initial dialog.
                    state.rawTasks.first { it.id == action.id }.let {
                        Selected(
                            action.id,
                            it.state == State.Created || it.state == State.Started,
                            it.state == State.Created
                        )
                    }
                }
            )
            // Needs a non-null selectedTaskId in state, or !! throws; StartedSelected is emitted
            // only after the start completes.
            StartSelected ->
                taskService.start(state.selectedTaskId!!).andThen(Observable.just(StartedSelected))
        }.subscribeOn(schedulers.io).observeOn(schedulers.ui)

    // Splits tasks into the Created, Started and Finished lists, each grouped by day; tasks in any
    // other state are dropped.
    private fun toTasksByState(tasks: List<Task>) = Tasks(
        sortAndGroupByDay(tasks.filter { it.state == State.Created }),
        sortAndGroupByDay(tasks.filter { it.state == State.Started }),
        sortAndGroupByDay(tasks.filter { it.state == State.Finished })
    )

    // Applies the text query first, then folds in each state's branch filter; each step touches
    // only its own state's list, so map order does not change the result.
    private fun filterByQueryAndBranch(
        allTasks: Tasks,
        searchQuery: String?,
        tasksStateToBranch: Map<State, String>
    ): Tasks = tasksStateToBranch.toList().fold(
        filterBySearchQuery(allTasks, searchQuery),
        { tasksState, (state, branchId) ->
            filterByBranchId(tasksState, branchId, state)
        }
    )

    // Null or blank queries return the input unchanged; otherwise a task matches when its title
    // contains the query, ignoring case under the default locale, e.g. "Pump" matches "Check
    // pump".
    private fun filterBySearchQuery(allTasks: Tasks, searchQuery: String?): Tasks {
        // The ?: true fallback applies only to a null query, which the when below already returns
        // early for.
        fun matchesQueryString(task: Task) =
            searchQuery?.let { task.title.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault())) }
                ?: true

        return when {
            searchQuery.isNullOrBlank() -> allTasks
            else -> Tasks(
                allTasks.created.filtered(::matchesQueryString),
                allTasks.started.filtered(::matchesQueryString),
                allTasks.finished.filtered(::matchesQueryString)
            )
        }
    }

    // With allBranchesId nothing is filtered; otherwise only the selected state's days keep tasks
    // whose branchId equals the selected id exactly.
    private fun filterByBranchId(filteredTasks: Tasks, selectedBranchId: String, selectedState: State): Tasks {
        fun matchesBranchId(task: Task) = task.branchId == selectedBranchId

        fun filterByState(days: List<DailyTasks>, state: State) =
            if (state != selectedState) days else days.filtered(::matchesBranchId)

        return when {
            selectedBranchId == allBranchesId -> filteredTasks
            else -> Tasks(
                filterByState(filteredTasks.created, State.Created),
                filterByState(filteredTasks.started, State.Started),
                filterByState(filteredTasks.finished, State.Finished)
            )
        }
    }

    // Filters each day's tasks and drops days left empty; copy keeps the day's header.
    fun List<DailyTasks>.filtered(predicate: (Task) -> Boolean) = mapNotNull {
        val filtered = it.tasks.filter(predicate)
        if (filtered.isEmpty()) null else it.copy(tasks = filtered)
    }

    // Sorts by creation time, then groups using getDateString for the labels and DailyTasks as the
    // group constructor.
    private fun sortAndGroupByDay(tasks: List<Task>): List<DailyTasks> {
        return tasks
            .sortByCreatedAt(true)
            .groupByDateString(resources, nowMillis, ::getDateString, ::DailyTasks)
    }

    // A formatting failure is logged and yields an empty label, so one bad timestamp does not fail
    // the whole Load stream.
    private fun getDateString(timeMillis: Long): String {
        return try {
            labeledDayMonth.format(Date(timeMillis))
        } catch (e: Throwable) {
            LogHelper.e("DEB", e.message, e)
            ""
        }
    }
}
