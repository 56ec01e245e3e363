/*
 * Shows a task-completion form in a RecyclerView: a comment field, rows of photos and a submit
 * footer. In onAttach it gets the TaskFeature for the task id from the application, and in
 * onCreateView it builds the Adapter. In onViewCreated it binds the feature's states through
 * ViewModelTransformer into accept, which keeps the latest FormViewModel and hands its items to
 * the adapter. Adapter callbacks send user input back to the feature as TaskAction values, and an
 * empty photo slot starts a permission request and a camera capture whose result returns through
 * onActivityResult.
 */
package com.torvelia.xray.executor.task.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.executor.task.R
import com.torvelia.xray.executor.task.di.Args
import com.torvelia.xray.executor.task.redux.TaskAction
import com.torvelia.xray.executor.task.redux.TaskFeature
import com.torvelia.xray.executor.task.redux.TaskState
import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.ui.PhotoPagerActivity
import com.torvelia.xray.ui.widget.Adapter
import com.torvelia.xray.ui.widget.Comment
import com.torvelia.xray.ui.widget.Footer
import com.torvelia.xray.ui.widget.ItemViewModel
import com.torvelia.xray.ui.widget.PhotoRow
import com.torvelia.xray.ui.widget.StickyFooterItemDecoration
import com.torvelia.xray.util.FileUtils
import com.torvelia.xray.util.rxpermissions3.RxPermissions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_task_execution.*

import java.io.File

/**
 * Implements Consumer so that the binder can deliver each FormViewModel built from feature state
 * straight to accept.
 */
class TaskExecutionFragment : Fragment(), Consumer<TaskExecutionFragment.FormViewModel> {

    companion object {
        /**
         * Lets onActivityResult tell the camera capture apart from other results.
         */
        private const val cameraRequestCode = 100
        private const val taskIdKey = "task_id"

        /**
         * The task id is stored in the arguments because onAttach reads it back with !!, so a
         * fragment created without build throws there.
         */
        fun build(taskId: String): TaskExecutionFragment =
                TaskExecutionFragment()
                        .apply {
                            arguments = Bundle()
                                    .apply { putString(taskIdKey, taskId) }
                        }
    }

    /**
     * The items are in display order, comment first, then photo rows, then the footer, and the
     * adapter callbacks look rows up by their index in this list.
     */
    class FormViewModel(val items: List<ItemViewModel>)

    private lateinit var feature: TaskFeature
    /**
     * Exists only between onViewCreated and onDestroyView, so a permission request started while
     * there is no view is never added and never runs.
     */
    private var viewDisposables: CompositeDisposable? = null

    private lateinit var adapter: Adapter
    /**
     * Set by accept and read by the click callbacks, so a click before the first state arrives
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var lastVm: FormViewModel

    override fun accept(viewModel: FormViewModel) {
        lastVm = viewModel
        (listView.adapter as Adapter).update(viewModel.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDisposables = CompositeDisposable()

        // The adapter comes from onCreateView, which always runs before this method.
        listView.adapter = adapter
        listView.layoutManager = LinearLayoutManager(requireContext())
        listView.addItemDecoration(StickyFooterItemDecoration())

        // The binding follows viewLifecycleOwner, so the state stream follows the view's
        // lifecycle, not the fragment's.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onDestroyView() {
        viewDisposables?.clear()
        viewDisposables = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = inflater.inflate(R.layout.fragment_task_execution, container, false)

        // The callbacks take a row index into lastVm.items and a photo slot index of 0 or 1 within
        // that row.
        adapter = Adapter(
                inflater = inflater,
                onCommentSubmit = { _, s -> feature.accept(TaskAction.SetComment(s)) },
                onPhotoClick = { index, photoIndex ->
                    val item = lastVm.items[index] as PhotoRow
                    val photoUri = item.get(photoIndex)

                    if (photoUri != null) {
                        // The pager gets every non-null photo URI flattened in row order. Photos
                        // fill the slots in sequence, so only the last row can have an empty slot,
                        // and globalIndex * 2 + photoIndex is the photo's position in that list.
                        // For example, row 1, slot 1 gives position 3.
                        startActivity(
                                PhotoPagerActivity.buildIntent(
                                        context = requireContext(),
                                        photoUris = lastVm.items
                                                .mapNotNull { (it as? PhotoRow)?.run { listOfNotNull(photo1Uri, photo2Uri) } }
                                                .flatten(),
                                        photoIndex = item.globalIndex * 2 + photoIndex
                                )
                        )
                    } else {
                        // An empty slot means "add a photo". The filter lets the capture start
                        // only when both permissions are granted, and the capture writes its image
                        // to the temp URI.
                        viewDisposables?.add(RxPermissions(this)
                                .request(CAMERA, WRITE_EXTERNAL_STORAGE)
                                .filter { it }
                                .subscribe {
                                    startActivityForResult(
                                            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                                    .putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getTempImageUri(requireContext())),
                                            cameraRequestCode
                                    )
                                })
                    }
                },
                onDeletePhotoClick = { index, photoIndex ->
                    val item = lastVm.items[index] as PhotoRow
                    val photoUri = item.get(photoIndex)
                    feature.accept(TaskAction.DeletePhotoAnswer(photoUri!!))
                },
                onProceedClick = { feature.accept(TaskAction.Finish) },
                typeToLayout = mapOf(
                        Adapter.comment to R.layout.item_completion_comment,
                        Adapter.photos to R.layout.item_completion_photos,
                        Adapter.footer to R.layout.item_completion_footer,
                        Adapter.commentError to R.layout.item_completion_comment_error,
                        Adapter.photosError to R.layout.item_completion_photos_error
                )
        )

        return result
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This runs in onAttach so that the feature exists before the adapter callbacks and the
        // binding use it.
        feature = (requireActivity().application as FeatureProvider)
                .getFeature(
                        TaskFeature::class.java,
                        Args(requireArguments().getString(taskIdKey)!!)
                )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The photo is fetched with the same call that supplied EXTRA_OUTPUT instead of being read
        // from data. A cancelled capture sends nothing to the feature.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            val photoUri = FileUtils.getTempImageUri(requireContext())
            feature.accept(TaskAction.SetPhotoAnswer(photoUri))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    class Binding(
            private val feature: TaskFeature,
            lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<TaskExecutionFragment>(lifecycleOwner) {
        /**
         * Connects the feature's state stream to the fragment's accept through the transformer.
         */
        override fun setup(view: TaskExecutionFragment) {
            binder.bind(
                    feature to view using ViewModelTransformer(resources = view.resources)
            )
        }

    }

    class ViewModelTransformer(
            private val resources: Resources
    ) : Connector<TaskState, FormViewModel> {
        /**
         * Each state becomes a new view model. There are answers.size / 2 + 1 photo rows: 0 photos
         * give one empty row, 3 give rows (0,1) and (2, empty), and 4 give two full rows plus one
         * fully empty row. Every photo row shows the error when PhotoMissing is in formErrors.
         */
        override fun invoke(states: ObservableSource<out TaskState>): ObservableSource<FormViewModel> =
                Observable.wrap(states).map { state ->
                    val commentVm = Comment(
                            comment = state.executorComment.orEmpty(),
                            photoRequired = true,
                            questionId = "",
                            displayError = AnswerError.CommentMissing in state.formErrors
                    )

                    // Two photos per row, plus room for a free slot to add a new photo
                    val photoVms = state.executorPhotos
                            .let { answers ->
                                (0 until answers.size / 2 + 1).map { rowIndex ->
                                    PhotoRow(
                                            photo1Uri = answers.getOrNull(rowIndex * 2)?.localPath?.run(::File)?.run(Uri::fromFile),
                                            photo2Uri = answers.getOrNull(rowIndex * 2 + 1)?.localPath?.run(::File)?.run(Uri::fromFile),
                                            questionId = "",
                                            globalIndex = rowIndex,
                                            displayError = AnswerError.PhotoMissing in state.formErrors
                                    )
                                }
                            }

                    // Takes the label from resources on each state, which is why the transformer
                    // holds Resources.
                    val buttonVm = Footer(buttonLabel = resources.getString(R.string.submit), subLabel = "")

                    // The order added here fixes the indices that the adapter callbacks use
                    // against lastVm.items, so reordering it moves every photo row index.
                    FormViewModel(ArrayList<ItemViewModel>()
                            .apply {
                                add(commentVm)
                                addAll(photoVms)
                                add(buttonVm)
                            })
                }
    }
}
