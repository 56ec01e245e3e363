package kotlinx.android.synthetic.main.fragment_executor_task_list.view

// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_executor_task_list.xml.

import android.view.View
import androidx.recyclerview.widget.RecyclerView

val View.listView: RecyclerView get() = findViewById<RecyclerView>(com.torvelia.xray.R.id.listView)
val View.headerWithSpinnerLayout: View get() = findViewById<View>(com.torvelia.xray.R.id.headerWithSpinnerLayout)
