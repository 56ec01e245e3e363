/*
 * Shows an answer option's name beside a checkbox and reports each user toggle with the row's
 * adapter position.
 */
package com.torvelia.xray.ui.widget

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.torvelia.xray.R

class MultiOptionViewHolder(itemView: View,
                            private val onOptionToggle: (position : Int, isChecked : Boolean) -> Unit
) : ViewHolder<MultiOption>(itemView) {

    private val optionTextView : TextView = itemView.findViewById(R.id.optionTextView)
    private val optionCheckBox : CheckBox = itemView.findViewById(R.id.optionCheckBox)

    override fun bind(vm: MultiOption) {

        // The listener is detached before isChecked is set, so restoring state on a reused holder
        // does not report a toggle the user never made. It is reattached afterwards.
        optionCheckBox.setOnCheckedChangeListener(null)

        optionTextView.text = vm.option.name
        optionCheckBox.isChecked = vm.isChecked

        optionCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onOptionToggle(adapterPosition, isChecked)
        }
    }
}
