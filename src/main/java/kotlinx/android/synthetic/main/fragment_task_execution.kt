package kotlinx.android.synthetic.main.fragment_task_execution

// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_task_execution.xml.

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.listView: RecyclerView get() = requireView().findViewById<RecyclerView>(com.torvelia.xray.R.id.listView)
