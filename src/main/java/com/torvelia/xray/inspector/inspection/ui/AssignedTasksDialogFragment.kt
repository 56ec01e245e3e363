/*
 * Shows a non-cancelable dialog listing the assigned tasks of one inspection, driven by that
 * inspection's InspectionFeature. onAttach gets the feature from the application, keyed by the
 * inspection id in the arguments. onCreateDialog builds the dialog, then posts the RecyclerView
 * setup and starts the binding. The binding pushes each state's assignedTasks into accept, which
 * refreshes the adapter. Tapping a row sends ShowAssignedTask, and Done dismisses the dialog and
 * sends CloseInspection.
 */
package com.torvelia.xray.inspector.inspection.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.inspector.inspection.R
import com.torvelia.xray.inspector.inspection.di.Args
import com.torvelia.xray.inspector.inspection.redux.InspectionAction
import com.torvelia.xray.inspector.inspection.redux.InspectionFeature
import com.torvelia.xray.model.AnswerOption
import com.torvelia.xray.ui.widget.list.DividerDecoration

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_assigned_tasks.view.*

class AssignedTasksDialogFragment: DialogFragment(), Consumer<List<AnswerOption>> {
  // Width forced on every row; it stays null until the posted setup runs, and until then rows keep
  // their inflated width.
  var listViewWidth: Int? = null
  // Kept so that a clicked adapter position can be mapped back to its AnswerOption.
  private lateinit var lastVm: List<AnswerOption>
  private lateinit var feature: InspectionFeature
  private lateinit var listAdapter: Adapter
  // Lazy because feature is only assigned in onAttach, which runs before onCreateDialog.
  internal val binding by lazy { Binding(feature, this) }

  // Called by the binder with each emitted task list; listAdapter must already exist, so binding
  // starts only after the adapter is set.
  override fun accept(tasks: List<AnswerOption>) {
    lastVm = tasks
    listAdapter.update(tasks)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_assigned_tasks, null)
    val dialog = MaterialAlertDialogBuilder(requireContext())
      .setView(view)
      .setPositiveButton(getString(R.string.done)) { _, _ ->
        dismiss()
        feature.accept(InspectionAction.CloseInspection)
      }
      .create()

    // Runs on a later main-loop message, after the dialog is created. The width read here may
    // still be 0, and the layout listener below corrects it.
    Handler().post {
      val recyclerView = view.listView
      listViewWidth = recyclerView.width

      val inflater = LayoutInflater.from(requireContext())
      listAdapter = Adapter(inflater, { listViewWidth }, { position -> feature.accept(InspectionAction.ShowAssignedTask(lastVm[position])) })
      recyclerView.adapter = listAdapter
      recyclerView.layoutManager = LinearLayoutManager(requireContext())
      recyclerView.addItemDecoration(DividerDecoration(requireContext()))

      // Once the list has a measured width, rebind items to that width and stop listening
      recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          // Skips layout passes made before measurement. For example, a first pass at 0 keeps
          // listening, and a later pass at 720 stores 720 and rebinds every row to it.
          if (recyclerView.measuredWidth > 0) {
            listViewWidth = recyclerView.measuredWidth
            listAdapter.notifyDataSetChanged()
            // The removal is posted so that it runs after the current layout callback returns.
            Handler().post { recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this) }
          }
        }
      })

      // Started last so the first accept finds listAdapter initialised.
      binding.setup(this)
    }
    return dialog
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    isCancelable = false
    // Requires the application to implement FeatureProvider and the arguments to hold an
    // inspection id; otherwise the cast or the !! throws.
    feature = ((requireActivity().application) as FeatureProvider).getFeature(InspectionFeature::class.java, Args(requireArguments().getString(inspectionIdKey)!!))
  }

  companion object {

    private const val inspectionIdKey = "inspection"

    fun build(inspectionId: String): AssignedTasksDialogFragment {
      return AssignedTasksDialogFragment().apply {
        arguments = Bundle().apply {
          putString(inspectionIdKey, inspectionId)
        }
      }
    }
  }

  class TaskViewHolder(itemView: View,
                       val getParentWidth: () -> Int?,
                       onTaskClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    init {
      itemView.setOnClickListener {
        // Clicks arriving while the holder has no adapter position, such as during removal, are
        // ignored.
        if (adapterPosition != RecyclerView.NO_POSITION) onTaskClick(adapterPosition)
      }
    }

    /**
     * The item layout's root view must itself be a TextView.
     */
    private val taskNameTextView = itemView as TextView

    fun bind(taskName: String) {
      // Layout params are only replaced when the width differs; a null width leaves them as
      // inflated.
      getParentWidth()?.also { parentWidth ->
        if (itemView.width != parentWidth) {
          itemView.layoutParams = ViewGroup.LayoutParams(parentWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
      }

      taskNameTextView.text = taskName
    }
  }

  class Adapter(private val inflater: LayoutInflater,
                private val getParentWidth: () -> Int?,
                private val onTaskClick: (Int) -> Unit) :
    RecyclerView.Adapter<TaskViewHolder>() {

    private val items = mutableListOf<AnswerOption>()

    fun update(items: List<AnswerOption>) {
      this.items.clear()
      this.items.addAll(items)
      notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
      // Inflated without a parent, so any width comes from bind rather than from the list.
      val itemView = inflater.inflate(R.layout.item_assigned_task, null, false)
      return TaskViewHolder(itemView, getParentWidth, onTaskClick)
    }

    override fun getItemCount(): Int {
      return items.size
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
      // A missing title is shown as an empty row.
      holder.bind(items[position].taskTitle ?: "")
    }
  }

  class Binding(private val feature: InspectionFeature,
                lifecycleOwner: LifecycleOwner) :
    AndroidBindings<AssignedTasksDialogFragment>(lifecycleOwner) {

    override fun setup(view: AssignedTasksDialogFragment) {
      // AndroidBindings ties this connection to the lifecycle owner passed in.
      binder.bind(feature to view using { it.assignedTasks })
    }
  }
}
