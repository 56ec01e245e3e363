/*
 * Hosts three task-list pages (Created, Started, Finished) in a tabbed ViewPager2, plus a search
 * field. Debounced search text becomes FilterByQuery actions. The binding, set up in onStart,
 * sends feature news into accept and this fragment's actions into the feature. TaskInitRequired
 * news opens TaskInitDialog. View-bound subscriptions are created in onViewCreated and disposed in
 * onDestroyView, so they never outlive the view.
 */
package com.torvelia.xray.executor.tasks.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.common.features.list.OnStopBinding
import com.torvelia.xray.executor.tasks.R
import com.torvelia.xray.executor.tasks.redux.TasksAction
import com.torvelia.xray.executor.tasks.redux.TasksFeature
import com.torvelia.xray.executor.tasks.redux.TasksNews
import com.torvelia.xray.model.Task
import com.torvelia.xray.ui.widget.SearchView
import com.torvelia.xray.util.visible
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class TasksFragment : Fragment(), Consumer<TasksNews>, ObservableSource<TasksAction> {

    private lateinit var feature: TasksFeature

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var viewDisposables: CompositeDisposable? = null

    /**
     * Lazy so the feature, assigned in onAttach, exists before Binding is built on the first
     * onStart.
     */
    private val binding by lazy { Binding(feature, this) }

    private val actions = PublishSubject.create<TasksAction>()

    /**
     * Only TaskInitRequired is handled; all other news is ignored.
     */
    override fun accept(news: TasksNews) {
        if (news == TasksNews.TaskInitRequired) {
            // The child fragment manager ties the dialog to this fragment; no tag is given.
            TaskInitDialog().show(childFragmentManager, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, passing this fragment as both the news consumer and the action
        // source.
        binding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pages use the child fragment manager and this fragment's lifecycle, so they are owned by
        // this fragment rather than the activity.
        requireView().findViewById<ViewPager2>(R.id.pager).adapter =
            TaskStatesAdapter(childFragmentManager, lifecycle)
        // Tab titles must follow the adapter's position order: 0 Created/assigned, 1 Started/in
        // progress, 2 Finished.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayout),
            requireView().findViewById<ViewPager2>(R.id.pager)
        ) { tab, position ->
            when (position) {
                0 -> tab.text = getString(com.torvelia.xray.R.string.assigned)
                1 -> tab.text = getString(com.torvelia.xray.R.string.in_progress)
                2 -> tab.text = getString(com.torvelia.xray.R.string.finished)
            }
        }.attach()

        // Typing "a" then "ab" within 300 ms yields a single FilterByQuery("ab") 300 ms after the
        // last change. Debounce emits on RxJava's computation scheduler, so actions are pushed
        // from that thread.
        viewDisposables = CompositeDisposable(
            requireView().findViewById<SearchView>(R.id.searchView)
                .textChanges
                .debounce(debounceInputMillis, TimeUnit.MILLISECONDS)
                .map(TasksAction::FilterByQuery)
                .subscribe(actions::onNext),
            requireView().findViewById<SearchView>(R.id.searchView)
                .viewState
                .subscribe { state ->
                    requireView().findViewById<TextView>(R.id.titleToolbarTextView).also {
                        // The toolbar title is hidden while the search view is open and shown when
                        // it closes.
                        it.visible(!state.open)
                    }
                }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes both subscriptions. The field is then nulled so the next view builds a
        // fresh set.
        viewDisposables?.clear()
        viewDisposables = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_executor_tasks, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        feature = (activity?.application as FeatureProvider).getFeature(TasksFeature::class.java)
    }

    override fun subscribe(observer: Observer<in TasksAction>) {
        actions.subscribe(observer)
    }

    private class Binding(
        private val feature: TasksFeature,
        lifecycleOwner: LifecycleOwner
    ) : OnStopBinding<TasksFragment>(lifecycleOwner) {
        override fun setup(view: TasksFragment) {
            // Subscribes to the one-shot news stream, not to state.
            binder.bind(feature.news to view)
            binder.bind(view to feature)
        }
    }

    class TaskStatesAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Each position maps to one task state filter. Any position outside 0–2 throws
         * IllegalArgumentException.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TaskListFragment.build(Task.State.Created)
                1 -> TaskListFragment.build(Task.State.Started)
                2 -> TaskListFragment.build(Task.State.Finished)
                else -> throw java.lang.IllegalArgumentException("unknown option")
            }
        }

        /**
         * Must equal the three positions handled in createFragment and in the tab titles.
         */
        override fun getItemCount(): Int = 3
    }

    private companion object {
        /**
         * Debounce window in milliseconds for search input.
         */
        private const val debounceInputMillis = 300L
    }
}
