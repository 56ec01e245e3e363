/*
 * Shows an inspection's sections as pages of a ViewPager2, one QuestionsFragment per section. In
 * onAttach it gets the InspectionFeature by inspection id. Binding then sends both the feature's
 * states and its news to accept, which splits them by type. The first state that has sections
 * installs SectionAdapter, and each ShowNextSection news moves the pager forward one page.
 */
package com.torvelia.xray.inspector.inspection.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.badoo.mvicore.android.AndroidBindings
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.inspector.inspection.R
import com.torvelia.xray.inspector.inspection.di.Args
import com.torvelia.xray.inspector.inspection.redux.InspectionData
import com.torvelia.xray.inspector.inspection.redux.InspectionFeature
import com.torvelia.xray.inspector.inspection.redux.InspectionNews
import com.torvelia.xray.inspector.inspection.redux.InspectionState
import com.torvelia.xray.model.Section

import io.reactivex.functions.Consumer

/**
 * Consumes the shared InspectionData type so that a single accept can take both states and news.
 */
class InspectionSectionsFragment : Fragment(), Consumer<InspectionData> {

    private lateinit var feature: InspectionFeature

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inspection_sections, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        feature = (requireActivity().application as FeatureProvider).getFeature(
            InspectionFeature::class.java,
            Args(requireArguments().getString(inspectionIdKey)!!)
        )
    }

    override fun accept(data: InspectionData) {
        when (data) {
            is InspectionState -> handleState(data)
            is InspectionNews -> handleNews(data)
        }
    }

    private fun handleState(state: InspectionState) {
        // The adapter is set once, from the first state with a non-empty section list; later
        // states are ignored, so changes to the sections afterwards do not reach the pager.
        if (requireView().findViewById<ViewPager2>(R.id.pager).adapter == null && state.sections.isNotEmpty()) {
            requireView().findViewById<ViewPager2>(R.id.pager).adapter =
                SectionAdapter(this, requireArguments().getString(inspectionIdKey)!!, state.sections)
        }
    }

    private fun handleNews(news: InspectionNews) {
        when (news) {
            // Moves one page forward, e.g. from index 0 to 1; other news kinds match no branch and
            // have no effect.
            InspectionNews.ShowNextSection -> requireView().findViewById<ViewPager2>(R.id.pager).currentItem =
                requireView().findViewById<ViewPager2>(R.id.pager).currentItem +1
        }
    }

    /**
     * Built on this fragment, so every page is a child fragment it owns; pages are created by
     * position as the pager needs them.
     */
    class SectionAdapter(
        parentFragment: Fragment,
        private val inspectionId: String,
        private val sections: List<Section>
    ) : FragmentStateAdapter(parentFragment) {

        override fun getItemCount(): Int = sections.size

        override fun createFragment(position: Int): Fragment {
            // The position indexes sections directly and stays below getItemCount, which is
            // sections.size.
            return QuestionsFragment.build(inspectionId, sections[position].id)
        }

    }

    private class Binding(private val feature: InspectionFeature, lifecycleOwner: LifecycleOwner) :
        AndroidBindings<InspectionSectionsFragment>(lifecycleOwner) {
        override fun setup(view: InspectionSectionsFragment) {
            // The feature itself is the state stream; with the next line, both streams end in
            // accept.
            binder.bind(feature to view)
            binder.bind(feature.news to view)
        }
    }

    companion object {

        /**
         * Read back with a non-null assertion in onAttach and handleState, so this fragment must
         * also be made through build.
         */
        private const val inspectionIdKey = "inspection_id"
        fun build(inspectionId: String): InspectionSectionsFragment {
            val fragment = InspectionSectionsFragment()
            val args = Bundle()
            args.putString(inspectionIdKey, inspectionId)
            fragment.arguments = args
            return fragment
        }
    }
}
