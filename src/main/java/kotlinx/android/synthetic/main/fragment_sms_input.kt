// Stands in for the kotlin-android-extensions accessors of R.layout.fragment_sms_input.
package kotlinx.android.synthetic.main.fragment_sms_input

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.torvelia.xray.R
import com.torvelia.xray.auth.ui.helpers.ProgressView
import com.torvelia.xray.auth.ui.helpers.TextInputLayout

val Fragment.progressView: ProgressView get() = requireView().findViewById<ProgressView>(R.id.progressView)
val Fragment.smsInputView: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.smsInputView)
val Fragment.timerTextView: TextView get() = requireView().findViewById<TextView>(R.id.timerTextView)
val Fragment.resendTextView: TextView get() = requireView().findViewById<TextView>(R.id.resendTextView)
val Fragment.smsEditText: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.smsEditText)
val Fragment.submitButton: Button get() = requireView().findViewById<Button>(R.id.submitButton)
val Fragment.backButton: TextView get() = requireView().findViewById<TextView>(R.id.backButton)
