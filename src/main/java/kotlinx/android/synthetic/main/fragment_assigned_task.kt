package kotlinx.android.synthetic.main.fragment_assigned_task

// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_assigned_task.xml.

import android.widget.TextView
import androidx.fragment.app.Fragment

val Fragment.titleTextView: TextView get() = requireView().findViewById<TextView>(com.torvelia.xray.R.id.titleTextView)
val Fragment.descriptionTextView: TextView get() = requireView().findViewById<TextView>(com.torvelia.xray.R.id.descriptionTextView)
