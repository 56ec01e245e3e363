/*
 * Binds a Footer. The button shows buttonLabel and sends clicks to onProceedClick, and the label
 * shows subLabel.
 */
package com.torvelia.xray.ui.widget

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torvelia.xray.R

class FooterViewHolder(itemView: View,
                       onProceedClick : () -> Unit
) : ViewHolder<Footer>(itemView) {

    private val proceedButton: Button = itemView.findViewById(R.id.proceedButton)
    /**
     * If the inflated layout has no labelTextView, findViewById gives null and bind skips
     * subLabel.
     */
    private val labelTextView : TextView? = itemView.findViewById(R.id.labelTextView)

    init {
        proceedButton.apply {
            setOnClickListener { onProceedClick() }
        }
    }

    override fun bind(vm: Footer) {
        proceedButton.text = vm.buttonLabel
        labelTextView?.text = vm.subLabel
    }
}
