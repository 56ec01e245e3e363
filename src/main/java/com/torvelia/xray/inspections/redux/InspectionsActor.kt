/*
 * Turns each InspectionsAction into a stream of InspectionsEffect. Load combines current
 * inspections and active rechecks with their viewed ids, cancel reasons, branches and two
 * BehaviorSubjects holding the text query and the per-state branch filter. It emits a new
 * LoadedData whenever any of these change. FilterByQuery and FilterByBranch only push into those
 * subjects, so their results arrive through the running Load stream rather than their own. Select,
 * start and cancel work on the selected id held in state. All work is subscribed on the io
 * scheduler and delivered on ui.
 */
package com.torvelia.xray.inspections.redux

import android.content.res.Resources
import com.torvelia.xray.common.features.list.groupByDueDateString
import com.torvelia.xray.common.features.list.sortByDueBy
import com.torvelia.xray.inspections.InspectionService
import com.torvelia.xray.inspections.util.GetDateString
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Check
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.Inspection.State.Cancelled
import com.torvelia.xray.model.Inspection.State.Created
import com.torvelia.xray.model.Inspection.State.Finished
import com.torvelia.xray.model.Inspection.State.Started
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.repository.BranchRepository
import com.torvelia.xray.repository.CancelReasonRepository
import com.torvelia.xray.repository.InspectionRepository
import com.torvelia.xray.repository.R
import com.torvelia.xray.repository.RecheckRepository
import com.torvelia.xray.repository.ViewedRepository
import com.torvelia.xray.util.GetDayStartMillis
import com.torvelia.xray.util.GetNowMillis
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Synthetic first entry of the branch list; its id is allBranchesId, which filterByBranchId treats
 * as "no branch filter".
 */
fun getParentBranch(resources: Resources) = Branch(id = allBranchesId, name = resources.getString(R.string.all))


class InspectionsActor @Inject constructor(
    private val inspectionRepository: InspectionRepository,
    private val recheckRepository: RecheckRepository,
    private val branchRepository: BranchRepository,
    private val cancelReasonRepository: CancelReasonRepository,
    private val inspectionService: InspectionService,
    private val viewedRepository: ViewedRepository,
    private val getDayStartMillis: GetDayStartMillis,
    private val nowMillis: GetNowMillis,
    private val getDateString: GetDateString,
    private val resources: Resources,
    private val schedulers: RxSchedulers
) : (InspectionsState, InspectionsAction) -> Observable<out InspectionsEffect> {

    // Starts as "", which filterBySearchQuery treats as blank, leaving lists unfiltered. A
    // BehaviorSubject replays its latest value, so a new Load subscription keeps the last query.
    private val queryFilterSubject = BehaviorSubject.createDefault("")
    // Holds a map from inspection state to selected branch id, starting from
    // defaultBranchFilterMap. FilterByBranch overwrites one entry at a time.
    private val branchFilterSubject = BehaviorSubject.createDefault(defaultBranchFilterMap)

    override fun invoke(
        state: InspectionsState,
        action: InspectionsAction
    ): Observable<out InspectionsEffect> {
        val actionObservable = when (action) {
            InspectionsAction.Load -> {
                // Checks due before the start of today are dropped: one due yesterday is gone,
                // while one due exactly at today's start is kept because the test is >=. switchMap
                // drops the previous viewed-ids lookup whenever the check list changes.
                val viewedChecks = Observables.combineLatest(
                    inspectionRepository.getInspections(),
                    recheckRepository.getActiveRechecks()
                ) { inspections, rechecks ->
                    (inspections + rechecks).filter { it.dueByMillis >= getDayStartMillis() }
                }.switchMap { checks ->
                    viewedRepository.checkViewedEntities(checks.map { it.id })
                        .map { viewedIds -> checks to viewedIds }
                }
                // Emits only after each of the five sources has emitted once; the two subjects do
                // so at once with their defaults. StartedLoading is emitted before any data.
                Observables.combineLatest(
                    viewedChecks,
                    cancelReasonRepository.getCancelReasons(),
                    branchRepository.getBranches(),
                    queryFilterSubject,
                    branchFilterSubject
                ) { (checks, markedViewedIds), cancelReasons, branches, searchQuery, inspectionStateToBranch ->
                    val allInspections = checks.toInspectionsByType()
                    // Filters run on the grouped result, and allInspections is passed along
                    // unfiltered beside it.
                    val filteredInspections =
                        allInspections.filterByQueryAndBranch(searchQuery, inspectionStateToBranch)
                    // Built from all checks, not the filtered ones, so the badge ignores active
                    // filters.
                    val createdIds = checks.filter { it.state == Created }
                        .map { it.id }
                        .toSet()
                    // True when some assigned inspection has not been viewed yet
                    val hasUnviewedAssigned =
                        createdIds.isNotEmpty() && !markedViewedIds.containsAll(createdIds)
                    // The "all" entry is placed first, ahead of the repository branches.
                    val branchesResult =
                        listOf(getParentBranch(resources)) + branches
                    InspectionsEffect.LoadedData(
                        checks,
                        allInspections,
                        filteredInspections,
                        hasUnviewedAssigned,
                        cancelReasons,
                        branchesResult,
                        markedViewedIds.toSet(),
                        searchQuery,
                        inspectionStateToBranch
                    ) as InspectionsEffect
                }.startWith(InspectionsEffect.StartedLoading)
            }

            is InspectionsAction.FilterByQuery -> Observable.empty<InspectionsEffect>()
                .doOnComplete { queryFilterSubject.onNext(action.searchQuery) }

            is InspectionsAction.FilterByBranch -> Observable.empty<InspectionsEffect>()
                .doOnComplete { branchFilterSubject.onNext(branchFilterSubject.value!! + (action.inspectionType to action.branchId)) }

            is InspectionsAction.Select -> viewedRepository.setViewed(action.inspectionId)
                .andThen(Observable.fromCallable {
                    // The check is marked viewed first; an inspection or a recheck is then selected
                    // by its state.
                    state.rawInspections.first { it.id == action.inspectionId }.let {
                        // Created and Started both count as active; the third InspectionSelected
                        // argument is true only for Created. first throws NoSuchElementException
                        // when the id is not in rawInspections, and that surfaces as an error on
                        // this stream.
                        val isActive = it.state == Created || it.state == Started
                        when (it) {
                            is Inspection -> InspectionsEffect.InspectionSelected(it.id, isActive, it.state == Created)
                            is Recheck -> InspectionsEffect.RecheckSelected(it.id, isActive)
                        }
                    }
                })

            is InspectionsAction.StartSelected -> {
                // Requires a selected id: with a null selectedInspectionId, the !! throws inside
                // invoke itself before any stream exists.
                val id = state.selectedInspectionId!!
                // StartedSelected is emitted only after both the server start and the local state
                // update complete; an error ends the stream instead.
                inspectionService.startInspection(id)
                    .andThen(Observable.just(InspectionsEffect.StartedSelected))
            }

            // Emits the effect with no side effect; the reason arrives later with ConfirmCancel.
            InspectionsAction.InitCancel -> Observable.just(InspectionsEffect.InitCancel)

            is InspectionsAction.ConfirmCancel -> {
                // Same precondition as StartSelected: a selected id must exist.
                val id = state.selectedInspectionId!!
                // Cancelling emits no effect and completes once the service call finishes; a cancel
                // the server refuses leaves the inspection as it was.
                inspectionService.cancelInspection(id, action.reasonId)
                    .onErrorComplete()
                    .andThen(Observable.empty<InspectionsEffect>())
            }
        }

        // Repository and service subscriptions start on io, and effects are delivered on ui.
        return actionObservable
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.ui)
    }

    // Each check goes into the list for its state and is then sorted and grouped by day; a check
    // in any other state appears in none of the four lists.
    private fun List<Check>.toInspectionsByType() = Inspections(
        filter { it.state == Created }.sortAndGroupByDay(),
        filter { it.state == Started }.sortAndGroupByDay(),
        filter { it.state == Finished }.sortAndGroupByDay(),
        filter { it.state == Cancelled }.sortAndGroupByDay()
    )

    // The text query is applied first, then one branch filter per map entry is folded in, each
    // touching only its own state's list. Example: {Created to b1, Started to allBranchesId} keeps
    // only branch b1 in assigned and leaves inProgress as it was.
    private fun Inspections.filterByQueryAndBranch(
        searchQuery: String,
        inspectionTypeToBranch: Map<Inspection.State, String>
    ) = filterBySearchQuery(searchQuery)
        .let { inspections ->
            inspectionTypeToBranch.entries.fold(inspections) { result, (type, branch) ->
                result.filterByBranchId(branch, type)
            }
        }

    // Case-insensitive substring match on the check id only: query "ab" matches id "XAB12". A null
    // or blank query returns the receiver unchanged.
    private fun Inspections.filterBySearchQuery(searchQuery: String?): Inspections {
        fun matchesQuery(check: Check): Boolean =
            check.id.contains(searchQuery.orEmpty(), ignoreCase = true)

        return when {
            searchQuery.isNullOrBlank() -> this
            else -> Inspections(
                assigned = filtered(assigned, ::matchesQuery),
                inProgress = filtered(inProgress, ::matchesQuery),
                finished = filtered(finished, ::matchesQuery),
                cancelled = filtered(cancelled, ::matchesQuery)
            )
        }
    }

    private fun Inspections.filterByBranchId(
        selectedBranchId: String,
        selectedType: Inspection.State
    ): Inspections {
        val matches: (Check) -> Boolean = { it.branchId == selectedBranchId }
        // This local filter shadows List.filter, so only the list whose state equals selectedType
        // is narrowed to the branch.
        fun List<DailyInspections>.filter(type: Inspection.State) =
            if (type != selectedType) this else filtered(this, matches)

        return when (selectedBranchId) {
            // The "all" id turns branch filtering off for this state.
            allBranchesId -> this
            else -> Inspections(
                assigned = assigned.filter(Created),
                inProgress = inProgress.filter(Started),
                finished = finished.filter(Finished),
                cancelled = cancelled.filter(Cancelled)
            )
        }
    }

    // Keeps only matching checks per day and drops days left empty
    private fun filtered(
        list: List<DailyInspections>,
        predicate: (Check) -> Boolean
    ): List<DailyInspections> = list
        .mapNotNull { daily ->
            daily.inspections.filter(predicate)
                .takeIf { it.isNotEmpty() }
                ?.let { daily.copy(inspections = it) }
        }

    // Sorts with sortByDueBy(true), then groups by a due-date string built from resources, the
    // current time and getDateString; each group becomes a DailyInspections with that string as
    // its header.
    private fun List<Check>.sortAndGroupByDay() =
        this.sortByDueBy(true)
            .groupByDueDateString(resources, nowMillis, getDateString) { date, checks ->
                DailyInspections(date, checks)
            }

}
