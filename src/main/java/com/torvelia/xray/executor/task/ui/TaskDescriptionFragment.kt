/*
 * Shows one task as a RecyclerView list: a description card, rows of up to two locally stored
 * inspector photos, and a footer with a submit button. In onAttach the fragment gets its
 * TaskFeature from the application, in onCreateView it builds the adapter, and in onViewCreated it
 * wires a Binding that maps each TaskState into item view models passed to accept. Photo taps open
 * a pager over all shown photos, and the footer tap sends ShowForm to the feature. The feature and
 * adapter must both exist before onViewCreated binds them, and lastVm must hold the shown list for
 * click handling.
 */
package com.torvelia.xray.executor.task.ui

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.common.features.list.completeDateWithTime
import com.torvelia.xray.common.features.list.dayMonthYearDigits
import com.torvelia.xray.executor.task.R
import com.torvelia.xray.executor.task.di.Args
import com.torvelia.xray.executor.task.redux.TaskAction
import com.torvelia.xray.executor.task.redux.TaskFeature
import com.torvelia.xray.executor.task.redux.TaskState
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Task
import com.torvelia.xray.ui.PhotoPagerActivity
import com.torvelia.xray.ui.widget.Footer
import com.torvelia.xray.ui.widget.FooterViewHolder
import com.torvelia.xray.ui.widget.ItemViewModel
import com.torvelia.xray.ui.widget.PhotoRow
import com.torvelia.xray.ui.widget.StickyFooterItemDecoration
import com.torvelia.xray.ui.widget.ViewHolder
import com.torvelia.xray.util.unknownOption
import com.torvelia.xray.util.visible
import com.torvelia.xray.util.ViewUtils

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.fragment_task_description.*

import java.io.File

class TaskDescriptionFragment : Fragment(), Consumer<List<ItemViewModel>>, ObservableSource<TaskAction> {

	companion object {
		/**
		 * Bundle key under which build stores the task id; onAttach reads it back to pick the
		 * feature.
		 */
		private const val taskIdKey = "task_id"

		/**
		 * The fragment needs its id in the arguments, because onAttach calls requireArguments and
		 * asserts the string is non-null.
		 */
		fun build(taskId: String): TaskDescriptionFragment {
			val fragment = TaskDescriptionFragment()
			val bundle = Bundle()
			bundle.putString(taskIdKey, taskId)
			fragment.arguments = bundle
			return fragment
		}
	}

	private lateinit var adapter: Adapter
	private lateinit var feature: TaskFeature
	/**
	 * Last list passed to accept. The photo click handler reads it to map an adapter position back
	 * to a PhotoRow and to collect every photo URI. It is null until the first state arrives.
	 */
	private var lastVm: List<ItemViewModel>? = null

	/**
	 * Backs subscribe, so any TaskAction emitted here reaches the feature through the binder.
	 */
	private val actions = PublishSubject.create<TaskAction>()

	/**
	 * The list is stored before the adapter update, so clicks resolve positions against the same
	 * list the adapter shows.
	 */
	override fun accept(items: List<ItemViewModel>) {
		lastVm = items
		adapter.update(items)
	}

	override fun subscribe(observer: Observer<in TaskAction>) = actions.subscribe(observer)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		listView.adapter = adapter
		listView.layoutManager = LinearLayoutManager(requireContext())
		listView.addItemDecoration(StickyFooterItemDecoration())

		// Bound to viewLifecycleOwner, so the connections follow the view's lifecycle rather than
		// the fragment's.
		Binding(feature, resources, viewLifecycleOwner).setup(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The photo callback builds the pager list from each PhotoRow's non-null URIs in order.
		// For example, tapping the second photo of the row with globalIndex 2 opens index 5, since
		// only the last row can be half empty.
		val view = inflater.inflate(R.layout.fragment_task_description, container, false)

		// Each photo row holds two photos, so the pager index is the row's photo-row index * 2 + photo
		adapter = Adapter(inflater, { position, photo ->
			startActivity(PhotoPagerActivity.buildIntent(
					requireContext(), lastVm!!.filterIsInstance<PhotoRow>().flatMap { listOfNotNull(it.photo1Uri, it.photo2Uri) }, (lastVm!![position] as PhotoRow).globalIndex * 2 + photo
			))
		}) {
			// The submit click calls the feature directly instead of going through the actions
			// subject.
			feature.accept(TaskAction.ShowForm)
		}

		return view
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The application must implement FeatureProvider, or the cast throws. The feature is
		// looked up by the task id from the arguments.
		requireActivity().application.let {
			it as FeatureProvider
			feature = it.getFeature(TaskFeature::class.java, Args(requireArguments().getString(taskIdKey)!!))
		}
	}

	/**
	 * Header item pairing the task with its branch.
	 */
	class Description(val task: Task, val branch: Branch) : ItemViewModel

	class DescriptionViewHolder(itemView: View) : ViewHolder<Description>(itemView) {
		private val branchTextView = itemView.findViewById<TextView>(R.id.branchTextView)
		private val assignDateTextView = itemView.findViewById<TextView>(R.id.assignDateTextView)
		private val dueByDateTextView = itemView.findViewById<TextView>(R.id.dueByDateTextView)
		private val titleTextView = itemView.findViewById<TextView>(R.id.titleTextView)
		private val descriptionTextView = itemView.findViewById<TextView>(R.id.descriptionTextView)

		private val resources = itemView.resources

		/**
		 * The assignment date is formatted from createdAtMillis as a day, and the deadline is
		 * formatted from dueByMillis with time.
		 */
		override fun bind(vm: Description) {
			branchTextView.text = resources.getString(R.string.branch, vm.branch.name)
			assignDateTextView.text = resources.getString(R.string.assigned_on, dayMonthYearDigits.format(vm.task.createdAtMillis))
			dueByDateTextView.text = resources.getString(R.string.execute_before_value, completeDateWithTime.format(vm.task.dueByMillis))
			titleTextView.text = vm.task.title
			descriptionTextView.text = vm.task.description
		}
	}

	/**
	 * Each image view registers its click listener once, at construction, with slot index 0 or 1.
	 */
	class PhotoViewHolder(itemView: View, onPhotoClick: (Int, Int) -> Unit) : ViewHolder<PhotoRow>(itemView) {
		private val photo1ImageView = itemView.findViewById<ImageView>(com.torvelia.xray.R.id.photo1ImageView)
				.also { setupPhotoImageView(it, 0, onPhotoClick) }
		private val photo2ImageView = itemView.findViewById<ImageView>(com.torvelia.xray.R.id.photo2ImageView)
				.also { setupPhotoImageView(it, 1, onPhotoClick) }

		override fun bind(vm: PhotoRow) {
			bind(vm.photo1Uri, photo1ImageView)
			bind(vm.photo2Uri, photo2ImageView)
		}

		private fun setupPhotoImageView(imageView: ImageView, index: Int, onPhotoClick: (Int, Int) -> Unit) {
			imageView.setOnClickListener {
				// While the holder is detached or awaiting layout, adapterPosition is NO_POSITION,
				// and such taps are ignored.
				if (adapterPosition != RecyclerView.NO_POSITION) onPhotoClick(adapterPosition, index)
			}
		}

		/**
		 * Loads the URI with a center crop and 2dp rounded corners, or hides the view when the
		 * slot is empty, as in the second slot of an odd last row.
		 */
		private fun bind(photoUri: Uri? = null, photoImageView: ImageView) {
			if (photoUri != null) {
				Glide.with(photoImageView)
						.load(photoUri)
						.transform(
								CenterCrop(),
								RoundedCorners(ViewUtils.dpToPx(photoImageView.context, 2))
						)
						.into(photoImageView)
				photoImageView.visible(true)
			} else
				photoImageView.visible(false)
		}
	}

	/**
	 * Keeps its own copy of the items and picks a holder by each item's class.
	 */
	class Adapter(
			private val inflater: LayoutInflater, private val onPhotoClick: (Int, Int) -> Unit = { _, _ -> },
			private val onSubmitClick: () -> Unit
	) : RecyclerView.Adapter<ViewHolder<in ItemViewModel>>() {

		companion object {
			/**
			 * View type codes; getItemViewType and onCreateViewHolder must map them the same way.
			 */
			const val description = 0
			const val photos = 1
			const val footer = 2
		}

		private val items = mutableListOf<ItemViewModel>()

		// The cast stores each specific holder as a general one. onBindViewHolder is correct only
		// because getItemViewType chose the holder from that same item's class.
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
			description -> DescriptionViewHolder(inflater.inflate(R.layout.item_description, parent, false))
			photos -> PhotoViewHolder(inflater.inflate(R.layout.item_description_photos, parent, false), onPhotoClick)
			footer -> FooterViewHolder(inflater.inflate(R.layout.item_description_footer, parent, false), onSubmitClick)
			else -> unknownOption(viewType)
		} as ViewHolder<ItemViewModel>

		override fun onBindViewHolder(holder: ViewHolder<in ItemViewModel>, position: Int) {
			holder.bind(items[position])
		}

		override fun getItemCount(): Int = items.size

		override fun getItemViewType(position: Int) = when (items[position]) {
			is Description -> description
			is PhotoRow -> photos
			is Footer -> footer
			else -> unknownOption(position)
		}

		// Replaces the whole list and redraws every row, with no diffing.
		fun update(items: List<ItemViewModel>) {
			this.items.clear()
			this.items.addAll(items)
			notifyDataSetChanged()
		}
	}

	class Binding(
			private val feature: TaskFeature,
			private val resources: Resources,
			lifecycleOwner: LifecycleOwner
	) : AndroidBindings<TaskDescriptionFragment>(lifecycleOwner) {

		/**
		 * Two connections: fragment actions flow into the feature, and feature states flow through
		 * the mapper into accept.
		 */
		override fun setup(view: TaskDescriptionFragment) {
			binder.bind(view to feature)
			binder.bind(feature to view using { state: TaskState ->
				when {
					// With no task the list is empty. Once a task is present, branch is asserted
					// non-null as well.
					state.task != null -> {
						val items = mutableListOf<ItemViewModel>()
						val task = state.task!!
						val branch = state.branch!!
						items.add(Description(task, branch))
						// Photos without a local path are dropped before rows are built.
						val photos = state.inspectorPhotos.filter { it.localPath != null }
						if (photos.isNotEmpty()) {
							// Photos are shown two per row
							for (i in 0 until (photos.size + 1) / 2) {
								items.add(PhotoRow(
										photos.getOrNull(i * 2).let { if (it != null) Uri.fromFile(File(it.localPath)) else null },
										photos.getOrNull(i * 2 + 1).let { if (it != null) Uri.fromFile(File(it.localPath)) else null },
										"", i, false))
							}
						}
						// When a task is present the footer always ends the list, even with no
						// photos.
						items.add(Footer(resources.getString(R.string.complete_task), ""))
						items
					}
					else -> emptyList()
				}
			})
		}
	}
}
