/*
 * A radio button that implements the answer-control contract. Its extra checked flag is a plain
 * field and leaves the button's own checked state untouched.
 */
package com.torvelia.xray.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.torvelia.xray.R

class SelectRadioButton(context: Context, attrs: AttributeSet): AppCompatRadioButton(context, attrs),
    SelectQuestionButton {
    private var isCheckedIns: Boolean = false
    override fun setCheckedIns(check: Boolean) {
        isCheckedIns = check
    }

    override fun isCheckedIns() = isCheckedIns

    override fun setErrorColorText() {
        setTextColor(ContextCompat.getColor(context, R.color.error_color))
    }

    override fun setErrorBackground() {
        // Only the right-hand drawable is set here, and passing 0 for the other positions removes
        // any left, top or bottom drawable.
        setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.question_radio_button_error_selector, 0)
    }
}
