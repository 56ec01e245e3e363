/*
 * Shows a calendar in a dialog with cancel and select actions, and hands the chosen date to a
 * listener found up the fragment hierarchy or on the activity. build stores the initial date in
 * milliseconds in the arguments. onViewCreated applies that date to the CalendarView and records
 * each day the user taps in date. Select passes that date, or the calendar's current date if no
 * day was tapped, and then dismisses.
 */
package com.torvelia.xray.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CalendarView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.torvelia.xray.R
import java.util.Calendar
import java.util.Date

class MaterialCalenderViewDialog: DialogFragment() {
    companion object {
        private val selectedDateArg = "selected_date_arg"
        fun build(
            selectedDate: Long?
        ): MaterialCalenderViewDialog {
            val result = MaterialCalenderViewDialog()
            val bundle = Bundle()
            // A null date is stored as 0, which onViewCreated reads as no preselection, so the
            // calendar keeps its default date.
            bundle.putLong(selectedDateArg, selectedDate ?: 0)
            result.arguments = bundle
            return result
        }
    }

    interface MaterialCalenderResultListener {
        fun onDateSelected(date: Date)
    }

    /**
     * The day tapped in this dialog; it stays null until a day is tapped and is cleared by cancel.
     */
    private var date: Date? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.material_calender_view_dialog, null)
        // Clears the window background and the title bar so only the inflated layout is visible.
        getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
        getDialog()?.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calenderView = view.findViewById<CalendarView>(R.id.calendarView)
        arguments?.getLong(selectedDateArg)?.takeIf { it != 0L }?.let {
            calenderView.date = it
        }
        // CalendarView passes a 0-based month, which matches Calendar.MONTH; the time of day stays
        // that of the moment the day was tapped.
        calenderView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            date = calendar.time
        }

        requireView().findViewById<TextView>(R.id.cancelTextView).setOnClickListener {
            date = null
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.selectTextView).setOnClickListener {
            // Nearest ancestor fragment implementing the listener, otherwise the activity
            var candidate: Fragment? = parentFragment
            while (candidate != null && candidate !is MaterialCalenderResultListener) {
                candidate = candidate.parentFragment
            }
            // If no ancestor fragment matches, the activity is used only when it implements the
            // interface; otherwise no callback is made, but the dialog is still dismissed.
            val listener = (candidate ?: activity?.takeIf {
                it is MaterialCalenderResultListener
            }) as MaterialCalenderResultListener?
            listener?.onDateSelected(
                date ?: Date(calenderView.date)
            )
            dismiss()
        }

    }

}
