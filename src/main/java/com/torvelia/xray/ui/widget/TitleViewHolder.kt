package com.torvelia.xray.ui.widget

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.torvelia.xray.R
import com.torvelia.xray.util.visible

class TitleViewHolder(
    itemView: View,
    onHintClick: (position: Int) -> Unit
) : ViewHolder<Title>(itemView) {

    private val questionNameTextView: TextView = itemView.findViewById(R.id.questionNameTextView)
    private val hintTextView: TextView =
        itemView.findViewById<TextView>(R.id.hintTextView).also {
            // Set once per holder; the position is read on each click, so it stays right after
            // rebinding; a tap before the next layout after a list update has none and is dropped.
            it.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onHintClick(adapterPosition) }
        }

    override fun bind(vm: Title) {
        questionNameTextView.text = vm.question.name
        with(hintTextView) {
            // An empty hintImageUrls list counts as no images.
            visible(
                vm.question.hint != null
                        || !vm.question.hintImageUrls.isNullOrEmpty()
            )
        }
    }
}
