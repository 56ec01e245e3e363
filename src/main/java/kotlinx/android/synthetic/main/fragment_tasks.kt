package kotlinx.android.synthetic.main.fragment_tasks

// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_tasks.xml.

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torvelia.xray.ui.widget.SearchView

val Fragment.listView: RecyclerView get() = requireView().findViewById<RecyclerView>(com.torvelia.xray.R.id.listView)
val Fragment.headerWithFilterLayout: View get() = requireView().findViewById<View>(com.torvelia.xray.R.id.headerWithFilterLayout)
val Fragment.filterImageView: ImageView get() = requireView().findViewById<ImageView>(com.torvelia.xray.R.id.filterImageView)
val Fragment.searchView: SearchView get() = requireView().findViewById<SearchView>(com.torvelia.xray.R.id.searchView)
val Fragment.titleToolbarTextView: TextView get() = requireView().findViewById<TextView>(com.torvelia.xray.R.id.titleToolbarTextView)
