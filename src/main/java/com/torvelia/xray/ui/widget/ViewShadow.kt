package com.torvelia.xray.ui.widget

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Sets as background a rounded card in backgroundColor over a rounded shadow in shadowColor. The
 * shadow shows elevation px wide on the sides that shadowGravity names (all four for CENTER);
 * insetTop and insetBottom take that much off the shadow at the top and bottom, e.g. to hide it
 * where two cards meet.
 */
fun View.setShadow(
    @ColorRes shadowColor: Int,
    cornerRadius: Float,
    elevation: Int,
    shadowGravity: Int = Gravity.CENTER,
    @ColorRes backgroundColor: Int = android.R.color.white,
    insetTop: Int = 0,
    insetBottom: Int = 0
) {
    fun rounded(@ColorRes color: Int): Drawable = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, color))
        this.cornerRadius = cornerRadius
    }

    val vertical = shadowGravity and Gravity.VERTICAL_GRAVITY_MASK
    val horizontal = shadowGravity and Gravity.HORIZONTAL_GRAVITY_MASK
    fun side(shown: Boolean) = if (shown) elevation else 0

    background = LayerDrawable(arrayOf(rounded(shadowColor), rounded(backgroundColor))).apply {
        setLayerInset(
            1,
            side(horizontal == Gravity.LEFT || horizontal == Gravity.CENTER_HORIZONTAL),
            (side(vertical == Gravity.TOP || vertical == Gravity.CENTER_VERTICAL) - insetTop).coerceAtLeast(0),
            side(horizontal == Gravity.RIGHT || horizontal == Gravity.CENTER_HORIZONTAL),
            (side(vertical == Gravity.BOTTOM || vertical == Gravity.CENTER_VERTICAL) - insetBottom).coerceAtLeast(0)
        )
    }
}
