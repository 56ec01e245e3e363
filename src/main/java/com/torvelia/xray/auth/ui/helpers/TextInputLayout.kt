/*
 * Material text input layout that shows a one-dp box outline only while an error is displayed and
 * removes the outline once the error is cleared.
 */
package com.torvelia.xray.auth.ui.helpers

import android.content.Context
import android.util.AttributeSet
import com.torvelia.xray.util.ViewUtils

class TextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : com.google.android.material.textfield.TextInputLayout(
    context, attrs, defStyleAttr
) {

    private val strokeWidth by lazy {
        ViewUtils.dpToPx(context, 1)
    }

    /**
     * Null and empty text both count as cleared; the stroke widths are changed before the
     * superclass updates the error.
     */
    override fun setError(errorText: CharSequence?) {
        if (errorText == null || errorText.isEmpty()) {
            setBoxStrokeWidth(0)
            setBoxStrokeWidthFocused(0)
        } else {
            setBoxStrokeWidth(strokeWidth)
            setBoxStrokeWidthFocused(strokeWidth)
        }
        super.setError(errorText)
    }
}
