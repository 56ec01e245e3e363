/*
 * Full-screen progress overlay that inflates the view_progress layout into itself and paints its
 * own background with the blue colour resource.
 */
package com.torvelia.xray.auth.ui.helpers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.torvelia.xray.auth.R

class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
        context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_progress, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.blue))
    }
}
