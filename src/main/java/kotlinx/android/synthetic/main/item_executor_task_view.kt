package kotlinx.android.synthetic.main.item_executor_task.view

// Stands in for the kotlin-android-extensions synthetic views of layout/item_executor_task.xml.

import android.view.View
import android.widget.TextView

val View.titleTextView: TextView get() = findViewById<TextView>(com.torvelia.xray.R.id.titleTextView)
val View.descriptionTextView: TextView get() = findViewById<TextView>(com.torvelia.xray.R.id.descriptionTextView)
val View.branchTextView: TextView get() = findViewById<TextView>(com.torvelia.xray.R.id.branchTextView)
val View.clickOverlay: View get() = findViewById<View>(com.torvelia.xray.R.id.clickOverlay)
