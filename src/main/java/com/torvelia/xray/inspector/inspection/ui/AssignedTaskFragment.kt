/*
 * Shows the title and description of one assigned task. build stores both strings in the
 * fragment's arguments, onCreateView inflates the layout, and onViewCreated reads the values back
 * into the two text views. A null description leaves its text view empty.
 */
package com.torvelia.xray.inspector.inspection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.torvelia.xray.inspector.inspection.R

import kotlinx.android.synthetic.main.fragment_assigned_task.*

class AssignedTaskFragment : Fragment() {

  companion object {

    private const val titleKey = "title"
    private const val descriptionKey = "description"

    /**
     * The arguments bundle survives fragment re-creation, so both values still come back after a
     * configuration change.
     */
    fun build(title: String, description: String?): AssignedTaskFragment {
      return AssignedTaskFragment().apply {
        arguments = Bundle().apply {
          putString(titleKey, title)
          putString(descriptionKey, description)
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The synthetic view properties resolve through the view returned by onCreateView, so they can
    // only be used from here on.
    titleTextView.text = arguments?.getString(titleKey)
    descriptionTextView.text = arguments?.getString(descriptionKey)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_assigned_task, container, false)
  }
}
