/*
 * Shows one tab of inspections, chosen by the State stored in the fragment arguments, as a list of
 * day headers followed by their checks. Binding maps each feature state into a ViewModel that
 * accept() pushes into InspectionsAdapter, and user taps and branch picks flow back as
 * InspectionsAction through the actions subject, which the feature receives through the
 * view-to-feature binding. The feature is looked up in onAttach, the adapter is built in
 * onCreateView and attached in onViewCreated, and the binding is first created in onStart, so
 * those callbacks must keep that order. The first list row always carries a branch spinner, and a
 * separate spinner header in the fragment layout is filled when the branch filter hides every
 * inspection of this state.
 */
package com.torvelia.xray.inspections.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.badoo.binder.using
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.common.features.list.OnStopBinding
import com.torvelia.xray.inspections.R
import com.torvelia.xray.inspections.redux.DailyInspections
import com.torvelia.xray.inspections.redux.Inspections
import com.torvelia.xray.inspections.redux.InspectionsAction
import com.torvelia.xray.inspections.redux.InspectionsFeature
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Check
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.Inspection.State
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.ui.widget.list.DividerDecoration
import com.torvelia.xray.util.LogHelper
import com.torvelia.xray.util.unknownOption
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class InspectionListFragment : Fragment(), Consumer<InspectionListFragment.ViewModel>, ObservableSource<InspectionsAction> {

    /**
     * Lazy, so it is first built in onStart, after onAttach has set feature; reading it earlier
     * would hit the uninitialized lateinit.
     */
    private val binding by lazy { Binding(getState(), feature, this) }
    /**
     * A PublishSubject hands each observer only the actions emitted after it subscribed.
     */
    private val actions = PublishSubject.create<InspectionsAction>()
    private lateinit var adapter: InspectionsAdapter
    private lateinit var feature: InspectionsFeature
    private var viewDisposables: CompositeDisposable? = null

    override fun onStart() {
        super.onStart()
        binding.setup(this)
    }

    /**
     * Called by the binder with each mapped ViewModel.
     */
    override fun accept(vm: ViewModel) {
        // Any other request state leaves the list as it was.
        if (vm.requestState == RequestState.Idle) {
            (view!!.findViewById<RecyclerView>(R.id.listView).adapter as InspectionsAdapter).update(vm)

            // Fills the standalone spinner header in the fragment layout, which lets the user
            // leave a branch that has no inspections in this state.
            if (vm.showBranchSpinnerForEmptyFilteredData) {
                HeaderWithSpinnerViewHolder(view!!.findViewById<LinearLayout>(R.id.headerWithSpinnerLayout)) {
                    // it is the spinner position, turned into a branch id through the same
                    // vm.branches list the spinner was bound with.
                    actions.onNext(InspectionsAction.FilterByBranch(vm.branches[it].id, getState()))
                }.bind(
                    "",
                    vm.branches,
                    vm.selectedBranchId
                )
            }
        }
    }

    /**
     * Reads the State written by build(); a fragment created without arguments makes
     * requireArguments throw.
     */
    private fun getState(): State = requireArguments().getSerializable(inspectionStateKey) as State

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter already exists because onCreateView runs before onViewCreated.
        view.findViewById<RecyclerView>(R.id.listView).adapter = adapter
        view.findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.listView).addItemDecoration(DividerDecoration(requireContext()))
        viewDisposables = CompositeDisposable()
    }

    override fun onDestroyView() {
        viewDisposables?.clear()
        viewDisposables = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_inspection_list, container, false)
        // Row clicks become Select actions carrying the check id, and spinner picks become
        // FilterByBranch actions for this fragment's state.
        adapter = InspectionsAdapter(inflater, { actions.onNext(InspectionsAction.Select(it)) }, { branchId ->
            actions.onNext(InspectionsAction.FilterByBranch(branchId, getState()))
        })

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the application to implement FeatureProvider, otherwise this cast throws.
        feature = (activity?.application as FeatureProvider).getFeature(InspectionsFeature::class.java)
    }

    override fun subscribe(observer: Observer<in InspectionsAction>) {
        actions.subscribe(observer)
    }

    /**
     * Everything one render needs; branchesById lets rows find their branch without scanning the
     * list.
     */
    class ViewModel(
        val inspections: List<DailyInspections>,
        val branches: List<Branch>,
        val branchesById: Map<String, Branch>,
        val selectedBranchId: String,
        val viewedInspectionIds: Set<String>,
        val requestState: RequestState,
        val showBranchSpinnerForEmptyFilteredData: Boolean
    )

    /**
     * Holds the state this fragment displays so every feature update is narrowed to that state's
     * list.
     */
    private class Binding(private val state: State, private val feature: InspectionsFeature, lifecycleOwner: LifecycleOwner) : OnStopBinding<InspectionListFragment>(lifecycleOwner) {
        override fun setup(view: InspectionListFragment) {
            // Feature to view: each feature state is mapped into a ViewModel and passed to
            // accept().
            binder.bind(
                (feature to view).using {
                    // Logs the feature instance identity together with the list for this state.
                    LogHelper.d("DIN", "${System.identityHashCode(feature)} ${it.filteredInspections.listByState(state)}")
                    ViewModel(
                        inspections = it.filteredInspections.listByState(state),
                        branches = it.branches,
                        viewedInspectionIds = it.viewedInspectionIds,
                        branchesById = it.branches.associateBy(Branch::id),
                        selectedBranchId = it.inspectionStateToBranch[state].orEmpty(),
                        showBranchSpinnerForEmptyFilteredData = it.filteredInspections.listByState(state).isEmpty() && it.allInspections.listByState(state).isNotEmpty(),
                        requestState = it.requestState
                    )
                }
            )
            // View to feature: actions emitted by the fragment are delivered to the feature.
            binder.bind(view to feature)
        }

        /**
         * Picks the list for the four handled states; any other state throws
         * IllegalArgumentException.
         */
        fun Inspections.listByState(state: State): List<DailyInspections> = when (state) {
            State.Created -> assigned
            State.Started -> inProgress
            State.Finished -> finished
            State.Cancelled -> cancelled
            else -> throw IllegalArgumentException("unknown option")
        }
    }

    /**
     * Supplies branch names from its own list through getCount and getItem, so the ArrayAdapter's
     * internal list is left empty.
     */
    private class BranchesAdapter(context: Context, private val branches: List<Branch>) :
        ArrayAdapter<String>(context, R.layout.item_spinner_hidden_label) {
        init {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        /**
         * The collapsed spinner text is right-aligned at 14sp; the dropdown rows keep the platform
         * layout.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return (super.getView(position, convertView, parent) as TextView).apply {
                gravity = Gravity.RIGHT
                textSize = 14f
            }
        }

        override fun getCount() = branches.size
        override fun getItem(position: Int) = branches[position].name
    }

    /**
     * Binds a header text and a branch spinner whose user picks are reported by position.
     */
    class HeaderWithSpinnerViewHolder(
        itemView: View,
        private val onBranchSelect: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val headerTextView = itemView.findViewById<TextView>(R.id.headerTextView)
        private val branchSpinner = itemView.findViewById<Spinner>(R.id.branchSpinner)
        private val collapsedSpinnerTextView = itemView.findViewById<TextView>(R.id.collapsedSpinnerTextView)
        /**
         * Reset on each bind so the callback triggered by setSelection is swallowed.
         */
        private var skippedSetupSelection = false

        init {
            // A transparent overlay over the spinner forwards clicks to open the dropdown.
            itemView.findViewById<View>(R.id.spinnerOverlay).setOnClickListener { branchSpinner.performClick() }
        }

        fun bind(header: String, branches: List<Branch>, branchId: String) {
            headerTextView.text = header
            branchSpinner.adapter = BranchesAdapter(itemView.context, branches)
            // Shows the selected branch name in a separate text view, or no text when no branch
            // has that id.
            collapsedSpinnerTextView.text = branches.find { it.id == branchId }?.name
            branchSpinner.setSelection(branches.indexOfFirst { it.id == branchId })
            // The first selection callback comes from setSelection above, not from the user.
            skippedSetupSelection = false
            branchSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {}
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // The first callback after bind marks the skip; only later callbacks reach
                    // onBranchSelect.
                    if (!skippedSetupSelection) {
                        skippedSetupSelection = true
                    } else {
                        onBranchSelect(position)
                    }
                }
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The header layout's root view must be a TextView, or this cast fails.
         */
        private val headerTextView = itemView as TextView
        fun bind(header: String) {
            headerTextView.text = header
        }
    }

    /**
     * Binds a check row and reports clicks by adapter position; the type parameter only narrows
     * what bind accepts.
     */
    open class CheckViewHolder<T : Check>(itemView: View, private val onClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        private val resources = itemView.resources
        private val titleTextView = itemView.findViewById<TextView>(R.id.titleTextView)
        private val branchTextView = itemView.findViewById<TextView>(R.id.branchTextView)
        private val customFieldsView = itemView.findViewById<TextView>(R.id.customFieldsTextView)

        init {
            // adapterPosition is NO_POSITION while the row is being removed or rebound, so those
            // clicks are dropped.
            itemView.findViewById<View>(R.id.clickOverlay).setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onClick(adapterPosition) }
        }

        open fun bind(check: T, branch: Branch?) {
            titleTextView.text = check.name
            customFieldsView.visibility = if (check.customFields.isNotEmpty()) View.VISIBLE else View.GONE
            // Custom field values are joined with no separator, and the view is hidden when there
            // are none.
            customFieldsView.text = check.customFields.joinToString("") { it.value }
            branchTextView.text = resources.getString(R.string.branch, branch?.name ?: "")
        }
    }

    /**
     * Flattens daily groups into one list of String headers and Pair<Check, Branch?> rows and
     * picks a row type from each entry.
     */
    private class InspectionsAdapter(
        private val inflater: LayoutInflater,
        private val onInspectionClick: (String) -> Unit,
        private val onBranchSelect: (String) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Mixed entries; the view type is derived from each entry's runtime type and position.
         */
        private val items = mutableListOf<Any>()
        private var branches = listOf<Branch>()
        private var selectedBranchId: String = ""
        /**
         * Set only by update(); before that the list is empty, so getItemViewType never reads it.
         */
        private lateinit var viewedInspectionIds: Set<String>

        companion object {
            private const val headerType = 0
            private const val headerWithBranchSpinner = 1
            private const val inspectionType = 2
            private const val inspectionTypeNew = 3
            private const val recheckType = 4
            private const val recheckTypeNew = 5
        }

        /**
         * Rebuilds the whole list, e.g. days with two and one checks give [h1, c1, c2, h2, c3],
         * then redraws all rows.
         */
        fun update(vm: ViewModel) {
            items.clear()
            vm.inspections.forEach { daily ->
                items.add(daily.header)
                // The branch is null when its id is missing from branchesById, which shows an
                // empty branch name.
                items.addAll(daily.inspections.map { it to vm.branchesById[it.branchId] })
            }

            branches = vm.branches
            selectedBranchId = vm.selectedBranchId
            this.viewedInspectionIds = vm.viewedInspectionIds

            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            when (viewType) {
                headerType -> {
                    HeaderViewHolder(inflater.inflate(R.layout.item_header, parent, false))
                }
                // Positions reported by this spinner index into the adapter's current branches
                // list.
                headerWithBranchSpinner -> {
                    HeaderWithSpinnerViewHolder(
                        inflater.inflate(R.layout.item_header_with_spinner, parent, false),
                        { onBranchSelect(branches[it].id) })
                }
                inspectionType, inspectionTypeNew, recheckType, recheckTypeNew -> {
                    CheckViewHolder<Check>(
                        inflater.inflate(
                            when (viewType) {
                                inspectionType -> R.layout.item_inspection
                                inspectionTypeNew -> R.layout.item_inspection_new
                                recheckTypeNew -> R.layout.item_recheck_new
                                else -> R.layout.item_recheck
                            }, parent, false
                        )
                    ) { onInspectionClick((items[it] as Pair<Check, Branch?>).first.id) }
                }
                else -> unknownOption()
            }

        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                headerType -> (holder as HeaderViewHolder).bind(
                    (items[position] as String)
                )
                // Position 0 is always a day header string, so the cast holds.
                headerWithBranchSpinner -> (holder as HeaderWithSpinnerViewHolder).bind(
                    (items[position] as String),
                    branches,
                    selectedBranchId
                )
                inspectionType, inspectionTypeNew, recheckType, recheckTypeNew -> {
                    (items[position] as Pair<Check, Branch?>).let {
                        (holder as CheckViewHolder<Check>).bind(
                            it.first,
                            it.second
                        )
                    }
                }
            }
        }

        /**
         * Position 0 always gets the spinner header; for [h1, c1, c2, h2, c3] the types are 1, a
         * row type, a row type, 0, a row type.
         */
        override fun getItemViewType(position: Int) = if (position == 0) headerWithBranchSpinner else if (items[position] is String) headerType else
            (items[position] as Pair<Check, Branch?>).first.let {
                when (it) {
                    is Inspection -> {
                        // Inspections and rechecks use a separate "new" layout until their id is
                        // in viewedInspectionIds.
                        if (viewedInspectionIds.contains(it.id)) inspectionType else inspectionTypeNew
                    }
                    is Recheck -> {
                        if (viewedInspectionIds.contains(it.id)) recheckType else recheckTypeNew
                    }
                }
            }
    }

    companion object {
        private const val inspectionStateKey = "inspection_state_key"
        /**
         * Stores the state in the arguments so getState() can read it back after the fragment is
         * recreated.
         */
        fun build(inspectionState: State): InspectionListFragment {
            return InspectionListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(inspectionStateKey, inspectionState)
                }
            }
        }
    }
}
