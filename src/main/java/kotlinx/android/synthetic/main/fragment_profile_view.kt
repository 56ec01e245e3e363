// Stands in for the kotlin-android-extensions accessors of R.layout.fragment_profile (on a View).
package kotlinx.android.synthetic.main.fragment_profile.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torvelia.xray.R

val View.logoutButton: Button get() = findViewById<Button>(R.id.logoutButton)
val View.updatePinTextView: TextView get() = findViewById<TextView>(R.id.updatePinTextView)
