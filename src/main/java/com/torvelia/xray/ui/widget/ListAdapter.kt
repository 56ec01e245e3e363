/*
 * Attaches a keyboard visibility listener to this fragment's activity. Each time the keyboard
 * closes, the listener removes the last child view held by the list's layout manager and calls
 * notifyDataSetChanged on the adapter, so the list lays out and rebinds its rows.
 */
package com.torvelia.xray.ui.widget

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

fun Fragment.redrawFooterOnKeyboardDismiss(listView: RecyclerView) {
    KeyboardVisibilityEvent.setEventListener(
        requireActivity(),
        this,
        object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen) {
                    redrawListFooterView()
                }
            }

            private fun redrawListFooterView() {
                listView.apply {

                    // hack to prompt redraw
                    val layoutManager = layoutManager
                    // The last attached child is taken to be the footer. Removing it and then
                    // notifying a full change forces it to be laid out again, and the adapter must
                    // be set, or the non-null assertion throws.
                    layoutManager?.removeViewAt(layoutManager.childCount - 1)
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
}
