package kotlinx.android.synthetic.main.item_executor_header_with_spinner.view

// Stands in for the kotlin-android-extensions synthetic views of layout/item_executor_header_with_spinner.xml.

import android.view.View
import android.widget.Spinner
import android.widget.TextView

val View.headerTextView: TextView get() = findViewById<TextView>(com.torvelia.xray.R.id.headerTextView)
val View.branchSpinner: Spinner get() = findViewById<Spinner>(com.torvelia.xray.R.id.branchSpinner)
val View.collapsedSpinnerTextView: TextView get() = findViewById<TextView>(com.torvelia.xray.R.id.collapsedSpinnerTextView)
val View.spinnerOverlay: View get() = findViewById<View>(com.torvelia.xray.R.id.spinnerOverlay)
