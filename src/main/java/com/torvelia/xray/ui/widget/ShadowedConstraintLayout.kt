/*
 * A constraint layout that sets up its shadowed background once, at construction, by passing fixed
 * color, corner-radius, elevation and white background values to setShadow. The hide_top_shadow
 * and hide_bottom_shadow attributes default to false. When either one is true, that edge receives
 * the inset_subtract dimension as its inset, and otherwise it receives 0.
 */
package com.torvelia.xray.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvelia.xray.R

class ShadowedConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.ShadowedView, 0, 0).apply {
            setShadow(R.color.gray_button,
                resources.getDimension(R.dimen.corner_radius),
                resources.getDimension(R.dimen.elevation).toInt(),
                backgroundColor = android.R.color.white,
                insetTop = if(getBoolean(R.styleable.ShadowedView_hide_top_shadow, false))
                    resources.getDimension(R.dimen.inset_subtract).toInt() else 0,
                insetBottom = if(getBoolean(R.styleable.ShadowedView_hide_bottom_shadow, false))
                    resources.getDimension(R.dimen.inset_subtract).toInt() else 0
            )
            // Recycling comes after setShadow because the attribute values are read while its
            // arguments are built.
            recycle()
        }
    }

}
