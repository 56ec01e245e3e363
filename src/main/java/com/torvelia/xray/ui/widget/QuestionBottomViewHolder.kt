/*
 * Holder for the data-less QuestionBottom row; bind has nothing to update, so the inflated layout
 * is shown as is.
 */
package com.torvelia.xray.ui.widget

import android.view.View

class QuestionBottomViewHolder(itemView: View) : ViewHolder<QuestionBottom>(itemView) {

    override fun bind(vm: QuestionBottom) {

    }
}
