// Stands in for PhotoView's com.github.chrisbanes.photoview.PhotoView (not served by any registry here).
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that shows its whole image centred and can be zoomed with two fingers.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = (scaleX * detector.scaleFactor).coerceIn(minScale, maxScale)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Keeps a pager from taking a two-finger gesture as a swipe.
        parent?.requestDisallowInterceptTouchEvent(event.pointerCount > 1)
        return true
    }

    private companion object {
        const val minScale = 1f
        const val maxScale = 3f
    }
}
