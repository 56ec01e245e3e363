/*
 * Shows one hint string under a fixed title in an alert dialog with an OK button. build stores the
 * hint in the arguments. onCreateDialog inflates a custom layout and posts its setup to the
 * thread's message queue, so the setup runs later rather than during onCreateDialog.
 */
package com.torvelia.xray.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvelia.xray.R

class TextHintDialogFragment : DialogFragment() {
    companion object {
        private val hintKey = "hint_url"

        /**
         * The hint is required and is read back in the posted setup block.
         */
        fun build(hint: String): TextHintDialogFragment {
            val result = TextHintDialogFragment()
            val bundle = Bundle()
            bundle.putString(hintKey, hint)
            result.arguments = bundle
            return result
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_text_hint_dialog, null)
        // The setup is deferred because setting the width needs view.layoutParams, which a view
        // inflated without a parent lacks until the dialog adds it.
        Handler().post {
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.findViewById<TextView>(R.id.titleTextView).setText(R.string.question_hint)
            view.findViewById<TextView>(R.id.hintTextView).text = requireArguments().getString(hintKey)
        }
        builder.setView(view)
        builder.setPositiveButton(
            getString(android.R.string.ok)
        ) { dialog, which -> dismiss() }
        return builder.create()
    }
}
