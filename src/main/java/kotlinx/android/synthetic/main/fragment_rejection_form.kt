package kotlinx.android.synthetic.main.fragment_rejection_form

// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_rejection_form.xml.

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.listView: RecyclerView get() = requireView().findViewById<RecyclerView>(com.torvelia.xray.R.id.listView)
