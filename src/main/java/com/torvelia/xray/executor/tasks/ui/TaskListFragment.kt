/*
 * Shows the tasks of one Task.State (created, started or finished) and keeps them in step with a
 * shared TasksFeature through MVICore bindings. Feature states arrive in accept, which picks this
 * fragment's bucket of daily tasks and hands it to TasksAdapter. User actions go the other way:
 * task taps and branch picks are pushed into a PublishSubject that the feature subscribes to. The
 * calls must run in order: onAttach fetches the feature, onCreateView builds the adapter, and
 * onViewCreated attaches the adapter and starts the binding. The first row of the list is a header
 * with a branch spinner; a standalone copy of that header is used when the filter leaves the list
 * empty.
 */
package com.torvelia.xray.executor.tasks.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.badoo.mvicore.android.AndroidBindings
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.executor.tasks.R
import com.torvelia.xray.executor.tasks.redux.DailyTasks
import com.torvelia.xray.executor.tasks.redux.Tasks
import com.torvelia.xray.executor.tasks.redux.TasksAction
import com.torvelia.xray.executor.tasks.redux.TasksFeature
import com.torvelia.xray.executor.tasks.redux.TasksState
import com.torvelia.xray.executor.tasks.redux.allBranchesId
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Task
import com.torvelia.xray.ui.widget.list.DividerDecoration
import com.torvelia.xray.util.visible

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.fragment_executor_task_list.view.*
import kotlinx.android.synthetic.main.item_executor_header_with_spinner.view.*
import kotlinx.android.synthetic.main.item_executor_task.view.*

class TaskListFragment : Fragment(), Consumer<TasksState>, ObservableSource<TasksAction> {
    companion object {
        /**
         * Key under which build stores the task state; accept and the adapter's branch callback
         * read it back from arguments.
         */
        private const val taskStateKey = "task_state_key"

        /**
         * Only Created, Started or Finished work here; any other state makes accept throw once an
         * Idle state arrives.
         */
        fun build(taskState: Task.State): TaskListFragment {
            return TaskListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(taskStateKey, taskState)
                }
            }
        }
    }

    // Sends feature states into the fragment's accept and the fragment's actions into the feature,
    // for as long as the given lifecycle owner allows.
    private class Binding(
            private val feature: TasksFeature,
            lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<TaskListFragment>(lifecycleOwner) {

        override fun setup(view: TaskListFragment) {
            binder.bind(feature to view)
            binder.bind(view to feature)
        }
    }

    private lateinit var adapter: TasksAdapter
    private lateinit var feature: TasksFeature

    private var viewDisposables: CompositeDisposable? = null
    // The single outgoing action stream; the adapter callbacks and the standalone header both emit
    // here, and subscribe hands it to the binding.
    private val actions = PublishSubject.create<TasksAction>()

    // Only the Idle request state redraws anything, so a Running state leaves the last list on
    // screen.
    override fun accept(state: TasksState) {
        when (state.requestState) {
            RequestState.Idle -> {
                val taskState = arguments!!.getSerializable(taskStateKey) as Task.State
                // Each task state keeps its own branch filter, and a state with no entry falls
                // back to allBranchesId.
                val selectedBranchId = state.taskStateToBranch[taskState] ?: allBranchesId

                // Applied to both the filtered and the unfiltered tasks, so the two lists can be
                // compared for the same state.
                val selectTasks: (Tasks) -> List<DailyTasks> = { tasks ->
                    when (taskState) {
                        Task.State.Created -> tasks.created
                        Task.State.Started -> tasks.started
                        Task.State.Finished -> tasks.finished
                        else -> throw IllegalArgumentException("unknown option")
                    }
                }

                val adapter = requireView().listView.adapter as TasksAdapter
                val tasks = selectTasks(state.filteredTasks)
                // The list has no spinner row when the filter leaves it empty, so the standalone header takes over
                val showHeaderWithSpinner = tasks.isEmpty() && selectTasks(state.allTasks).isNotEmpty()
                requireView().headerWithSpinnerLayout.visible(showHeaderWithSpinner)
                if (showHeaderWithSpinner) {
                    // A new holder wraps the same layout on each Idle state, and its text stays
                    // blank. The spinner position it reports is turned back into a branch id
                    // through this state's branches.
                    HeaderWithSpinnerViewHolder(requireView().headerWithSpinnerLayout) {
                        actions.onNext(TasksAction.FilterByBranch(state.branches[it].id, taskState))
                    }.bind("", state.branches, selectedBranchId)
                }
                // Runs even for an empty list, so rows from an earlier filter are cleared.
                adapter.update(tasks, state.branches, state.branchesById, selectedBranchId, state.viewedTaskIds)
            }
            RequestState.Running -> {
                // no-op
            }
        }
    }

    // The adapter from onCreateView is attached before the binding starts, so the first state
    // finds the list ready.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().listView.adapter = adapter
        requireView().listView.layoutManager = LinearLayoutManager(requireContext())
        requireView().listView.addItemDecoration(DividerDecoration(requireContext()))

        viewDisposables = CompositeDisposable()
        // Bound to viewLifecycleOwner so the binding follows the view and not the fragment, which
        // can outlive it.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onDestroyView() {
        viewDisposables?.clear()
        viewDisposables = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_executor_task_list, container, false)
        // A new adapter is made for each view. Task taps send Select with the task id, and branch
        // picks send FilterByBranch for this fragment's state.
        adapter = TasksAdapter(inflater, { actions.onNext(TasksAction.Select(it)) },
                { actions.onNext(TasksAction.FilterByBranch(it, arguments!!.getSerializable(taskStateKey) as Task.State)) })
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must implement FeatureProvider or this cast throws. This runs before the
        // view callbacks, so feature is set before Binding uses it.
        feature = (activity?.application as FeatureProvider).getFeature(TasksFeature::class.java)
    }

    override fun subscribe(observer: Observer<in TasksAction>) {
        // Because actions is a PublishSubject, an observer gets only the actions emitted after it
        // subscribes.
        actions.subscribe(observer)
    }

    // Keeps one flat list in which a String is a day header and a Pair<Task, Branch?> is a task
    // row, and picks the layout from each entry's type.
    private class TasksAdapter(
            private val inflater: LayoutInflater,
            private val onTaskClick: (String) -> Unit,
            private val onBranchSelect: (String) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<Any>()
        private var branches = emptyList<Branch>()
        private var selectedBranchId = allBranchesId
        /**
         * Assigned only in update; getItemViewType reads it for every task row.
         */
        private lateinit var viewedTaskIds: Set<String>

        companion object {
            private const val headerType = 0
            private const val headerWithBranchSpinner = 1
            private const val taskType = 2
            private const val taskNewType = 3
        }

        fun update(
                tasks: List<DailyTasks>,
                branches: List<Branch>,
                branchesById: Map<String, Branch>,
                selectedBranchId: String,
                viewedTaskIds: Set<String>
        ) {
            items.clear()
            // Two days holding one and two tasks flatten to [h1, t1, h2, t2, t3]. The branch is
            // looked up by id and is null when the id is not in branchesById.
            items.addAll(tasks.flatMap { listOf(it.header) + it.tasks.map { task -> task to branchesById[task.branchId] } })
            this.branches = branches
            this.selectedBranchId = selectedBranchId
            this.viewedTaskIds = viewedTaskIds
            // The whole list is rebound, because no per-item diff is computed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                when (viewType) {
                    headerType -> HeaderViewHolder(inflater.inflate(R.layout.item_executor_task_header, parent, false))
                    // The spinner reports a position, which is mapped to an id through the
                    // adapter's current branches.
                    headerWithBranchSpinner -> HeaderWithSpinnerViewHolder(inflater.inflate(R.layout.item_executor_header_with_spinner, parent, false), { onBranchSelect(branches[it].id) })
                    // Both task types share one holder and differ only in layout. The click
                    // position is looked up in items to find the task id.
                    taskType, taskNewType -> TaskViewHolder(inflater.inflate(if (viewType == taskNewType) R.layout.item_executor_task_new else R.layout.item_executor_task, parent, false), { onTaskClick((items[it] as Pair<Task, Branch>).first.id) })
                    else -> throw IllegalArgumentException("unknown option")
                }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                headerType -> (holder as HeaderViewHolder).bind(items[position] as String)
                headerWithBranchSpinner -> (holder as HeaderWithSpinnerViewHolder).bind(items[position] as String, branches, selectedBranchId)
                taskType, taskNewType -> (holder as TaskViewHolder).bind((items[position] as Pair<Task, Branch>).first, (items[position] as Pair<Task, Branch>).second)
            }
        }

        /**
         * Position 0 is always the spinner header whatever it holds, so in [h1, t1, h2, t2] h1
         * gets the spinner and h2 a plain header. Task ids missing from viewedTaskIds use the
         * "new" layout.
         */
        override fun getItemViewType(position: Int) =
                when {
                    position == 0 -> headerWithBranchSpinner
                    items[position] is String -> headerType
                    else -> {
                        val task = items[position] as Pair<Task, Branch>
                        when {
                            viewedTaskIds.contains(task.first.id) -> taskType
                            else -> taskNewType
                        }
                    }
                }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val headerTextView = itemView as TextView

        fun bind(header: String) {
            headerTextView.text = header
        }
    }

    // The spinner's tap target is an overlay, and the collapsed label is a separate TextView set
    // from the chosen branch.
    class HeaderWithSpinnerViewHolder(itemView: View, private val onBranchSelect: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        private val headerTextView = itemView.headerTextView
        private val branchSpinner = itemView.branchSpinner
        private val collapsedSpinnerTextView = itemView.collapsedSpinnerTextView
        /**
         * Tracks whether the selection callback caused by bind has already been swallowed.
         */
        private var skippedSetupSelection = false

        init {
            // Taps on the overlay open the spinner as if it had been tapped itself.
            itemView.spinnerOverlay.setOnClickListener { branchSpinner.performClick() }
        }

        fun bind(header: String, branches: List<Branch>, branchId: String){
            headerTextView.text = header

            branchSpinner.adapter = BranchesAdapter(itemView.context, branches)
            // Shows nothing when branchId matches no branch.
            collapsedSpinnerTextView.text = branches.firstOrNull { it.id == branchId }?.name
            // indexOfFirst gives -1 when no branch has this id.
            branchSpinner.setSelection(branches.indexOfFirst { it.id == branchId })
            // Reset on every bind so the callback that follows the new setSelection is ignored
            // again.
            skippedSetupSelection = false

            branchSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The first callback comes from the initial setSelection, not from the user
                override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                    if (!skippedSetupSelection) {
                        skippedSetupSelection = true
                    } else {
                        onBranchSelect(pos)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
    }

    // Reads names straight from branches instead of ArrayAdapter's own storage, and right-aligns
    // the collapsed view at 14sp.
    private class BranchesAdapter(
            context: Context,
            private val branches: List<Branch>
    ) : ArrayAdapter<String>(context, R.layout.item_executor_spinner_hidden_label) {
        init {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        override fun getCount() = branches.size

        override fun getItem(position: Int) = branches[position].name

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            (view as TextView).apply {
                gravity = Gravity.END
                textSize = 14f
            }
            return view
        }
    }

    class TaskViewHolder(itemView: View, private val onClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        private val resources = itemView.resources
        private val titleTextView = itemView.titleTextView
        private val descriptionTextView = itemView.descriptionTextView
        private val branchTextView = itemView.branchTextView

        init {
            // adapterPosition is NO_POSITION while the holder is detached or being laid out; such
            // taps are dropped.
            itemView.clickOverlay.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onClick(adapterPosition) }
        }

        fun bind(task: Task, branch: Branch) {
            titleTextView.text = task.title
            descriptionTextView.text = task.description
            // The branch name is inserted into the R.string.branch format string.
            branchTextView.text = resources.getString(R.string.branch, branch.name)
        }
    }
}
