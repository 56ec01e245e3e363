/*
 * Shows a title-less dialog with two tappable rows, one for each callback of
 * TypeFilterTaskResultListener. A tap looks up the listener through getListener, which tries each
 * parent fragment in turn and then the activity. It then calls the matching callback and dismisses
 * the dialog. When no host implements the interface, the tap only closes the dialog.
 */
package com.torvelia.xray.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.torvelia.xray.R

class TypeFilterTaskDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = LayoutInflater.from(activity).inflate(R.layout.filter_task_dialog, null)
        dialog?.run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        val dateProductionLinearLayout = view.findViewById<LinearLayout>(R.id.dateProductionLinearLayout)
        val dateCompletedLinearLayout = view.findViewById<LinearLayout>(R.id.dateCompletedLinearLayout)

        dateProductionLinearLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getListener<TypeFilterTaskResultListener>()?.onCreationFilterClicked()
                dismiss()
            }
        })

        dateCompletedLinearLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getListener<TypeFilterTaskResultListener>()?.onDueFilterClicked()
                dismiss()
            }
        })

        return view
    }

    /**
     * Implemented by a parent fragment or by the activity that hosts this dialog, whichever
     * getListener finds first.
     */
    interface TypeFilterTaskResultListener {
        fun onCreationFilterClicked()
        fun onDueFilterClicked()

    }
}
