/*
 * Shows the selected inspection's title and due date and time, with buttons to start it or back
 * out. On each start the binding maps feature state through ViewModelTransformer into accept,
 * which fills the three text views, and feeds the actions subject into the feature. Start sends
 * StartSelected and cancel sends InitCancel, and each then calls dismiss.
 */
package com.torvelia.xray.inspections.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.badoo.binder.using
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.common.features.list.OnStopBinding
import com.torvelia.xray.common.features.list.dayMonthYearDigits
import com.torvelia.xray.common.features.list.hourMinuteDigits
import com.torvelia.xray.inspections.R
import com.torvelia.xray.inspections.redux.InspectionsAction
import com.torvelia.xray.inspections.redux.InspectionsFeature
import com.torvelia.xray.inspections.redux.InspectionsState
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.util.LogHelper
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class InspectionInitDialog : DialogFragment(), Consumer<InspectionInitDialog.InspectionViewModel>, ObservableSource<InspectionsAction> {

    /**
     * A publish subject keeps no events, so only clicks made after setup in onStart reach the
     * feature.
     */
    private val actions: PublishSubject<InspectionsAction> = PublishSubject.create()

    /**
     * Bound in onStart, when the dialog and its inflated views exist, so accept can reach the
     * text views; the connections end at onStop, so each start binds them once.
     */
    override fun onStart() {
        super.onStart()
        binding.setup(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setView(LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_init_inspection, null))

        builder.setPositiveButton(getString(R.string.dialog_start)) { _, _ ->
            actions.onNext(InspectionsAction.StartSelected)
            dismiss()
        }

        builder.setNegativeButton(getString(R.string.dialog_cancel)) { _, _ ->
            actions.onNext(InspectionsAction.InitCancel)
            dismiss()
        }

        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        feature =
            (requireActivity().application as FeatureProvider).getFeature(InspectionsFeature::class.java)
    }

    /**
     * Every lookup is null-safe, so a state arriving while there is no dialog changes nothing.
     */
    override fun accept(viewModel: InspectionViewModel) {
        dialog?.findViewById<TextView>(R.id.titleTextView)?.text = viewModel.title
        dialog?.findViewById<TextView>(R.id.dueDateTextView)?.text = viewModel.dueDate
        dialog?.findViewById<TextView>(R.id.dueTimeTextView)?.text = viewModel.dueTime
    }

    override fun subscribe(observer: Observer<in InspectionsAction>) {
        actions.subscribe(observer)
    }

    /**
     * Holds strings already formatted for display, so accept only assigns them.
     */
    data class InspectionViewModel(val title: String, val dueDate: String, val dueTime: String)

    class ViewModelTransformer : Function1<InspectionsState, InspectionViewModel> {
        override fun invoke(state: InspectionsState): InspectionViewModel {
            // On every mapped state, logs the selected id and the count and names of raw
            // inspections, then the whole state.
            LogHelper.d("DEB", "${state.selectedInspectionId} ${state.rawInspections.size} " +
                state.rawInspections.map { it.name }.joinToString())
            LogHelper.d("DEB", state.toString())
            // first throws if no raw inspection has the selected id, and the cast below throws if
            // the match is not an Inspection; either failure happens inside the state stream.
            return state.rawInspections.first { it.id == state.selectedInspectionId }.let {
                // The selected check must be an inspection
                it as Inspection
                // Both strings come from the same dueByMillis value, with one formatter for the
                // date part and one for the time.
                val dueDate = dayMonthYearDigits.format(it.dueByMillis)
                val dueTime = hourMinuteDigits.format(it.dueByMillis)
                InspectionViewModel(it.name, dueDate, dueTime)
            }
        }
    }

    private class Binding(
        private val feature: InspectionsFeature,
        lifecycleOwner: LifecycleOwner
    ) : OnStopBinding<InspectionInitDialog>(lifecycleOwner) {
        override fun setup(view: InspectionInitDialog) {
            // Each state is mapped to a view model before it reaches accept, while the reverse
            // bind sends the dialog's actions to the feature unchanged.
            binder.bind(feature to view using ViewModelTransformer())
            binder.bind(view to feature)
        }
    }

    /**
     * Lazy because feature is only assigned in onAttach, which runs before onStart calls setup.
     */
    private val binding by lazy { Binding(feature, this) }

    /**
     * Set from the application's FeatureProvider in onAttach; because it is lateinit, reading it
     * earlier throws.
     */
    private lateinit var feature: InspectionsFeature
}
