/*
 * Shows the selected task's title, description, due date and due time in a dialog, and emits
 * StartSelected when the start button is pressed. onAttach gets the TasksFeature from the
 * application. The binding is set up only after the dialog exists. It feeds each TasksState
 * through ViewModelTransformer into accept, and routes the actions subject into the feature.
 */
package com.torvelia.xray.executor.tasks.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.common.features.list.dayMonthYearDigits
import com.torvelia.xray.common.features.list.hourMinuteDigits
import com.torvelia.xray.executor.tasks.R
import com.torvelia.xray.executor.tasks.redux.TasksAction
import com.torvelia.xray.executor.tasks.redux.TasksFeature
import com.torvelia.xray.executor.tasks.redux.TasksState
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class TaskInitDialog : DialogFragment(), Consumer<TaskInitDialog.TaskViewModel>, ObservableSource<TasksAction> {

    /**
     * Assigned in onAttach, and read by the lazy binding below. Touching binding before attach
     * would fail with an uninitialized lateinit.
     */
    private lateinit var feature: TasksFeature

    private val binding by lazy { Binding(feature, this) }

    /**
     * A PublishSubject replays nothing, so StartSelected reaches the feature only if the binding
     * has already subscribed.
     */
    private val actions = PublishSubject.create<TasksAction>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
            .apply {
                setView(LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_executor_init_task, null))
                setPositiveButton(getString(R.string.dialog_start)) { _, _ ->
                    actions.onNext(TasksAction.StartSelected)
                    // The action is emitted before dismiss, so it is sent while the binding is
                    // still active.
                    dismiss()
                }
            }
        return builder.create().apply {
            // Posting defers setup until after onCreateDialog returns. By then the dialog field is
            // set, so accept can find the views.
            Handler().post { binding.setup(this@TaskInitDialog) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        feature = (requireActivity().application as FeatureProvider).getFeature(TasksFeature::class.java)
    }

    override fun accept(viewModel: TaskViewModel) {
        // Each update is skipped while the dialog is null or lacks the view. Fields are set one by
        // one, with no check that anything changed.
        dialog?.findViewById<TextView>(R.id.titleTextView)?.text = viewModel.title
        dialog?.findViewById<TextView>(R.id.descriptionTextView)?.text = viewModel.description
        dialog?.findViewById<TextView>(R.id.dueDateTextView)?.text = viewModel.dueDate
        dialog?.findViewById<TextView>(R.id.dueTimeTextView)?.text = viewModel.dueTime
    }

    override fun subscribe(observer: Observer<in TasksAction>) {
        actions.subscribe(observer)
    }

    private class Binding(
        private val feature: TasksFeature,
        lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<TaskInitDialog>(lifecycleOwner) {
        override fun setup(view: TaskInitDialog) {
            // Every state emission is mapped to a fresh TaskViewModel, so accept runs on each
            // state change.
            binder.bind(feature to view using ViewModelTransformer())
            binder.bind(view to feature)
        }
    }

    class ViewModelTransformer : (TasksState) -> TaskViewModel {
        override fun invoke(state: TasksState): TaskViewModel {
            // first throws NoSuchElementException when no raw task has selectedTaskId. A null
            // description becomes an empty string. Both date and time are formatted from the same
            // dueByMillis.
            return state.rawTasks.first { it.id == state.selectedTaskId }.let { task ->
                TaskViewModel(
                    title = task.title,
                    description = task.description ?: "",
                    dueDate = dayMonthYearDigits.format(task.dueByMillis),
                    dueTime = hourMinuteDigits.format(task.dueByMillis)
                )
            }
        }
    }

    data class TaskViewModel(
        val title: String,
        val description: String,
        val dueDate: String,
        val dueTime: String
    )
}
