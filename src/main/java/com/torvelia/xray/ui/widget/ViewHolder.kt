/*
 * Base holder binding one ItemViewModel type; `in` lets a supertype binder serve subtypes.
 */
package com.torvelia.xray.ui.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolder<in I : ItemViewModel>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(vm: I)
}
