/*
 * Shows a dialog that offers a camera row and a file row for a single question. build stores the
 * question id in the fragment arguments. Either row reads the id back, passes it to the host
 * activity through Listener, and then dismisses the dialog. The activity must implement Listener
 * and the dialog must be created through build, because both click handlers cast the activity and
 * require the id to be present.
 */
package com.torvelia.xray.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.torvelia.xray.R

class TypeUploadFileDialog : DialogFragment()  {

    interface Listener {
        fun onPickCameraImage(questionId: String)
        fun onPickGalleryImage(questionId: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = LayoutInflater.from(activity).inflate(R.layout.item_type_upload_file_dialog, null)

        // Clears the window's default background so that only the inflated layout's own background
        // shows.
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog?.run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        val cameraLinearLayout = view.findViewById<LinearLayout>(R.id.cameraLinearLayout)
        val selectFileLinearLayout = view.findViewById<LinearLayout>(R.id.selectFileLinearLayout)

        cameraLinearLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                (requireActivity() as Listener).onPickCameraImage(requireArguments().getString(questionIdArg)!!)
                dismiss()
            }
        })

        selectFileLinearLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                (requireActivity() as Listener).onPickGalleryImage(requireArguments().getString(questionIdArg)!!)
                dismiss()
            }
        })

        return view
    }

    companion object {

        /**
         * Bundle key under which build stores the question id and from which both click handlers
         * read it.
         */
        private const val questionIdArg = "question_arg"

        fun build(questionId: String): TypeUploadFileDialog {
            return TypeUploadFileDialog().apply {
                arguments = Bundle().apply {
                    putString(questionIdArg, questionId)
                }
            }
        }
    }

}
