/*
 * Shows a list of photo URIs as a full-screen pager that can be swiped and zoomed. buildIntent
 * packs the URIs and a starting index into the Intent, and the activity copies them into the
 * arguments of one PhotoPagerFragment. That fragment connects a ViewPager2 to a PhotoPagerAdapter
 * and a tab strip. The adapter creates one PhotoFragment per URI, and each of those loads its
 * image with Glide into a PhotoView.
 */
package com.torvelia.xray.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.tabs.TabLayoutMediator
import com.torvelia.xray.R

class PhotoPagerActivity : AppCompatActivity() {

    companion object {
        /**
         * These keys must match between buildIntent and onCreate.
         */
        private const val photoUrisKey = "photo_key"
        private const val photoIndexKey = "photo_index"

        /**
         * The list becomes an array because the Intent stores a Parcelable array, not a List;
         * onCreate casts each element back to Uri.
         */
        fun buildIntent(
            context: Context,
            photoUris: List<Uri>,
            photoIndex: Int,
        ) = Intent(context, PhotoPagerActivity::class.java)
            .putExtra(photoUrisKey, photoUris.toTypedArray())
            .putExtra(photoIndexKey, photoIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_pager)

        savedInstanceState.let {
            // The fragment is added only on first creation; after recreation the fragment manager
            // restores it, so adding it again would stack a second copy. A missing index extra
            // defaults to page 0.
            if (savedInstanceState == null) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.content,
                        PhotoPagerFragment.build(
                            photoUris = intent.getParcelableArrayExtra(photoUrisKey).map { it as Uri }.toTypedArray(),
                            photoIndex = intent.getIntExtra(photoIndexKey, 0),
                        )
                    )
                    .commit()
            }
        }

    }

    class PhotoPagerFragment : Fragment() {

        companion object {
            private const val photoUrisKey = "photo_key"
            private const val photoIndexKey = "photo_index"

            /**
             * Storing the values in arguments lets them survive fragment recreation, which
             * constructor parameters would not.
             */
            fun build(
                photoUris: Array<Uri>,
                photoIndex: Int,
            ) = PhotoPagerFragment().apply {
                arguments = Bundle().also {
                    it.putParcelableArray(photoUrisKey, photoUris)
                    it.putInt(photoIndexKey, photoIndex)
                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The adapter must be set before setCurrentItem and the mediator, because both depend
            // on the page count it supplies.
            requireView().findViewById<ViewPager2>(R.id.pager).adapter = PhotoPagerAdapter(
                fragmentActivity = requireActivity(),
                photoUris = requireArguments().getParcelableArray(photoUrisKey)!!.map { it as Uri }.toList()
            )
            // Passing false jumps straight to the page without a scroll animation.
            requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(
                requireArguments().getInt(photoIndexKey, 0), false
            )
            // The empty configuration gives each page an unlabeled tab, so the strip only marks
            // the position; attach keeps the selected tab and the current page in step.
            TabLayoutMediator(requireView().findViewById(R.id.tabs), requireView().findViewById(R.id.pager)) {
                _, _ ->
            }.attach()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return inflater.inflate(R.layout.fragment_photo_pager, container, false)
        }
    }

    /**
     * Creates one PhotoFragment per URI in list order, and the page count equals the list size.
     */
    class PhotoPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val photoUris: List<Uri>,
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return photoUris.size
        }

        override fun createFragment(position: Int): Fragment {
            return PhotoFragment.build(photoUris[position])
        }
    }

    class PhotoFragment : Fragment() {

        companion object {
            private const val uriKey = "photo_uri"
            fun build(uri: Uri) = PhotoFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putParcelable(uriKey, uri)
                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The view is the PhotoView from onCreateView, which is an ImageView, so the cast
            // holds; Glide ties the load to that view's lifecycle.
            Glide
                .with(view)
                .load(requireArguments().getParcelable<Uri>(uriKey))
                .into(view as ImageView)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // PhotoView adds pinch zoom to an ImageView and fills the whole page.
            return PhotoView(requireContext()).also {
                it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

            }
        }


    }

}
