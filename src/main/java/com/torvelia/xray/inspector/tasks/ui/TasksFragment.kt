/*
 * Shows a list of tasks grouped by day, with a search box and date filters, and turns user input
 * into actions for a redux-style feature. The fragment takes each TasksState through accept, which
 * refills the adapter and shows or hides a separate filter header. It is also an ObservableSource
 * whose PublishSubject carries every action out. Binding connects feature and fragment both ways
 * in onStart, using the feature looked up in onAttach. Date filtering takes two steps:
 * TypeFilterTaskDialog reports which kind of date was picked, then MaterialCalenderViewDialog
 * returns the day, which onDateSelected turns into an action.
 */
package com.torvelia.xray.inspector.tasks.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.common.features.list.OnStopBinding
import com.torvelia.xray.inspector.tasks.R
import com.torvelia.xray.inspector.tasks.redux.DailyTasks
import com.torvelia.xray.inspector.tasks.redux.TasksAction
import com.torvelia.xray.inspector.tasks.redux.TasksFeature
import com.torvelia.xray.inspector.tasks.redux.TasksState
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.User
import com.torvelia.xray.ui.dialogs.MaterialCalenderViewDialog
import com.torvelia.xray.ui.dialogs.TypeFilterTaskDialog
import com.torvelia.xray.ui.widget.list.DividerDecoration
import com.torvelia.xray.util.ViewUtils
import com.torvelia.xray.util.visible
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_tasks.*
import java.util.Date
import java.util.concurrent.TimeUnit

class TasksFragment : Fragment(), Consumer<TasksState>, ObservableSource<TasksAction>,
        TypeFilterTaskDialog.TypeFilterTaskResultListener, MaterialCalenderViewDialog.MaterialCalenderResultListener {

    /**
     * Set in onAttach from the application's FeatureProvider and read when the lazy binding is
     * first built in onStart.
     */
    private lateinit var feature: TasksFeature
    /**
     * Built on the first onStart and reused on later starts, so it keeps the feature that was
     * current at that moment.
     */
    private val binding by lazy { Binding(feature, this) }

    /**
     * This is a var because onDestroyView completes the subject and swaps in a new one; every UI
     * callback pushes into whichever subject is current.
     */
    private var actions = PublishSubject.create<TasksAction>()
    /**
     * Holds the search subscriptions for one view's lifetime; it is non-null only between
     * onViewCreated and onDestroyView.
     */
    private var viewDisposables: CompositeDisposable? = null

    private lateinit var adapter: TasksAdapter

    /**
     * Latest state from accept, read by the date filter callbacks to preselect the calendar day;
     * because it is lateinit, those callbacks need at least one state to have arrived.
     */
    private lateinit var lastState: TasksState

    /**
     * Runs for each state the feature emits. Example: allTasks holds five tasks but the query
     * matches none, so filteredTasks is empty. The list then shows nothing, and the separate
     * header layout appears with its filter controls; once something matches again the header
     * hides.
     */
    override fun accept(state: TasksState) {
        lastState = state
        (listView.adapter as TasksAdapter).update(state.filteredTasks, state.users, state.showResetDateFilter)

        // The filter header is shown on its own when the filters leave nothing to list.
        val showHeaderWithFilter = state.allTasks.isNotEmpty() && state.filteredTasks.isEmpty()
        headerWithFilterLayout.visible(showHeaderWithFilter)

        if (showHeaderWithFilter) {
            // Built once per view on first need and reused for later states; the header text is
            // left empty because there is no day to name.
            val emptyDataHeader = this.emptyDataHeader ?: HeaderWithFilterViewHolder(
                    headerWithFilterLayout,
                    onResetDateFilterClick = { actions.onNext(TasksAction.ResetDayFilter) },
                    onDateFilterClick = {
                        TypeFilterTaskDialog().show(
                                childFragmentManager, null
                        )
                    }
            ).also { this.emptyDataHeader = it }
            emptyDataHeader.bind(header = "", showResetDateFilter = state.showResetDateFilter)
        }
    }

    /**
     * Holder for headerWithFilterLayout, which sits outside the RecyclerView; it is created only
     * when that header is first needed.
     */
    private var emptyDataHeader: HeaderWithFilterViewHolder? = null

    /**
     * Subscribes to the current subject only. An observer attached before onDestroyView receives
     * onComplete there and nothing sent through the replacement subject.
     */
    override fun subscribe(observer: Observer<in TasksAction>) {
        actions.subscribe(observer)
    }

    override fun onDestroyView() {
        viewDisposables?.clear()
        viewDisposables = null
        // The header holder wraps this view's header layout; the next view builds its own.
        emptyDataHeader = null

        // Completing tells current observers that this view's action stream has ended before the
        // subject is replaced for the next view.
        actions.onComplete()
        actions = PublishSubject.create()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onAttach has set feature, so the lazy Binding sees an
        // initialized field.
        binding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter was built in onCreateView, which the lifecycle runs before this method.
        listView.adapter = adapter
        listView.layoutManager = LinearLayoutManager(requireContext())
        // Dividers are drawn only for children whose row type is taskType, never for headers, with
        // 24 dp converted to pixels for the decoration.
        listView.addItemDecoration(
                DividerDecoration(
                        requireContext(),
                        { parent, child -> adapter.getItemViewType(parent.getChildAdapterPosition(child)) == TasksAdapter.taskType },
                        ViewUtils.dpToPx(requireContext(), 24)
                )
        )

        filterImageView.setOnClickListener { TypeFilterTaskDialog().show(childFragmentManager, null) }

        // The query is sent only after 300 ms without further typing, so fast typing yields one
        // FilterByQuery carrying the final text. Opening the search view hides the toolbar title,
        // and closing it shows the title again.
        viewDisposables = CompositeDisposable(
                searchView.textChanges
                        .debounce(debounceInputMillis, TimeUnit.MILLISECONDS)
                        .map { TasksAction.FilterByQuery(it) }
                        .subscribe(actions::onNext),
                searchView.viewState
                        .subscribe { titleToolbarTextView.visible(!it.open) }
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_tasks, container, false)
        // All row callbacks feed the same actions subject; task clicks carry the task id that the
        // adapter resolves from the row position.
        adapter = TasksAdapter(
                inflater,
                onTaskClick = { actions.onNext(TasksAction.SelectTask(it)) },
                onResetDateFilterClick = { actions.onNext(TasksAction.ResetDayFilter) },
                onDateFilterClick = { TypeFilterTaskDialog().show(childFragmentManager, null) }
        )
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must implement FeatureProvider, or this cast throws ClassCastException.
        feature = (requireActivity().application as FeatureProvider)
                .getFeature(TasksFeature::class.java)
    }

    private companion object {
        private const val debounceInputMillis = 300L
    }

    class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {

        private val headerTextView = itemView as TextView

        fun bind(header: String) {
            headerTextView.text = header
        }

    }

    /**
     * Header row with the date-filter controls, used both as the first list row and for the
     * standalone layout shown when the filters leave nothing to list.
     */
    class HeaderWithFilterViewHolder(
            itemView: View,
            onResetDateFilterClick: () -> Unit,
            onDateFilterClick: () -> Unit
    ) : ViewHolder(itemView) {

        private val headerTextView = itemView.findViewById<TextView>(R.id.headerTextView)
        private val resetDateFilterTextView = itemView.findViewById<TextView>(R.id.resetDateFilterTextView)
        private val filterImageView = itemView.findViewById<ImageView>(R.id.filterImageView)

        fun bind(header: String, showResetDateFilter: Boolean) {
            headerTextView.text = header
            setupFilterViews(resetDateFilterTextView, filterImageView, showResetDateFilter)
        }

        companion object {
            /**
             * Shared styling for the filter controls: while a date filter is active the reset text
             * shows and the icon switches to its blue drawable, otherwise the reset text hides and
             * the plain icon returns.
             */
            fun setupFilterViews(
                    resetDateFilterTextView: TextView,
                    filterImageView: ImageView,
                    showResetDateFilter: Boolean
            ) {
                resetDateFilterTextView.visible(showResetDateFilter)

                filterImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                                filterImageView.context,
                                if (showResetDateFilter) R.drawable.ic_date_filter_blue else R.drawable.ic_date_filter
                        )
                )
            }
        }

        init {
            resetDateFilterTextView.setOnClickListener { onResetDateFilterClick() }
            filterImageView.setOnClickListener { onDateFilterClick() }
        }
    }

    /**
     * onClick receives the adapter position, which the adapter maps back to a task.
     */
    class TaskViewHolder(itemView: View, onClick: (Int) -> Unit) : ViewHolder(itemView) {

        private val photoImageView = itemView.findViewById<ImageView>(R.id.photoImageView)
        private val titleTextView = itemView.findViewById<TextView>(R.id.titleTextView)
        private val descriptionTextView = itemView.findViewById<TextView>(R.id.descriptionTextView)
        private val dueDateTextView = itemView.findViewById<TextView>(R.id.dueDateTextView)

        fun bind(task: Task, user: User?, dueDateString: String) {
            // The photo is loaded only when the user has one; otherwise a reused row's photo is cleared.
            if (user != null && user.photo != null) {
                Glide.with(itemView.context).load(user.photo).transform(CircleCrop()).into(photoImageView)
            } else {
                Glide.with(itemView.context).clear(photoImageView)
            }
            titleTextView.text = task.title
            descriptionTextView.text = task.description
            dueDateTextView.text = dueDateString
        }

        init {
            // A tap between a data change and the next layout has no position and is dropped.
            itemView.setOnClickListener({ if (adapterPosition != RecyclerView.NO_POSITION) onClick(adapterPosition) })
        }
    }

    /**
     * Flattens DailyTasks groups into one list of header strings and task rows, and picks each
     * row's type from its item class and position.
     */
    class TasksAdapter(
            private val inflater: LayoutInflater,
            private val onTaskClick: (String) -> Unit,
            private val onResetDateFilterClick: () -> Unit,
            private val onDateFilterClick: () -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {

        private val items = arrayListOf<Any>()
        private var showResetDateFilter: Boolean = false

        fun update(
                tasks: List<DailyTasks>,
                users: Map<String, User>,
                showResetDateFilter: Boolean
        ) {
            // Rebuilds the whole list on every state; notifyDataSetChanged below redraws all rows,
            // so no per-item diff is kept.
            items.clear()

            // Each group adds its header and then one row per task. dueDateStrings is read by the
            // task's index, so it needs an entry for each task. Example: groups holding two tasks
            // and one task give items [header1, task, task, header2, task].
            items.addAll(tasks.flatMap { dailyTasks ->
                listOf(dailyTasks.header) + dailyTasks.tasks.mapIndexed { index, task ->
                    val user = task.executorId?.let { users[it] }
                    TaskViewModel(task, user, dailyTasks.dueDateStrings[index])
                }
            })

            this.showResetDateFilter = showResetDateFilter

            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {
                headerType -> {
                    val view = inflater.inflate(R.layout.item_task_header, parent, false)
                    HeaderViewHolder(view)
                }
                headerWithFilter -> {
                    val view = inflater.inflate(R.layout.item_header_with_filter, parent, false)
                    HeaderWithFilterViewHolder(
                            view,
                            onResetDateFilterClick,
                            onDateFilterClick
                    )
                }
                taskType -> {
                    val view = inflater.inflate(R.layout.item_task, parent, false)
                    // The holder's adapter position indexes items, and that entry is cast to
                    // TaskViewModel to send its task id.
                    TaskViewHolder(view, { onTaskClick((items[it] as TaskViewModel).task.id) })
                }
                else -> throw IllegalArgumentException("unknown option")
            }
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                headerType -> {
                    (holder as HeaderViewHolder).bind(header = items[position] as String)
                }
                headerWithFilter -> {
                    (holder as HeaderWithFilterViewHolder).bind(items[position] as String, showResetDateFilter)
                }
                taskType -> {
                    val taskViewHolder = holder as TaskViewHolder
                    val taskViewModel = items[position] as TaskViewModel
                    taskViewHolder.bind(taskViewModel.task, taskViewModel.user, taskViewModel.dueBy)
                }
            }
        }

        /**
         * Position 0 is forced to the filter header type, so the first group's header gets the
         * filter controls, while later strings are plain headers. For the example above the types
         * are 1, 2, 2, 0, 2. This relies on items starting with a header string, which update
         * provides because every group begins with its header.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                position == 0 -> headerWithFilter
                items[position] is String -> headerType
                else -> taskType
            }
        }

        /**
         * Row data: the task, its executor if one was found, and the preformatted due-date text.
         */
        private class TaskViewModel(
                val task: Task,
                val user: User?,
                val dueBy: String
        )

        companion object {
            private const val headerType = 0
            private const val headerWithFilter = 1
            /**
             * Public so the fragment's divider predicate can compare against it.
             */
            const val taskType = 2
        }
    }

    /**
     * Called back by TypeFilterTaskDialog. It remembers the creation-day choice and opens the
     * calendar on the state's current creation date.
     */
    override fun onCreationFilterClicked() {
        selectedFilter = SelectedDateFilter.CreationDay
        MaterialCalenderViewDialog.build(lastState.creationDate).show(childFragmentManager, "")
    }

    override fun onDueFilterClicked() {
        selectedFilter = SelectedDateFilter.DueDay
        MaterialCalenderViewDialog.build(lastState.dueDate).show(childFragmentManager, "")
    }

    /**
     * Kept until the calendar returns a day; null and DueDay both lead to a due-day filter in
     * onDateSelected.
     */
    private var selectedFilter: SelectedDateFilter? = null

    sealed class SelectedDateFilter {
        object CreationDay : SelectedDateFilter()
        object DueDay : SelectedDateFilter()
    }

    /**
     * Example: CreationDay is chosen and then a day is picked, so FilterByCreationDay is sent with
     * that Date's epoch milliseconds.
     */
    override fun onDateSelected(date: Date) {
        actions.onNext(
                if (selectedFilter == SelectedDateFilter.CreationDay) TasksAction.FilterByCreationDay(date.time)
                else TasksAction.FilterByDueDay(date.time)
        )
    }

    /**
     * Wires feature states into accept and fragment actions into the feature; the base class
     * receives the fragment as its lifecycle owner.
     */
    private class Binding(private val feature: TasksFeature, lifecycleOwner: LifecycleOwner) :
            OnStopBinding<TasksFragment>(lifecycleOwner) {

        override fun setup(view: TasksFragment) {
            binder.bind(feature to view)
            binder.bind(view to feature)
        }
    }
}
