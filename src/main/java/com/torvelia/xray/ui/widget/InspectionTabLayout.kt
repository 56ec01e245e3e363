/*
 * Before each measure pass, gives every tab an equal share of the screen width as its minimum
 * width. It also top-aligns each tab's content with 8 dp top padding, then lets TabLayout measure
 * as usual.
 */
package com.torvelia.xray.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.torvelia.xray.util.ViewUtils

class InspectionTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first child is cast to the tab strip and each of its children to a TabView; any
        // other layout throws here.
        val tabStrip = getChildAt(0) as ViewGroup
        val tabCount = tabStrip.childCount
        if (tabCount != 0) {
            // This uses the display width, not this view's own width. For example, 1080 px and 3
            // tabs give each tab at least 360 px, and integer division drops any remainder.
            val tabWidth = context.resources.displayMetrics.widthPixels / tabCount
            for (i in 0 until tabCount) {
                tabStrip.getChildAt(i).minimumWidth = tabWidth
                val tabView = tabStrip.getChildAt(i) as TabView
                tabView.setPadding(
                    tabView.paddingLeft,
                    ViewUtils.dpToPx(tabView.context, 8),
                    tabView.paddingRight,
                    tabView.paddingBottom
                )
                tabView.gravity = Gravity.TOP
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
