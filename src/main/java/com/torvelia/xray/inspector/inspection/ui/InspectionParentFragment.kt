/*
 * Hosts one inspection's screen. It gets the InspectionFeature for an inspection id from the
 * application's FeatureProvider, places InspectionSectionsFragment in R.id.content, and reacts to
 * the feature's news with child fragments. ShowAssignedTasks opens the assigned tasks dialog.
 * ShowAssignedTask closes that dialog, pushes an AssignedTaskFragment on the child back stack and
 * arms displayAssignedTasks for the back stack listener. The fragment must be made through build,
 * because onAttach, onViewCreated and accept read the id with a non-null assertion.
 */
package com.torvelia.xray.inspector.inspection.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.badoo.mvicore.android.AndroidBindings
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.inspector.inspection.R
import com.torvelia.xray.inspector.inspection.di.Args
import com.torvelia.xray.inspector.inspection.redux.InspectionFeature
import com.torvelia.xray.inspector.inspection.redux.InspectionNews

import io.reactivex.functions.Consumer

class InspectionParentFragment : Fragment(), Consumer<InspectionNews> {

    /**
     * Created in onViewCreated and removed in onDestroyView, so each view has its own listener.
     */
    private lateinit var backStackListener: FragmentManager.OnBackStackChangedListener
    /**
     * Set by a posted main-thread message in the ShowAssignedTask branch, then read and cleared by
     * the back stack listener, so it causes at most one reopening per set.
     */
    private var displayAssignedTasks = false

    private lateinit var feature: InspectionFeature
    override fun accept(news: InspectionNews) {
        when (news) {
            is InspectionNews.ShowAssignedTasks -> {
                val inspectionId = requireArguments().getString(inspectionIdKey)!!
                val fragment = AssignedTasksDialogFragment.build(inspectionId)
                // The class name doubles as the tag that the ShowAssignedTask branch uses to find
                // this dialog again.
                fragment.show(childFragmentManager, AssignedTasksDialogFragment::class.java.name)
            }
            is InspectionNews.ShowAssignedTask -> {
                val transaction = childFragmentManager.beginTransaction()
                // Expects the dialog from ShowAssignedTasks to still be attached under this tag;
                // if none is found the result is null and the cast below throws.
                val dialog =
                    childFragmentManager.findFragmentByTag(AssignedTasksDialogFragment::class.java.name)
                (dialog as AssignedTasksDialogFragment).dismiss()
                transaction.addToBackStack(AssignedTaskFragment::class.java.name)
                // A null task title is passed on as an empty string.
                transaction.add(
                    R.id.content,
                    AssignedTaskFragment.build(news.assignedTask.taskTitle ?: "", news.comment),
                    AssignedTaskFragment::class.java.name
                )
                // the back stack listener shows the assigned tasks dialog again once this flag is set
                Handler().post {
                    displayAssignedTasks = true
                }
                transaction.commit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation; after a restore the child manager brings back its own
        // fragments, and adding again would stack a second sections fragment.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(
                R.id.content,
                InspectionSectionsFragment.build(requireArguments().getString(inspectionIdKey)!!)
            )
            transaction.commit()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Fires on every change of the child back stack but acts only while the flag is set, then
        // shows a fresh dialog for the same inspection and clears the flag.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            if (displayAssignedTasks) {
                val inspectionId = requireArguments().getString(inspectionIdKey)!!
                val fragment = AssignedTasksDialogFragment.build(inspectionId)
                fragment.show(childFragmentManager, AssignedTasksDialogFragment::class.java.name)
                displayAssignedTasks = false
            }
        }
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        // Tied to the view lifecycle owner, so news delivery follows the view rather than the
        // fragment.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onDestroyView() {
        // Without this, each recreated view would leave the previous listener registered beside
        // the new one.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inspection_parent, container, false)
    }

    companion object {

        private const val inspectionIdKey = "inspection_id"
        /**
         * Keeps the id in the arguments bundle, which survives fragment recreation.
         */
        fun build(inspectionId: String): InspectionParentFragment {
            val fragment = InspectionParentFragment()
            val args = Bundle()
            args.putString(inspectionIdKey, inspectionId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so feature is set by the time Binding uses it; the
        // lookup is keyed by Args built from the inspection id.
        feature = (requireActivity().application as FeatureProvider).getFeature(
            InspectionFeature::class.java,
            Args(requireArguments().getString(inspectionIdKey)!!)
        )
    }

    class Binding(private val feature: InspectionFeature, lifecycleOwner: LifecycleOwner) :
        AndroidBindings<InspectionParentFragment>(lifecycleOwner) {
        override fun setup(view: InspectionParentFragment) {
            // Only news is bound; this fragment never receives states.
            binder.bind(feature.news to view)
        }
    }
}
