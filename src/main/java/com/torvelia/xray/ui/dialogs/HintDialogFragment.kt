/*
 * Shows a hint in an alert dialog as a swipeable pager whose first page is optional text and whose
 * other pages are photos, with tabs tied to the pages. build packs the text and photo URIs into
 * the fragment arguments. On the first global layout, onCreateDialog reads them back into a
 * PagerAdapter, which maps each page position to a TextFragment or to a fragment from
 * PhotoPagerActivity.PhotoFragment.build. The OK button only dismisses.
 */
package com.torvelia.xray.ui.dialogs

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torvelia.xray.R
import com.torvelia.xray.ui.PhotoPagerActivity

class HintDialogFragment : DialogFragment() {

    companion object {
        private val textKey = "text"
        private val photoUrisKey = "image_url"

        /**
         * Either argument may be null; a null list is stored as a null array, so the adapter then
         * shows no photo pages.
         */
        fun build(
            text: String? = null,
            photoUris: List<Uri>? = null
        ): HintDialogFragment {
            val result = HintDialogFragment()
            val bundle = Bundle()
            bundle.putString(textKey, text)
            bundle.putParcelableArray(photoUrisKey, photoUris?.toTypedArray())
            result.arguments = bundle
            return result
        }
    }

    class PagerAdapter(
        fragmentActivity: FragmentActivity, private val text: String? = null,
        private val photoUris: List<Uri>? = null
    ) : FragmentStateAdapter(fragmentActivity) {
        /**
         * One page for the text when it is present, plus one per photo; for example, text with
         * three photos gives 4 pages, and three photos alone give 3.
         */
        override fun getItemCount(): Int {
            return (text?.let { 1 } ?: 0) + (photoUris?.size ?: 0)
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0 && text != null) {
                TextFragment.build(text)
            } else {
                // The photo index is the position minus the text page, so with text present
                // position 2 shows photo 1, and without text position 0 shows photo 0.
                PhotoPagerActivity.PhotoFragment.build(photoUris!![position - (text?.let { 1 } ?: 0)])
            }
        }
    }

    /**
     * Shows one string from its arguments in a layout whose root must be a TextView, because
     * onViewCreated casts the root view to it.
     */
    class TextFragment: Fragment() {
        companion object {
            private val textKey = "text"
            fun build(text: String): TextFragment {
                val result = TextFragment()
                val bundle = Bundle()
                bundle.putString(textKey, text)
                result.arguments = bundle
                return result
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            (view as TextView).text = requireArguments().getString(textKey)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.item_text_hint_dialog, container, false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val view =
            LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_hint_dialog, null)
        // The pager is set up inside the first global layout callback, and the listener removes
        // itself at the end, so the adapter and mediator are attached only once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The view was inflated without a parent, so it only has layoutParams once the
                // dialog has added it and laid it out.
                view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.findViewById<TextView>(R.id.titleTextView).setText(R.string.question_hint)

                val tabLayout = view.findViewById<TabLayout>(R.id.tabs)
                val viewPager = view.findViewById<ViewPager2>(R.id.pager)

                viewPager.adapter = PagerAdapter(
                    requireActivity(),
                    requireArguments().getString(textKey),
                    requireArguments().getParcelableArray(photoUrisKey)?.map { it as Uri }?.toList()
                )
                // The tab configuration block is empty, so the tabs carry no text and only mark
                // the current page.
                TabLayoutMediator(
                    tabLayout,
                    viewPager
                ) { _, _ ->
                }.attach()
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            }
        })
        builder.setView(view)
        builder.setPositiveButton(
            getString(android.R.string.ok)
        ) { dialog, which -> dismiss() }
        return builder.create()
    }
}
