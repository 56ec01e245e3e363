/*
 * Lists cancel reasons from the inspections feature as radio buttons and, on confirm, sends the
 * chosen reason's id back. State flows from the feature into accept, which rebuilds the buttons.
 * The positive button pushes ConfirmCancel into the actions subject, which the feature reads
 * through subscribe. The feature is fetched in onAttach, and the binding is set up in a task
 * posted from onCreateDialog.
 */
package com.torvelia.xray.inspections.ui

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.android.AndroidBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.inspections.R
import com.torvelia.xray.inspections.redux.InspectionsAction
import com.torvelia.xray.inspections.redux.InspectionsFeature
import com.torvelia.xray.inspections.redux.InspectionsState
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class InspectionCancelDialog : DialogFragment(), Consumer<InspectionsState>, ObservableSource<InspectionsAction> {
    /**
     * A publish subject forwards only to current subscribers, so actions emitted before the
     * binding subscribes are not kept.
     */
    private val actions = PublishSubject.create<InspectionsAction>()

    override fun accept(state: InspectionsState) {
        // Each state replaces every existing button, so repeated states do not stack duplicates;
        // an empty reasons list leaves the group empty.
        dialog?.findViewById<RadioGroup>(R.id.cancelRadioGroup)?.removeAllViews()

        val states =
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )

        val colors =
            intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.gray_button),
                ContextCompat.getColor(requireContext(), R.color.blue)
            )

        val colorState = ColorStateList(states, colors)

        val layoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )
        // One params object, with a 25 pixel bottom margin, is shared by every button.
        layoutParams.setMargins(0, 0, 0, 25)

        state.cancelReasons.map {
            val radioButton = AppCompatRadioButton(context)
            radioButton.text = it.name
            radioButton.tag = it.id
            radioButton.textSize = 16F
            radioButton.setPadding(32, radioButton.paddingTop, radioButton.paddingRight, radioButton.paddingBottom)
            radioButton.layoutParams = layoutParams
            CompoundButtonCompat.setButtonTintList(radioButton, colorState)
            radioButton
        }.forEach {
            // Buttons get no explicit id, so the radio group assigns one as each is added, and
            // checkedRadioButtonId relies on that id.
            dialog?.findViewById<RadioGroup>(R.id.cancelRadioGroup)?.addView(it)
        }
    }

    override fun subscribe(observer: Observer<in InspectionsAction>) {
        actions.subscribe(observer)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())

        builder.setView(LayoutInflater.from(activity).inflate(R.layout.cancel_inspection_dialog, null))

        // With no button checked the checked id is -1, so no view is found and ConfirmCancel
        // carries an empty string; a tag that is not a String also gives the empty string.
        builder.setPositiveButton(
            getString(R.string.cancel_inspection)
        ) { _, _ ->

            actions.onNext(
                InspectionsAction.ConfirmCancel(
                    (dialog
                        ?.findViewById<RadioGroup>(R.id.cancelRadioGroup)
                        ?.findViewById<RadioButton>(
                            (dialog
                                ?.findViewById<RadioGroup>(R.id.cancelRadioGroup) as RadioGroup).checkedRadioButtonId
                        )
                        ?.tag as? String) ?: ""
                )
            )
            dismiss()
        }

        val dialog = builder.create()

        // Posted so setup runs after onCreateDialog returns and the fragment holds the dialog, so
        // states delivered to accept can find the radio group.
        Handler().post {
            binding.setup(this)
        }
        return dialog
    }

    class Binding(
        private val feature: InspectionsFeature,
        lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<InspectionCancelDialog>(lifecycleOwner) {
        override fun setup(view: InspectionCancelDialog) {
            binder.bind(
                feature to
                    view
            )
            binder.bind(
                view to
                    feature
            )
        }
    }

    /**
     * Lazy so that feature, assigned in onAttach, is already set when the posted setup first reads
     * it.
     */
    private val binding by lazy { Binding(feature, this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        feature =
            (requireActivity().application as FeatureProvider).getFeature(InspectionsFeature::class.java)
    }

    private lateinit var feature: InspectionsFeature
}
