package com.torvelia.xray.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

object ViewUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun setBackground(view: View, drawable: Drawable) {
        view.background = drawable
    }

    /**
     * A tinted copy of the drawable; other users of the same resource keep their colour.
     */
    @JvmStatic
    fun getTintedDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable =
        DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)!!.mutate()).also {
            DrawableCompat.setTint(it, color)
        }

    /**
     * A copy of the drawable tinted with a colour state list, so its colour follows the view state.
     */
    @JvmStatic
    fun getTintedDrawableForList(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorListRes: Int): Drawable =
        DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)!!.mutate()).also {
            DrawableCompat.setTintList(it, ContextCompat.getColorStateList(context, colorListRes))
        }

    /**
     * Whether the touch point lies inside the view's on-screen rectangle.
     */
    @JvmStatic
    fun isInViewBounds(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = event.rawX
        val y = event.rawY
        return x >= location[0] && x < location[0] + view.width &&
            y >= location[1] && y < location[1] + view.height
    }
}
