// Stands in for the kotlin-android-extensions accessors of R.layout.fragment_phone_input.
package kotlinx.android.synthetic.main.fragment_phone_input

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.torvelia.xray.R
import com.torvelia.xray.auth.ui.helpers.ProgressView
import com.torvelia.xray.auth.ui.helpers.TextInputLayout

val Fragment.progressView: ProgressView get() = requireView().findViewById<ProgressView>(R.id.progressView)
val Fragment.phoneInputView: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.phoneInputView)
val Fragment.timerTextView: TextView get() = requireView().findViewById<TextView>(R.id.timerTextView)
val Fragment.phoneEditText: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.phoneEditText)
val Fragment.submitButton: Button get() = requireView().findViewById<Button>(R.id.submitButton)
