/*
 * Shows one task's executor, branch, due date and text, and lets the user cancel it. build puts
 * the task id into the arguments, onAttach uses that id to get a TaskFeature from the application,
 * and onViewCreated then wires the toolbar and cancel button and binds the feature to accept. That
 * order matters: feature is a lateinit set in onAttach, and both the button and the binding read
 * it.
 */
package com.torvelia.xray.inspector.task.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.badoo.mvicore.android.AndroidBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.common.features.list.dayMonthYearDigits
import com.torvelia.xray.common.features.list.hourMinuteDigits
import com.torvelia.xray.inspector.task.R
import com.torvelia.xray.inspector.task.di.Args
import com.torvelia.xray.inspector.task.redux.TaskAction
import com.torvelia.xray.inspector.task.redux.TaskFeature
import com.torvelia.xray.inspector.task.redux.TaskState
import com.torvelia.xray.model.fullName

import io.reactivex.functions.Consumer

import java.util.Date

/**
 * Fragment that shows all possible info and actions on task
 */
class InspectorTaskFragment : Fragment(), Consumer<TaskState> {

    /**
     * Set in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var feature: TaskFeature

    private class Binding(
        private val feature: TaskFeature,
        lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<InspectorTaskFragment>(lifecycleOwner) {
        override fun setup(view: InspectorTaskFragment) {
            // Sends every TaskState from feature to accept, for as long as the view's lifecycle
            // allows.
            binder.bind(feature to view)
        }
    }

    /**
     * Runs for every emitted state and overwrites views. A null executor shows the not_assigned
     * text and leaves the previous photo in place. A null branch clears the branch text. A null
     * task leaves the date, time, title and description views unchanged.
     */
    override fun accept(state: TaskState) {
        state
            .executor
            ?.photo
            ?.let {
                Glide
                    .with(this)
                    .load(it)
                    .transform(CircleCrop())
                    .into(requireView().findViewById<ImageView>(R.id.photoImageView))
            }

        requireView().findViewById<TextView>(R.id.nameTextView).text = state
            .executor
            ?.fullName()
            ?: getString(R.string.not_assigned)

        requireView().findViewById<TextView>(R.id.branchTextView).text = state
            .branch
            ?.name

        state
            .task
            ?.let {
                // Date takes milliseconds since the epoch, so dueByMillis must be in that unit.
                // The same Date fills the date view and the time view through two different
                // formats.
                val date = Date(it.dueByMillis)
                requireView().findViewById<TextView>(R.id.dueDateTextView).text =
                    dayMonthYearDigits.format(date)
                requireView().findViewById<TextView>(R.id.dueTimeTextView).text =
                    hourMinuteDigits.format(date)
                requireView().findViewById<TextView>(R.id.titleTextView).text = it.title
                requireView().findViewById<TextView>(R.id.descriptionTextView).text =
                    it.description

            }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<AppCompatButton>(R.id.cancelTaskButton).setOnClickListener {
            // Only sends the action to the feature; the visible result arrives later as a new
            // state through accept.
            feature.accept(TaskAction.Cancel)
        }

        // Uses viewLifecycleOwner rather than the fragment, so the binding stops when the view is
        // destroyed and no further state updates views that are gone.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_task, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This requires three things. The application must implement FeatureProvider, or the cast
        // throws. Arguments must be present, or requireArguments throws. They must hold a string
        // under taskIdKey, or the !! throws. build is the method that meets the last two.
        feature = (requireActivity()
            .application as FeatureProvider)
            .getFeature(
                TaskFeature::class.java,
                Args(
                    requireArguments().getString(taskIdKey)!!
                )
            )
    }

    companion object {
        private const val taskIdKey = "task_id"

        /**
         * Used to build [InspectorTaskFragment]
         * @param taskId: id of interested task
         * @return: built [InspectorTaskFragment]
         */
        fun build(taskId: String): InspectorTaskFragment {
            // Stores taskId under the same key that onAttach reads back.
            return InspectorTaskFragment().apply {
                arguments = Bundle().apply {
                    putString(taskIdKey, taskId)
                }
            }

        }
    }
}
