/*
 * Binds a SingleOption row to two checkboxes. Any check change is reported to the callback given
 * at construction, as the adapter position plus option index 0 or 1.
 */
package com.torvelia.xray.ui.widget

import android.view.View
import android.widget.CheckBox

import com.torvelia.xray.R
import com.torvelia.xray.model.AnswerOption
import com.torvelia.xray.util.visible

class SingleOptionViewHolder(
    itemView: View,
    private val onOptionCheck: (position: Int, optionIndex: Int) -> Unit
) : ViewHolder<SingleOption>(itemView) {

    private val option1CheckBox: CheckBox = itemView.findViewById(R.id.option1Button)
    private val option2CheckBox: CheckBox = itemView.findViewById(R.id.option2Button)

    override fun bind(vm: SingleOption) {
        bind(option1CheckBox, vm.option1, vm.isOption1Selected, 0, onOptionCheck)
        bind(option2CheckBox, vm.option2, vm.isOption2Selected, 1, onOptionCheck)
    }

    private fun bind(
        checkBox: CheckBox,
        option: AnswerOption?,
        isChecked: Boolean = false,
        optionIndex: Int,
        onOptionCheck: (position: Int, optionIndex: Int) -> Unit
    ) {
        with(checkBox) {

            // Need to remove set listener for reused view
            setOnCheckedChangeListener(null)

            // Visibility depends on whether the option exists; a missing second option still has
            // its text cleared and gets a listener.
            visible(option != null)
            text = option?.name
            this.isChecked = isChecked
            // The listener is attached after isChecked is restored, so rebinding never fires the
            // callback. adapterPosition is read at click time, so it stays current after the row
            // moves.
            setOnCheckedChangeListener { _, _ ->
                onOptionCheck(adapterPosition, optionIndex)
            }
        }
    }
}
