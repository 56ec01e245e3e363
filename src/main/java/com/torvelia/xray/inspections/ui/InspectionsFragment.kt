/*
 * Shows inspections in a four-tab pager, one list per inspection state, and connects the screen to
 * an InspectionsFeature. The feature is fetched in onAttach, and the lazily built Binding wires it
 * up in onStart. Search text is debounced and turned into FilterByQuery actions, which are pushed
 * into a PublishSubject that the fragment exposes as an ObservableSource. News from the feature
 * goes back through accept and opens a dialog. View subscriptions live from onViewCreated until
 * onDestroyView.
 */
package com.torvelia.xray.inspections.ui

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
import com.google.android.material.tabs.TabLayoutMediator
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.common.features.list.OnStopBinding
import com.torvelia.xray.inspections.R
import com.torvelia.xray.inspections.redux.InspectionsAction
import com.torvelia.xray.inspections.redux.InspectionsFeature
import com.torvelia.xray.inspections.redux.InspectionsNews
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.ui.widget.SearchView
import com.torvelia.xray.util.visible
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class InspectionsFragment : Fragment(), Consumer<InspectionsNews>, ObservableSource<InspectionsAction> {

    /**
     * Set in onAttach. The lazy binding reads it on first access in onStart, so that access must
     * not come earlier.
     */
    private lateinit var feature: InspectionsFeature
    private val binding by lazy { Binding(feature, this) }
    /**
     * A PublishSubject drops anything emitted while nothing is subscribed, so a query debounced
     * before the feature is bound in onStart is lost.
     */
    private val actions: PublishSubject<InspectionsAction> = PublishSubject.create()
    private var viewDisposables: CompositeDisposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the application does not implement
        // FeatureProvider.
        feature = (requireActivity().application as FeatureProvider).getFeature(InspectionsFeature::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inspections, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the child fragment manager and this fragment's lifecycle ties the page fragments
        // to this fragment, not to the activity.
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = InspectionFragmentStateAdapter(childFragmentManager, lifecycle)
        // These positions must match the order in createFragment, so tab 2 is labelled finished
        // and shows the Finished list.
        TabLayoutMediator(requireView().findViewById(R.id.tabLayout), requireView().findViewById(R.id.pager)) { tab, position ->
            when(position) {
                0 -> tab.text = getString(com.torvelia.xray.R.string.assigned)
                1 -> tab.text = getString(com.torvelia.xray.R.string.in_progress)
                2 -> tab.text = getString(com.torvelia.xray.R.string.finished)
                3 -> tab.text = getString(com.torvelia.xray.R.string.canceled_inspections)
            }
        }.attach()

        // Debounce emits a query only after 300 ms with no further change, so typing "ab" quickly
        // gives one FilterByQuery("ab"). The second subscription hides the toolbar title while the
        // search view is open.
        val viewActions = listOf(
            requireView().findViewById<SearchView>(R.id.searchView).textChanges
                .debounce(debounceInputMillis, TimeUnit.MILLISECONDS)
                .map { query -> InspectionsAction.FilterByQuery(query) }
                .subscribe {
                    actions.onNext(it)
                },
            requireView().findViewById<SearchView>(R.id.searchView).viewState
                .subscribe { viewState ->
                    requireView().findViewById<TextView>(R.id.titleToolbarTextView).visible(viewState.open.not())
                }
        )
        // The subscriptions are collected here so that onDestroyView can dispose them together.
        viewDisposables = CompositeDisposable().also { it.addAll(*viewActions.toTypedArray()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes both subscriptions, so they stop touching a view that has been
        // destroyed.
        viewDisposables?.clear()
        viewDisposables = null
    }

    override fun onStart() {
        super.onStart()
        // The first call creates the binding here, after onAttach has set feature. Each later
        // start calls setup again.
        binding.setup(this)
    }

    override fun accept(news: InspectionsNews) {
        when (news) {
            InspectionsNews.InspectionInitRequired -> {
                InspectionInitDialog().show(childFragmentManager, null)
            }
            InspectionsNews.InspectionCancelInitRequired -> {
                InspectionCancelDialog().show(childFragmentManager, null)
            }
        }
    }

    /**
     * Each observer receives only the actions emitted after it subscribes.
     */
    override fun subscribe(observer: Observer<in InspectionsAction>) {
        actions.subscribe(observer)
    }

    private class Binding(
        private val feature: InspectionsFeature,
        lifecycleOwner: LifecycleOwner
    ): OnStopBinding<InspectionsFragment>(lifecycleOwner) {

        override fun setup(view: InspectionsFragment) {
            // The first pair sends the feature's news into accept. The second subscribes the
            // feature to this fragment's actions.
            binder.bind(feature.news to view)
            binder.bind(view to feature)
        }

    }

    class InspectionFragmentStateAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Any position outside 0 to 3 throws. getItemCount keeps the pager within that range.
         */
        override fun createFragment(position: Int): Fragment  = when(position) {
            0 -> InspectionListFragment.build(Inspection.State.Created)
            1 -> InspectionListFragment.build(Inspection.State.Started)
            2 -> InspectionListFragment.build(Inspection.State.Finished)
            3 -> InspectionListFragment.build(Inspection.State.Cancelled)
            else -> throw IllegalArgumentException("unknown option")
        }

        override fun getItemCount(): Int  = 4
    }

    companion object {
        private const val debounceInputMillis = 300L
    }
}
