/*
 * Builds a plain alert dialog from a title and an optional message kept in the fragment arguments,
 * so they are still there when the fragment is recreated. An OK button dismisses it.
 */
package com.torvelia.xray.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvelia.xray.R

class TextDialogFragment : DialogFragment() {
    companion object {
        private const val titleKey = "title"
        private const val messageKey = "message"
        private const val urlImageKey = "image"
        private const val serverKey = "server"

        /**
         * The title is required; each optional value that is null is stored as null and read back
         * as null.
         */
        fun build(
            title: String,
            message: String? = null,
            imageUrl: String? = null,
            serverUrl: String? = null
        ): TextDialogFragment {
            val result = TextDialogFragment()
            val bundle = Bundle()
            bundle.putString(titleKey, title)
            bundle.putString(messageKey, message)
            bundle.putString(urlImageKey, imageUrl)
            bundle.putString(serverKey, serverUrl)
            result.arguments = bundle
            return result
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the app's dialog style; a null message leaves the dialog with no message text.
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AppWidget_MaterialAlertDialog)
        builder.setTitle(requireArguments().getString(titleKey))
        builder.setMessage(requireArguments().getString(messageKey))
        builder.setPositiveButton(
            getString(android.R.string.ok)
        ) { dialog, which -> dismiss() }
        return builder.create()
    }
}
