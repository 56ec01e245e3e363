/*
 * A contract for an answer control that keeps a checked flag separate from its visible state, plus
 * error styling.
 */
package com.torvelia.xray.ui.widget

import android.view.View

interface SelectQuestionButton {
    fun setChecked(check: Boolean)
    fun setCheckedIns(check: Boolean)
    fun isCheckedIns(): Boolean
    fun setText(text: CharSequence)
    fun setOnClickListener(listener: View.OnClickListener?)
    fun setErrorColorText()
    fun setErrorBackground()
}
