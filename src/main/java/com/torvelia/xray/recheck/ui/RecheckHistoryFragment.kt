/*
 * Shows the history of one recheck as a scrolling list of rechecks and tasks, each drawn as a
 * header, photo rows and a bottom cap. onAttach gets the feature for the recheck id from the
 * application, onCreateView makes the adapter, and onViewCreated binds feature states through
 * ViewModelTransformer into accept. accept keeps the latest view model and hands its items to the
 * adapter. A photo click passes a list position and photo slot back to the fragment, which
 * rebuilds that entry's flat photo list and opens PhotoPagerActivity at the matching index. The
 * calls must run in this order, since each step uses fields set by the one before it.
 */
package com.torvelia.xray.recheck.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.common.features.list.labeledDayMonth
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Task
import com.torvelia.xray.recheck.R
import com.torvelia.xray.recheck.di.Args
import com.torvelia.xray.recheck.redux.RecheckFeature
import com.torvelia.xray.recheck.redux.RecheckState
import com.torvelia.xray.ui.PhotoPagerActivity
import com.torvelia.xray.util.LogHelper
import com.torvelia.xray.util.ViewUtils
import com.torvelia.xray.util.unknownOption
import com.torvelia.xray.util.visible
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import java.util.Date

class RecheckHistoryFragment : Fragment(), Consumer<RecheckHistoryFragment.HistoryViewModel> {

    /**
     * Set in onAttach, which runs before onViewCreated reads it for the binding.
     */
    private lateinit var feature: RecheckFeature

    override fun accept(viewModel: HistoryViewModel) {
        // Stored before the adapter update so that the click handler indexes the same list the
        // adapter shows; adapter positions map one to one onto lastVm.items.
        lastVm = viewModel
        adapter.update(viewModel.items)
    }

    class HistoryViewModel(
        val items: List<ItemViewModel>
    )

    interface ItemViewModel {
        /**
         * Tags in Header, PhotoRow and Bottom. The adapter turns recheck into the recheck layouts
         * and any other value into the task layouts.
         */
        companion object {
            const val recheck = 0
            const val task = 1
        }
    }

    data class Header(
        val type: Int,
        val date: Date,
        val comment: String
    ) : ItemViewModel

    /**
     * globalIndex counts rows within one parent and starts at 0 for each parent. photo2Uri is null
     * only in the last row of a parent with an odd photo count.
     */
    data class PhotoRow(
        val type: Int,
        val photo1Uri: Uri?,
        val photo2Uri: Uri?,
        val globalIndex: Int,
        val parentId: String
    ) : ItemViewModel

    data class Bottom(
        val type: Int
    ) : ItemViewModel

    private lateinit var adapter: Adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView works here because onCreateView has already returned the view.
        requireView().findViewById<RecyclerView>(R.id.listView).also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        // The binding is scoped to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    /**
     * Rows appear only after accept has run, so photo clicks never read this before it is set.
     */
    private lateinit var lastVm: HistoryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_recheck_history, container, false)

        adapter = Adapter(inflater) { position, photoPosition ->
            val item = lastVm.items[position] as PhotoRow

            val context = requireContext()
            // Rows of one parent are contiguous and in row order, so flattening them with nulls
            // dropped gives photos in their original order. Only a row's second slot can be null.
            val uris = lastVm.items.filterIsInstance<PhotoRow>()
                .filter { it.parentId == item.parentId }
                .flatMap { listOfNotNull(it.photo1Uri, it.photo2Uri) }
            // Example: three photos give rows (a, b) and (c, null), so uris is [a, b, c]. Clicking
            // c gives globalIndex 1 and slot 0, so the index is 1 * 2 + 0 = 2.
            val index = item.globalIndex * 2 + photoPosition
            startActivity(PhotoPagerActivity.buildIntent(context, uris, index))
        }
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu so that only the history menu shows.
        // setHasOptionsMenu in onAttach makes this callback run.
        menu.clear()
        inflater.inflate(R.menu.menu_history, menu)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application object must implement FeatureProvider, or this cast throws.
        val rootComp = requireActivity().application as FeatureProvider
        // The argument is set by build. Without it, !! throws.
        val recheckId = requireArguments().getString(recheckIdKey)!!
        feature = rootComp.getFeature(RecheckFeature::class.java, Args(recheckId))
        setHasOptionsMenu(true)
    }

    class Binding(
        private val feature: RecheckFeature,
        lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<RecheckHistoryFragment>(lifecycleOwner) {
        override fun setup(view: RecheckHistoryFragment) {
            // Each state the feature emits is mapped by ViewModelTransformer and passed to this
            // fragment's accept.
            binder.bind(feature to view using ViewModelTransformer())
        }
    }

    class ViewModelTransformer : Connector<RecheckState, HistoryViewModel> {
        override fun invoke(states: ObservableSource<out RecheckState>)=
            Observable.wrap(states).map { state ->
                val entries = state.rechecks + state.tasks
                // Newest first, keyed on createdAtMillis for both kinds. The sort is stable, so
                // entries with equal times keep rechecks ahead of tasks. The log calls do not
                // affect the order.
                val sortedEntries = entries.sortedByDescending {
                    when (it) {
                        is Recheck -> {
                            LogHelper.d("DHST", "Recheck: ${it.createdAtMillis}")
                            it.createdAtMillis}
                        is Task -> {
                            LogHelper.d("DHST", "Task: ${it.executedAtMillis}")
                            it.createdAtMillis}
                        else -> unknownOption()
                    }
                }
                // Entries with no comment expand to nothing, so they vanish from the list.
                val items: List<ItemViewModel> = sortedEntries.flatMap { entry ->
                    when (entry) {
                        is Recheck -> toItems(state, ItemViewModel.recheck, entry.id, Date(entry.createdAtMillis))
                        is Task -> toItems(state, ItemViewModel.task, entry.id, Date(entry.createdAtMillis))
                        else -> unknownOption()
                    }
                }
                HistoryViewModel(items)
            }

        /**
         * Returns header, photo rows and bottom only when the comment or prependText is non-blank;
         * otherwise it returns an empty list. With prependText, the header text is prependText, a
         * newline, then the comment.
         */
        private fun toItems(
            state: RecheckState,
            type: Int,
            parentId: String,
            date: Date,
            prependText: String? = null
        ): List<ItemViewModel> {
            return if (state.commentsByParentId[parentId]?.isNotBlank() == true || prependText?.isNotBlank() == true) {
                val text = if (prependText != null) {
                    prependText + "\n" + state.commentsByParentId[parentId]!!
                } else {
                    state.commentsByParentId[parentId]!!
                }
                val header = Header(type, date, text)
                // Photos are optional. A parent with none still gets its header and bottom.
                val items = makePhotoRows(parentId, type, state.photosByParentId[parentId])
                // Every shown entry is a header, zero or more photo rows, and one bottom, all
                // tagged with the same type.
                listOf(header) + (items ?: emptyList()) + Bottom(type)
            } else {
                emptyList()
            }
        }

        private fun makePhotoRows(
            parentId: String,
            type: Int,
            photos: List<Uri>?
        ): MutableList<PhotoRow> {
            // A parent with no photo list gets no rows.
            if (photos == null) return mutableListOf()
            // Two photos per row, with (photos.size + 1) / 2 rows. Three photos give rows (0, 1) and
            // (2, null). Four give two full rows.
            return (0 until (photos.size + 1) / 2).map {
                PhotoRow(type, photos.getOrNull(2 * it), photos.getOrNull(2 * it + 1), it, parentId)
            }.toMutableList()
        }
    }

    /**
     * Keeps its own copy of the items. onPhotoClick receives the adapter position and photo slot,
     * 0 or 1.
     */
    private class Adapter(
        private val inflater: LayoutInflater,
        private val onPhotoClick: (Int, Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items: MutableList<ItemViewModel> = mutableListOf()

        /**
         * The recheck and task variants share holder classes and differ only in layout. The view
         * type comes from getItemViewType.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
            recheckHeader, taskHeader -> HeaderViewHolder(
                inflater.inflate(if (viewType == recheckHeader) R.layout.item_history_recheck_header else R.layout.item_history_task_header, parent, false)
            )
            recheckPhotoRow, taskPhotoRow -> PhotoViewHolder(
                inflater.inflate(if (viewType == recheckPhotoRow) R.layout.item_history_recheck_photos else R.layout.item_history_task_photos, parent, false),
                onPhotoClick
            )
            recheckBottom, taskBottom -> BottomViewHolder(
                inflater.inflate(
                    if (viewType == recheckBottom) {
                        R.layout.item_history_recheck_bottom
                    } else {
                        R.layout.item_history_task_bottom
                    }, parent, false)
            )
            else -> unknownOption()
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Bottom rows carry no data, so their holder needs no bind.
            when (holder) {
                is HeaderViewHolder -> holder.bind(items[position] as Header)
                is PhotoViewHolder -> holder.bind(items[position] as PhotoRow)
                else -> when (holder) {
                    is BottomViewHolder -> null
                    else -> unknownOption()
                }
            }
        }

        /**
         * Maps each item class and its type tag to one of the six view types.
         */
        override fun getItemViewType(position: Int) = when (val item = items[position]) {
            is Header -> if (item.type == ItemViewModel.recheck) {
                recheckHeader
            } else {
                taskHeader
            }
            is PhotoRow -> if (item.type == ItemViewModel.recheck) {
                recheckPhotoRow
            } else {
                taskPhotoRow
            }
            is Bottom -> if (item.type == ItemViewModel.recheck) {
                recheckBottom
            } else {
                taskBottom
            }
            else -> unknownOption()
        }

        /**
         * Replaces every item and rebinds every row. There is no diffing.
         */
        fun update(items: List<ItemViewModel>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        companion object {
            /**
             * Must stay distinct, since onCreateViewHolder chooses holders and layouts by these
             * values.
             */
            private const val recheckHeader = 0
            private const val taskHeader = 1
            private const val recheckPhotoRow = 2
            private const val taskPhotoRow = 3
            private const val recheckBottom = 4
            private const val taskBottom = 5
        }
    }

    /**
     * Base for the list's holders, each binding one item class.
     */
    abstract class ViewHolder<I : ItemViewModel>(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(vm: I)
    }

    private class HeaderViewHolder(itemView: View) : ViewHolder<Header>(itemView) {
        private val dateTextView = itemView.findViewById<TextView>(R.id.dateTextView)
        private val commentTextView = itemView.findViewById<TextView>(R.id.commentTextView)

        override fun bind(item: Header) {
            // Only the date is formatted. The comment is shown as given.
            dateTextView.text = labeledDayMonth.format(item.date)
            commentTextView.text = item.comment
        }
    }

    class PhotoViewHolder(
        itemView: View,
        onPhotoClick: (Int, Int) -> Unit
    ) : ViewHolder<PhotoRow>(itemView) {
        /**
         * Click listeners are attached once per holder, so a recycled holder keeps its slot number
         * and reads its position fresh at each click.
         */
        private val photo1ImageView = itemView.findViewById<ImageView>(com.torvelia.xray.R.id.photo1ImageView).also {
            setupPhotoImageView(it, 0, onPhotoClick)
        }

        private val photo2ImageView = itemView.findViewById<ImageView>(com.torvelia.xray.R.id.photo2ImageView).also {
            setupPhotoImageView(it, 1, onPhotoClick)
        }

        override fun bind(vm: PhotoRow) {
            bind(vm.photo1Uri, photo1ImageView)
            bind(vm.photo2Uri, photo2ImageView)
        }

        private fun setupPhotoImageView(
            imageView: ImageView,
            index: Int,
            onPhotoClick: (Int, Int) -> Unit
        ) {
            // onPhotoClick gets the current adapter position and this image's fixed slot.
            imageView.setOnClickListener {
                // The position is read at click time, not bind time, so it follows later list
                // updates; a row not laid out again since an update has none yet.
                if (this.adapterPosition != RecyclerView.NO_POSITION) onPhotoClick(this.adapterPosition, index)
            }
        }

        /**
         * Shows and loads the photo when a URI is present, and hides the view otherwise.
         */
        private fun bind(photoUri: Uri?, photoImageView: ImageView) {
            if (photoUri != null) {
                // Recycled holders may have hidden this view for an earlier row
                photoImageView.visible(true)
                // Glide ties the load to the view, so a later load into a recycled view replaces
                // this one. The image is center-cropped and given 2 dp rounded corners.
                Glide.with(photoImageView)
                    .load(photoUri)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(ViewUtils.dpToPx(photoImageView.context, 2))
                    ).into(photoImageView)
            } else {
                // Hides the empty second slot, for example the last row of a parent with an odd
                // photo count.
                photoImageView.visible(false)

            }
        }
    }

    /**
     * Holder for the cap drawn after each entry. It has no data to bind.
     */
    class BottomViewHolder(itemView: View) : ViewHolder<Bottom>(itemView) {
        override fun bind(vm: Bottom) {
            // nothing
        }
    }

    companion object {
        /**
         * Puts the recheck id under the key that onAttach reads with requireArguments.
         */
        fun build(recheckId: String) = RecheckHistoryFragment().apply {
            arguments = Bundle().apply {
                putString(recheckIdKey, recheckId)
            }
        }

        private const val recheckIdKey = "recheck_id"
    }
}
