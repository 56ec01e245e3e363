/*
 * A Fragment that adds no behaviour beyond its base class.
 */
package com.torvelia.xray.recheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class HistoryFragment: Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No layout id was passed to Fragment(), so this returns null.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
