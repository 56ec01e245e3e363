/*
 * Turns task-screen actions into a stream of effects for a reducer. Load combines the task and
 * user streams with three BehaviorSubjects that hold the search query and the two day filters, and
 * emits a LoadedData effect on every change. Filter actions only push into those subjects and emit
 * nothing, so their results appear through a Load stream that is already subscribed.
 */
package com.torvelia.xray.inspector.tasks.redux

import android.content.res.Resources
import com.torvelia.xray.common.features.list.completeDateWithTime
import com.torvelia.xray.common.features.list.dayMonthYearDigits
import com.torvelia.xray.common.features.list.groupByDateString
import com.torvelia.xray.common.features.list.labeledDayMonth
import com.torvelia.xray.common.features.list.sortByCreatedAt
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.User
import com.torvelia.xray.repository.TaskRepository
import com.torvelia.xray.repository.UserRepository
import com.torvelia.xray.util.GetDayStartMillis
import com.torvelia.xray.util.GetNowMillis
import com.torvelia.xray.util.Optional
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Function5
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class TasksActor @Inject constructor(
    private val taskRepository: TaskRepository,
    private val userRepository: UserRepository,
    private val nowMillis: GetNowMillis,
    private val getDayStartMillis: GetDayStartMillis,
    private val resources: Resources,
    private val schedulers: RxSchedulers
) : (TasksState, TasksAction) -> Observable<out TasksEffect> {

    /**
     * Filter state outlives each invoke call, and BehaviorSubject replays its latest value, so a
     * later Load starts with the filters already set.
     */
    private val queryFilterSubject = BehaviorSubject.createDefault("")
    /**
     * Optional wraps the missing day because RxJava 2 does not allow null items.
     */
    private val creationDaySubject = BehaviorSubject.createDefault(Optional<Long>(null))
    private val dueDaySubject = BehaviorSubject.createDefault(Optional<Long>(null))

    /**
     * For the filter actions, the subject is updated in doOnComplete, so it changes only when the
     * returned empty stream is subscribed, on the io scheduler.
     */
    override fun invoke(state: TasksState, action: TasksAction): Observable<out TasksEffect> =
        when (action) {
            // Tasks not cancelled and due from the start of today onward, grouped by creation day.
            TasksAction.Load -> Observable.combineLatest(
                taskRepository.getTasks(),
                userRepository.getUsers(),
                queryFilterSubject,
                creationDaySubject,
                dueDaySubject,
                Function5<List<Task>, List<User>, String, Optional<Long>, Optional<Long>, TasksEffect>
                { tasks, users, query, creationDay, dueDay ->
                    val shownTasks = tasks.filter {
                        // The cutoff is taken again on each recombination, so a task due yesterday
                        // at 23:00 is dropped while one due today at 00:30 is kept.
                        it.state != Task.State.Cancelled && it.dueByMillis >= getDayStartMillis()
                    }
                    // This filter is built from shownTasks, so no filter can bring back a
                    // cancelled or overdue task.
                    val filteredTasks = shownTasks.filter {
                        // Both sides are lowercased with the default locale, so the query "Pump"
                        // matches the title "check pump seal".
                        it.title.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) &&
                            sameDay(it.createdAtMillis, creationDay.value) && sameDay(it.dueByMillis, dueDay.value)
                    }
                    // associateBy keeps the last user when two share an id.
                    TasksEffect.LoadedData(
                        allTasks = sortAndGroupByDay(shownTasks),
                        users = users.associateBy { it.id },
                        filteredTasks = sortAndGroupByDay(filteredTasks),
                        searchQuery = query,
                        createdAtMillis = creationDay.value,
                        dueByMillis = dueDay.value
                    )
                })
            is TasksAction.FilterByQuery -> Observable.empty<TasksEffect>()
                .doOnComplete { queryFilterSubject.onNext(action.searchQuery) }
            is TasksAction.FilterByCreationDay -> Observable.empty<TasksEffect>()
                .doOnComplete { creationDaySubject.onNext(Optional(action.date)) }
            is TasksAction.FilterByDueDay -> Observable.empty<TasksEffect>()
                .doOnComplete { dueDaySubject.onNext(Optional(action.date)) }
            // The query filter is left unchanged.
            TasksAction.ResetDayFilter -> Observable.empty<TasksEffect>().doOnComplete {
                // Each onNext recombines separately, so Load can emit once with only the creation
                // day cleared.
                creationDaySubject.onNext(Optional(null))
                dueDaySubject.onNext(Optional(null))
            }
            // The news is built from the action itself.
            is TasksAction.SelectTask -> Observable.just(TasksEffect.SelectedTask)
        }.subscribeOn(schedulers.io).observeOn(schedulers.ui)

    // The calendar gives a time of day too, so calendar days are compared; no filter matches all.
    private fun sameDay(millis: Long, day: Long?) =
        day == null || dayMonthYearDigits.format(Date(millis)) == dayMonthYearDigits.format(Date(day))

    /**
     * Each DailyTasks holds one formatted due date per task, in the same order as its task list.
     */
    private fun sortAndGroupByDay(tasks: List<Task>): List<DailyTasks> = tasks
        .sortByCreatedAt(true)
        .groupByDateString(resources, nowMillis, { labeledDayMonth.format(Date(it)) }) { header, dailyTasks ->
            DailyTasks(header, dailyTasks, dailyTasks.map { completeDateWithTime.format(Date(it.dueByMillis)) })
        }
}
