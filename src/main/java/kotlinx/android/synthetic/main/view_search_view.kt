// Stands in for the kotlin-android-extensions accessors of R.layout.view_search (on a View).
package kotlinx.android.synthetic.main.view_search.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torvelia.xray.R

val View.searchEditText: EditText get() = findViewById<EditText>(R.id.searchEditText)
val View.closeImageView: TextView get() = findViewById<TextView>(R.id.closeImageView)
val View.backImageView: TextView get() = findViewById<TextView>(R.id.backImageView)
val View.openSearchView: TextView get() = findViewById<TextView>(R.id.openSearchView)
val View.expandedSearchContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.expandedSearchContainer)
