package com.torvelia.xray.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * true shows the view, false removes it from the layout (GONE).
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * true opens the soft keyboard for this view, false hides it.
 */
fun View.showKeyboard(show: Boolean) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show) {
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } else {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}

@JvmName("showKeyboardFor")
fun showKeyboard(view: View, show: Boolean) = view.showKeyboard(show)

/**
 * For the else branch of a when over values that have no other case.
 */
fun unknownOption(option: Any? = null): Nothing =
    throw IllegalArgumentException("Unknown option: $option")
