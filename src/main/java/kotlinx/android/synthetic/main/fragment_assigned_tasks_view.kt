package kotlinx.android.synthetic.main.fragment_assigned_tasks.view

// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_assigned_tasks.xml.

import android.view.View
import androidx.recyclerview.widget.RecyclerView

val View.listView: RecyclerView get() = findViewById<RecyclerView>(com.torvelia.xray.R.id.listView)
