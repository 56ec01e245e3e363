package kotlinx.android.synthetic.main.fragment_questions.view

// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_questions.xml.

import android.view.View
import androidx.recyclerview.widget.RecyclerView

val View.listView: RecyclerView get() = findViewById<RecyclerView>(com.torvelia.xray.R.id.listView)
