package com.torvelia.xray.ui.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the last row (the footer) at the bottom of the list when the rows above it do not fill the
 * list: the footer gets a top offset of the space left over.
 */
class StickyFooterItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position != state.itemCount - 1) {
            outRect.set(0, 0, 0, 0)
            return
        }

        // Rows above the footer that are not laid out mean the list is longer than the screen.
        val rowsAbove = (0 until parent.childCount).map { parent.getChildAt(it) }.filter { it != view }
        if (rowsAbove.size < position) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val rowsHeight = rowsAbove.sumOf { row ->
            val params = row.layoutParams as ViewGroup.MarginLayoutParams
            parent.layoutManager!!.getDecoratedMeasuredHeight(row) + params.topMargin + params.bottomMargin
        }

        val footerParams = view.layoutParams as ViewGroup.MarginLayoutParams
        view.measure(
            ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                parent.paddingLeft + parent.paddingRight + footerParams.leftMargin + footerParams.rightMargin,
                footerParams.width
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val footerHeight = view.measuredHeight + footerParams.topMargin + footerParams.bottomMargin

        val space = parent.height - parent.paddingTop - parent.paddingBottom - rowsHeight - footerHeight
        outRect.set(0, space.coerceAtLeast(0), 0, 0)
    }
}
