/*
 * Item decoration that draws the list_divider drawable along the bottom edge of each visible child
 * the shouldDraw predicate accepts, inset from the left by marginLeft. It draws in onDraw, beneath
 * the items, and clips to the padding area when the list clips to padding.
 */
package com.torvelia.xray.ui.widget.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torvelia.xray.ui.R

class DividerDecoration
constructor(context: Context, private val shouldDraw: (view: RecyclerView, child: View) -> Boolean = { _, _ -> true }, private val marginLeft: Int = 0) : RecyclerView.ItemDecoration() {
    private val divider: Drawable = context.resources.getDrawable(R.drawable.list_divider) ?: throw IllegalArgumentException("No drawable R.drawable.list_divider")
    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // Save and restore bracket the clip, so it doesn't leak into later drawing.
        canvas.save()

        val left: Int
        val right: Int

        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight

            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Adding translationY keeps the divider with an animating child, e.g. a bounds bottom
            // of 200 with translationY 12.4 gives bottom 212 and, for a 2px divider, top 210.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider.intrinsicHeight

            divider.setBounds(left + marginLeft, top, right, bottom)

            if (shouldDraw(parent, child)) {
                divider.draw(canvas)
            }
        }

        canvas.restore()
    }
}
