/*
 * Shows a rejection form made of a comment field, rows of two photo slots and a submit footer, all
 * driven by a RecheckFeature that onAttach looks up by the recheck id argument. Feature states
 * pass through ViewModelTransformer into a FormViewModel, which accept stores and hands to the
 * adapter, while adapter callbacks send RecheckAction values back to the feature. The adapter is
 * built in onCreateView and attached in onViewCreated, which also starts the binding. Tapping an
 * empty photo slot asks for permissions and launches the camera, and onActivityResult sends the
 * captured image to the feature.
 */
package com.torvelia.xray.recheck.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.recheck.R
import com.torvelia.xray.recheck.di.Args
import com.torvelia.xray.recheck.redux.RecheckAction
import com.torvelia.xray.recheck.redux.RecheckFeature
import com.torvelia.xray.recheck.redux.RecheckState
import com.torvelia.xray.ui.PhotoPagerActivity
import com.torvelia.xray.ui.widget.Adapter
import com.torvelia.xray.ui.widget.Comment
import com.torvelia.xray.ui.widget.Footer
import com.torvelia.xray.ui.widget.ItemViewModel
import com.torvelia.xray.ui.widget.PhotoRow
import com.torvelia.xray.ui.widget.StickyFooterItemDecoration
import com.torvelia.xray.ui.widget.redrawFooterOnKeyboardDismiss
import com.torvelia.xray.util.FileUtils
import com.torvelia.xray.util.rxpermissions3.RxPermissions
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_rejection_form.*

class RejectionFormFragment : Fragment(), Consumer<RejectionFormFragment.FormViewModel> {

    // Holds the permission subscriptions for the current view; it is null outside
    // onViewCreated..onDestroyView, so the ?.add in the photo callback silently drops a request
    // made without a view.
    internal var viewDisposables: CompositeDisposable? = null
    private lateinit var adapter: Adapter
    private lateinit var feature: RecheckFeature
    // Written only by accept; the click callbacks read it to turn a row index into a PhotoRow, so
    // a click before the first state would throw on the uninitialised property.
    private lateinit var lastVm: FormViewModel

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDisposables = CompositeDisposable()

        // The adapter already exists because onCreateView runs before onViewCreated.
        listView.adapter = adapter
        listView.layoutManager = LinearLayoutManager(requireContext())
        listView.addItemDecoration(StickyFooterItemDecoration())

        redrawFooterOnKeyboardDismiss(listView)

        // Bound to viewLifecycleOwner rather than the fragment, so states are delivered to accept
        // under the view's lifecycle.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onDestroyView() {
        viewDisposables?.clear()
        viewDisposables = null
        super.onDestroyView()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_rejection_form, container, false)

        adapter = Adapter(
            inflater = inflater,
            onCommentSubmit = { _, comment ->
                feature.accept(RecheckAction.SetComment(comment))
            },
            onPhotoClick = { groupIndex, itemIndex ->
                val item = lastVm.items[groupIndex] as PhotoRow
                if (item[itemIndex] != null) {
                    // Flattens the photos of every row in order, skipping empty slots, to form the
                    // pager's list.
                    val photos =
                        lastVm.items
                            .filterIsInstance<PhotoRow>()
                            .flatMap {
                                listOfNotNull(it.photo1Uri, it.photo2Uri)
                            }
                    // The start position is globalIndex * 2 + itemIndex, e.g. row 1, second slot
                    // gives 3; this matches the flattened list because the transformer fills rows
                    // in order, leaving empty slots only at the end.
                    val intent: Intent = PhotoPagerActivity.buildIntent(
                        requireContext(),
                        photos,
                        item.globalIndex * 2 + itemIndex
                    )

                    startActivity(intent)
                } else {
                    // Empty slot: ask for camera and storage access; the filter lets the capture
                    // start only when the result is true.
                    viewDisposables?.add(RxPermissions(this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                        .filter { it }
                        .subscribe {
                            // The camera writes to the temp uri; onActivityResult later gets that
                            // uri from FileUtils again instead of reading it from the result
                            // intent.
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                .putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getTempImageUri(requireContext()))
                            startActivityForResult(intent, cameraRequestCode)
                        })
                }
            },
            onDeletePhotoClick = { groupIndex, itemIndex ->
                val item = lastVm.items[groupIndex] as PhotoRow
                feature.accept(RecheckAction.DeletePhotoAnswer(item[itemIndex]!!))
            },
            onProceedClick = {
                feature.accept(RecheckAction.DeclineTask)
            },
            typeToLayout = mapOf(
                Adapter.comment to R.layout.item_rejection_comment,
                Adapter.photos to R.layout.item_rejection_photos,
                Adapter.footer to R.layout.item_rejection_footer,
                Adapter.commentError to R.layout.item_rejection_comment_error,
                Adapter.photosError to R.layout.item_rejection_photos_error
            )
        )

        return view
    }

    // The feature is looked up here so it is set before onCreateView builds callbacks that use it;
    // the !! throws if the fragment was not created with a recheck_id argument, as build does.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        feature = (requireActivity().application as FeatureProvider).getFeature(
            RecheckFeature::class.java,
            Args(requireArguments().getString(recheckIdKey)!!)
        )
        setHasOptionsMenu(true)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes every item already in the menu while this fragment
        // contributes options.
        menu.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful capture from this fragment's camera request is handled; a cancelled
        // capture adds nothing.
        if (requestCode == cameraRequestCode
            && resultCode == Activity.RESULT_OK
        ) {
            val uri = FileUtils.getTempImageUri(requireContext())
            feature.accept(RecheckAction.SetPhotoAnswer(uri))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Called by the binding for each new FormViewModel; lastVm is updated before the list so
    // callbacks see the rows being shown.
    override fun accept(viewModel: FormViewModel) {
        lastVm = viewModel
        (listView.adapter as Adapter).update(viewModel.items)
    }

    class FormViewModel(
        val items: List<ItemViewModel>
    )

    class Binding(
        private val feature: RecheckFeature,
        lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<RejectionFormFragment>(lifecycleOwner) {

        override fun setup(view: RejectionFormFragment) {
            binder.bind(feature to view using ViewModelTransformer(view.resources))
        }
    }

    // Rebuilds the whole item list from each state: comment first, then photo rows, then the
    // footer.
    class ViewModelTransformer(
        private val resources: Resources
    ) : Connector<RecheckState, FormViewModel> {

        override fun invoke(states: ObservableSource<out RecheckState>): ObservableSource<FormViewModel> =
            Observable.wrap(states).map {

                val items = mutableListOf<ItemViewModel>()

                // A missing comment becomes an empty string, and the error flag is on only when
                // formErrors contains CommentMissing.
                val commentVm =
                    Comment(
                        comment = it.newInspectorRejectionComment ?: "",
                        photoRequired = true,
                        questionId = "",
                        displayError = it.formErrors.contains(AnswerError.CommentMissing)
                    )

                items += commentVm

                // Photos are shown two per row, always leaving at least one empty slot
                it.newInspectorRejectionPhotos.let { photos ->
                    var i = 0
                    // The do-while always emits at least one row, and photos.size / 2 + 1 rows in
                    // all: 0 photos gives 1 empty row, 1 gives 1 row with a free slot, 2 gives 2
                    // rows with the second empty, 3 gives 2 rows.
                    do {
                        val photo1Uri = photos.getOrNull(i * 2)
                        val photo2Uri = photos.getOrNull(i * 2 + 1)
                        // Every row gets the same PhotoMissing error flag, and globalIndex is the
                        // row number the photo click handler uses to compute the pager position.
                        val answerGroupVm = PhotoRow(
                            photo1Uri = photo1Uri,
                            photo2Uri = photo2Uri,
                            questionId = "",
                            displayError = it.formErrors.contains(AnswerError.PhotoMissing),
                            globalIndex = i
                        )

                        items += answerGroupVm

                        i++
                    } while (i < photos.size / 2 + 1)
                }

                // The footer is always the last item; its button sends DeclineTask through
                // onProceedClick.
                items += Footer(
                    buttonLabel = resources.getString(R.string.submit),
                    subLabel = ""
                )

                FormViewModel(items)
            }
    }


    companion object {
        private const val recheckIdKey = "recheck_id"

        /**
         * Matched in onActivityResult to recognise the camera result.
         */
        private const val cameraRequestCode = 100

        /**
         * The id goes into the arguments Bundle, which the framework restores with the fragment,
         * so onAttach can read it after recreation.
         */
        fun build(recheckId: String): RejectionFormFragment {
            val fragment = RejectionFormFragment()
            val args = Bundle()
            args.putString(recheckIdKey, recheckId)
            fragment.arguments = args
            return fragment
        }
    }
}
