// Stands in for the kotlin-android-extensions accessors of R.layout.fragment_profile.
package kotlinx.android.synthetic.main.fragment_profile

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torvelia.xray.R

val Fragment.photoView: ImageView get() = requireView().findViewById<ImageView>(R.id.photoView)
val Fragment.positionTextView: TextView get() = requireView().findViewById<TextView>(R.id.positionTextView)
val Fragment.nameTextView: TextView get() = requireView().findViewById<TextView>(R.id.nameTextView)
val Fragment.officePhoneTextView: TextView get() = requireView().findViewById<TextView>(R.id.officePhoneTextView)
val Fragment.officeAddressTextView: TextView get() = requireView().findViewById<TextView>(R.id.officeAddressTextView)
