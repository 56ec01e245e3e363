/*
 * Custom view that applies its shadow once, at construction. Corner radius, elevation and inset
 * come from dimension resources, and two styleable flags decide whether the top and bottom insets
 * are applied.
 */
package com.torvelia.xray.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.torvelia.xray.R

class ShadowedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // The default style attribute and resource are passed as 0, so defStyleAttr and
        // defStyleRes given to the constructor don't affect these flags.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ShadowedView, 0, 0)

        val cornerRadius = attributes.resources.getDimension(R.dimen.corner_radius)
        // Dimensions come back as floats and are truncated to whole pixels, e.g. 3.7 becomes 3.
        val elevation = attributes.resources.getDimension(R.dimen.elevation).toInt()
        val insetSubtract = attributes.resources.getDimension(R.dimen.inset_subtract).toInt()

        // The parameter after elevation keeps its default value
        setShadow(R.color.gray_button, cornerRadius, elevation,
            backgroundColor = android.R.color.white,
            insetTop = if (attributes.getBoolean(R.styleable.ShadowedView_hide_top_shadow, false)) insetSubtract else 0,
            insetBottom = if (attributes.getBoolean(R.styleable.ShadowedView_hide_bottom_shadow, false)) insetSubtract else 0)
    }
}
