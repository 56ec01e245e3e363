/*
 * Shows one recheck and its executor's latest task, and lets the user accept it, reject it or open
 * its history. In onAttach the fragment gets a RecheckFeature from the application using the
 * recheck id in its arguments. Once the view exists, it binds the feature's state stream to
 * accept, which redraws the screen on each state. The accept button sends AcceptTask to the
 * feature. The reject button and the history menu item call methods on the parent fragment, so
 * this fragment has to be hosted inside RecheckParentFragment.
 */
package com.torvelia.xray.recheck.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.android.AndroidBindings
import com.bumptech.glide.Glide
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.common.features.list.dayMonthYearDigits
import com.torvelia.xray.common.features.list.hourMinuteDigits
import com.torvelia.xray.model.fullName
import com.torvelia.xray.recheck.R
import com.torvelia.xray.recheck.di.Args
import com.torvelia.xray.recheck.redux.RecheckAction
import com.torvelia.xray.recheck.redux.RecheckFeature
import com.torvelia.xray.recheck.redux.RecheckState
import com.torvelia.xray.util.visible
import io.reactivex.functions.Consumer
import java.util.Date

class RecheckFragment : Fragment(), Consumer<RecheckState> {


    /**
     * Assigned in onAttach, which runs before onViewCreated, so it is already set when the binding
     * and the click handlers read it.
     */
    private lateinit var feature: RecheckFeature

    companion object {
        /**
         * build writes the recheck id under this key and onAttach reads it back with !!, so a
         * fragment created without build crashes when it attaches.
         */
        private const val recheckIdKey = "recheck_id"
        fun build(recheckId: String): RecheckFragment {
            val fragment = RecheckFragment()
            fragment.arguments = Bundle().also {
                it.putString(recheckIdKey, recheckId)
            }
            return fragment
        }
    }

    /**
     * Connects the feature's state output to the fragment's accept, for as long as the given
     * lifecycle owner allows.
     */
    class Binding(
        private val feature: RecheckFeature,
        lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<RecheckFragment>(lifecycleOwner) {
        override fun setup(view: RecheckFragment) {
            binder.bind(feature to view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, not the fragment, so states stop arriving once the view is
        // gone; accept calls requireView and needs a view.
        Binding(feature, viewLifecycleOwner).setup(this)

        val acceptTextView = requireView().findViewById<TextView>(R.id.acceptTextView)
        acceptTextView.setOnClickListener { feature.accept(RecheckAction.AcceptTask) }

        val rejectTextView = requireView().findViewById<TextView>(R.id.rejectTextView)
        // Rejection is not sent to the feature here; the parent stacks the rejection form over
        // this screen. The cast throws if the parent is any other fragment.
        rejectTextView.setOnClickListener { (parentFragment as RecheckParentFragment).showRejectionForm() }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_recheck, container, false)
    }

    /**
     * Each section below runs only when its part of the state is non-null. When that part is null,
     * the views keep whatever a previous state put in them.
     */
    override fun accept(state: RecheckState) {

        val taskBranchTextView = requireView().findViewById<TextView>(R.id.taskBranchTextView)
        // A missing branch is formatted as an empty name rather than passing null into the string
        // resource.
        taskBranchTextView.text = getString(R.string.branch, state.branch?.name ?: "")

        state.recentRecheck?.let { recheck ->

            val taskDescriptionTextView =
                requireView().findViewById<TextView>(R.id.taskDescriptionTextView)
            taskDescriptionTextView.text = recheck.description

            // Photos are looked up by the recheck's id and the first one is shown. For example, a
            // list of [a, b] shows a. A missing or empty list leaves photo null, so the image view
            // is hidden.
            val photo = state.photosByParentId.get(recheck.id)?.firstOrNull()
            if (photo != null) Glide.with(requireView().findViewById<ImageView>(R.id.inspectorTaskImageView))
                .load(photo)
                .into(requireView().findViewById<ImageView>(R.id.inspectorTaskImageView))
            requireView().findViewById<ImageView>(R.id.inspectorTaskImageView)
                .visible(photo != null)

            // dueByMillis is epoch milliseconds. The same Date is formatted twice, once as a
            // day-month-year string and once as an hour-minute string.
            val dueDate = Date(recheck.dueByMillis)
            val dueDateTextView = requireView().findViewById<TextView>(R.id.dueDateTextView)
            dueDateTextView.text = dayMonthYearDigits.format(dueDate)
            val dueTimeTextView = requireView().findViewById<TextView>(R.id.dueTimeTextView)
            dueTimeTextView.text = hourMinuteDigits.format(dueDate)

        }

        // The executor photo is loaded only when it is non-null; the name and branch are set every
        // time.
        state.executor?.let { executor ->

            if (executor.photo != null) Glide.with(requireView().findViewById<ImageView>(R.id.executorPhotoImageView))
                .load(executor.photo)
                .into(requireView().findViewById<ImageView>(R.id.executorPhotoImageView))
            val executorNameTextView = requireView().findViewById<TextView>(R.id.executorNameTextView)
            executorNameTextView.text = executor.fullName()
            val executorBranchTextView = requireView().findViewById<TextView>(R.id.executorBranchTextView)
            executorBranchTextView.text = getString(R.string.branch, state.branch?.name)
        }

        state.recentTask?.let { task ->

            val taskTitleTextView = requireView().findViewById<TextView>(R.id.taskTitleTextView)
            taskTitleTextView.text = task.title

            // Same rule as the recheck photo, but keyed by the task's id and shown in the
            // executor's image view.
            val photo = state.photosByParentId.get(task.id)?.firstOrNull()
            if (photo != null) Glide.with(requireView().findViewById<ImageView>(R.id.executorTaskImageView))
                .load(photo)
                .into(requireView().findViewById<ImageView>(R.id.executorTaskImageView))
            requireView().findViewById<ImageView>(R.id.executorTaskImageView)
                .visible(photo != null)

            // The comment is found by task id; when there is no entry, the text view is set to
            // null.
            val comment = state.commentsByParentId.get(task.id)
            val executorCommentTextView =
                requireView().findViewById<TextView>(R.id.executorCommentTextView)
            executorCommentTextView.text = comment

            // The done date and time are written only after the task has an execution timestamp.
            task.executedAtMillis?.let { executedAt ->
                val doneDate = Date(executedAt)
                val doneDateTextView = requireView().findViewById<TextView>(R.id.doneDateTextView)
                doneDateTextView.text = dayMonthYearDigits.format(doneDate)
                val doneTimeTextView = requireView().findViewById<TextView>(R.id.doneTimeTextView)
                doneTimeTextView.text = hourMinuteDigits.format(doneDate)
            }

        }
    }

    /**
     * Handles just the history item and returns false for everything else, so other fragments,
     * such as the parent handling home, can take those items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.history) {
            (parentFragment as RecheckParentFragment).showHistory()
            return true
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_recheck, menu)
    }

    /**
     * Requests the feature by class plus an Args built from the recheck id.
     * setHasOptionsMenu(true) is needed for onCreateOptionsMenu and onOptionsItemSelected to be
     * called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = requireActivity().application as FeatureProvider
        feature = app.getFeature(RecheckFeature::class.java,
            Args(requireArguments().getString(recheckIdKey)!!)
        )

        setHasOptionsMenu(true)
    }
}
