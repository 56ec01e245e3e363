/*
 * Shows the questions of one inspection section as a RecyclerView list and sends the user's
 * answers back to the shared InspectionFeature. Each state change goes through
 * ViewModelTransformer, which flattens the section's questions into row models. The rows then
 * reach accept, which hands them to the adapter and keeps them in lastVm. Adapter callbacks look
 * up the tapped row by position in lastVm.items and send the matching InspectionAction to the
 * feature. The order matters: onAttach fetches the feature, onCreateView builds the adapter, and
 * onViewCreated binds. A camera capture records its question in photoQuestionId and reads it back
 * in onActivityResult.
 */
package com.torvelia.xray.inspector.inspection.ui

import android.Manifest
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
import com.torvelia.xray.inspector.inspection.R
import com.torvelia.xray.inspector.inspection.di.Args
import com.torvelia.xray.inspector.inspection.redux.InspectionAction
import com.torvelia.xray.inspector.inspection.redux.InspectionData
import com.torvelia.xray.inspector.inspection.redux.InspectionFeature
import com.torvelia.xray.inspector.inspection.redux.InspectionNews
import com.torvelia.xray.inspector.inspection.redux.InspectionState
import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.model.Question
import com.torvelia.xray.ui.PhotoPagerActivity
import com.torvelia.xray.ui.dialogs.HintDialogFragment
import com.torvelia.xray.ui.widget.Adapter
import com.torvelia.xray.ui.widget.Comment
import com.torvelia.xray.ui.widget.Footer
import com.torvelia.xray.ui.widget.ItemViewModel
import com.torvelia.xray.ui.widget.MultiOption
import com.torvelia.xray.ui.widget.PhotoRow
import com.torvelia.xray.ui.widget.QuestionBottom
import com.torvelia.xray.ui.widget.SingleOption
import com.torvelia.xray.ui.widget.StickyFooterItemDecoration
import com.torvelia.xray.ui.widget.Title
import com.torvelia.xray.ui.widget.redrawFooterOnKeyboardDismiss
import com.torvelia.xray.util.FileUtils
import com.torvelia.xray.util.LogHelper
import com.torvelia.xray.util.rxpermissions3.RxPermissions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_questions.view.*

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * As a Consumer it receives both the list models and the feature's news through the single accept
 * method.
 */
class QuestionsFragment : Fragment(), Consumer<InspectionData> {
    /**
     * Exists only while a view does; the safe-call add in the photo callback quietly skips
     * subscriptions when no view is present.
     */
    private var viewDisposables: CompositeDisposable? = null
    /**
     * The question the pending camera capture belongs to, set when an empty photo slot is tapped
     * and read when the camera returns.
     */
    private var photoQuestionId: String? = null
    /**
     * Adapter positions index into these items, so it must be the same list last passed to the
     * adapter; reading it before the first ListViewModel arrives throws.
     */
    private lateinit var lastVm: ListViewModel
    private lateinit var adapter: Adapter
    private lateinit var feature: InspectionFeature

    /**
     * Implements InspectionData so that it travels through accept together with the news events.
     */
    class ListViewModel(
        val inspectionId: String,
        val items: List<ItemViewModel>
    ) : InspectionData

    class ViewModelTransformer(
        private val sectionId: String,
        private val resources: Resources
    ) : Connector<InspectionState, ListViewModel> {
        /**
         * The 30 ms debounce collapses bursts of state changes into one list rebuild, and the
         * filter guarantees that the inspection is non-null for the !! further down.
         */
        override fun invoke(states: ObservableSource<out InspectionState>): ObservableSource<ListViewModel> {
            return Observable.wrap(states)
                .debounce(30, TimeUnit.MILLISECONDS)
                .filter { it.inspection != null }
                .map { state ->
                    LogHelper.d("DEDIT", state.toString())
                    // For each question it adds a Title, its options, an optional Comment, photo
                    // rows and a QuestionBottom, then one Footer for the section; a section with
                    // no questions entry yields an empty list with no footer.
                    val items: MutableList<ItemViewModel> = ArrayList<ItemViewModel>()
                    state.questionsBySectionId[sectionId]?.let { questions ->
                        questions.forEach { q: Question ->
                            val questionItems = ArrayList<ItemViewModel>().apply {
                                this.add(Title(q))
                                // A single-choice question with 5 options steps through indices 0,
                                // 2 and 4, giving three rows whose last row has a null second
                                // option and an unchecked right side.
                                when {
                                    // Every MultiOption of a question carries the same
                                    // SelectMissing flag, so all of its options show the error
                                    // together.
                                    q.isMultiSelect -> this.addAll(state.optionsByQuestionId[q.id]?.map {
                                        MultiOption(it,
                                            state.checkedOptions.contains(it.id),
                                            (state.answerErrorsByQuestionId[q.id]?.contains(AnswerError.SelectMissing)
                                                ?: false))
                                    }
                                        ?: emptyList())
                                    // Single-choice options are laid out two per row
                                    else -> this.addAll(state.optionsByQuestionId[q.id]
                                        ?.let { opt ->
                                            (opt.indices step 2).map { index ->
                                                SingleOption(opt[index],
                                                    state.checkedOptions.contains(opt[index].id),
                                                    opt.getOrNull(index + 1),
                                                    opt.getOrNull(index + 1)
                                                        ?.let { state.checkedOptions.contains(it.id) }
                                                        ?: false,
                                                    (state.answerErrorsByQuestionId[q.id]?.contains(AnswerError.SelectMissing)
                                                        ?: false))
                                            }
                                        }
                                        ?: emptyList())
                                }
                                // requiresComment is nullable, and only an explicit true adds the
                                // comment row.
                                if (q.requiresComment == true) {
                                    this.add(Comment(state.inputCommentsByQuestionIds[q.id] ?: "",
                                        q.requiresPhoto ?: false,
                                        q.id,
                                        (state.answerErrorsByQuestionId[q.id]?.contains(AnswerError.CommentMissing)
                                            ?: false)))
                                }
                                if (q.requiresPhoto == true) {
                                    // Two photos per row, always leaving room for one more
                                    val photos = state.photosByQuestionIds[q.id] ?: emptyList()
                                    // The range is inclusive, so 0 photos give one empty row, 2
                                    // photos give a full row plus an empty one, and 3 photos give
                                    // two rows with the last slot empty.
                                    for (index in 0..(photos.size / 2)) {
                                        val photo1 = photos.getOrNull(index * 2)?.let { Uri.fromFile(File(it.localPath)) }
                                        val photo2 =
                                            photos.getOrNull((index * 2) + 1)?.let { Uri.fromFile(File(it.localPath)) }
                                        // The row index is kept as globalIndex so that a tap can
                                        // be turned back into a position in the question's photo
                                        // list.
                                        this.add(PhotoRow(photo1,
                                            photo2,
                                            q.id,
                                            index,
                                            (state.answerErrorsByQuestionId[q.id]?.contains(AnswerError.PhotoMissing) ?: false)))
                                    }
                                }
                                this.add(QuestionBottom)
                            }
                            items.addAll(questionItems)
                        }
                        // The last section gets the finish label, and every other section gets the
                        // continue label.
                        val footerTitle = if (state.sections.last()?.id == sectionId) {
                            resources.getString(R.string.finish)
                        } else {
                            resources.getString(R.string.dialog_continue)
                        }
                        // Throws if sectionId is not among the state's sections, so the fragment
                        // must be built with an id of an existing section.
                        val section = state.sections.first { it.id == sectionId }
                        val sectionIndex = state.sections.indexOfFirst { it.id == sectionId }
                        // A zero-based index of 1 in 4 sections produces the numbers 2 and 4 next
                        // to the section name.
                        val footerSubtitle = resources.getString(R.string.footer_info, section.name,
                            sectionIndex + 1, state.sections.size)
                        items.add(Footer(footerTitle, footerSubtitle))
                    }
                    // States before the inspection has loaded were filtered out above.
                    ListViewModel(
                        inspectionId = state.inspection!!.id,
                        items = items
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Argument keys and the request code used to match the camera result.
     */
    companion object {
        private const val sectionIdKey = "section"
        const val inspectionIdKey = "inspection"
        private const val cameraRequestCode = 100

        /**
         * The ids go into arguments, where onAttach reads the inspection id and onViewCreated
         * reads the section id.
         */
        fun build(inspectionId: String, sectionId: String): QuestionsFragment {
            return QuestionsFragment().also {
                it.arguments = Bundle().apply {
                    this.putString(inspectionIdKey, inspectionId)
                    this.putString(sectionIdKey, sectionId)
                }
            }
        }
    }

    /**
     * Ties the feature to the fragment for the lifecycle of the given owner, which is the view
     * lifecycle here.
     */
    class Binding(
        private val feature: InspectionFeature,
        private val resources: Resources,
        sectionId: String,
        lifecycleOwner: LifecycleOwner
    ) :
        AndroidBindings<QuestionsFragment>(lifecycleOwner) {
        private val viewModelTransformer = ViewModelTransformer(sectionId, resources)

        override fun setup(view: QuestionsFragment) {
            // States reach accept only after the transformer turns them into ListViewModel.
            binder.bind((feature to view) using viewModelTransformer)
            // News goes straight to accept without transformation.
            binder.bind(feature.news to view)
        }
    }

    /**
     * Any data other than a list model or a scroll request is ignored.
     */
    override fun accept(data: InspectionData) {
        when (data) {
            is ListViewModel -> {
                lastVm = data
                (view!!.listView.adapter as Adapter).update(data.items)
            }
            is InspectionNews.ScrollToQuestion -> {
                val listview = view!!.listView
                // Scrolls to the Title row of the requested question, which is the first row of
                // that question's block.
                val index = lastVm.items.indexOfFirst { it is Title && it.question.id == data.questionId }
                listview.scrollToPosition(index)
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDisposables = CompositeDisposable()
        // The adapter was created in onCreateView, which runs before this method.
        requireView().listView.adapter = adapter
        requireView().listView.layoutManager = LinearLayoutManager(requireContext())
        requireView().listView.addItemDecoration(StickyFooterItemDecoration())
        // Sets up the list so that the sticky footer is redrawn after the keyboard is dismissed.
        redrawFooterOnKeyboardDismiss(requireView().listView)
        // The section argument must have been set through build(), or the !! throws.
        Binding(feature, resources, requireArguments().getString(sectionIdKey)!!, viewLifecycleOwner).setup(this)
    }

    override fun onDestroyView() {
        // Clearing disposes any permission request still pending, so its subscriber cannot start
        // the camera after the view is gone.
        viewDisposables?.clear()
        viewDisposables = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_questions, container, false)
        // The callbacks follow the adapter's order: hint, single option, multi option, comment,
        // photo tap, photo delete and submit. Each one casts the row at the given position to the
        // type it expects.
        adapter = Adapter(inflater,
            { position ->
                val question = (lastVm.items[position] as Title).question
                // The hint dialog opens only when there is hint text or at least one hint image.
                if (!(question.hint.isNullOrBlank() && question.hintImageUrls.isNullOrEmpty())) {
                    HintDialogFragment.build(question.hint, question.hintImageUrls.orEmpty().map { Uri.parse(it) })
                        .show(childFragmentManager, "image_hint")
                }
            },
            { position, which ->
                when (which) {
                    // which 0 answers with the left option of the row, and which 1 with the right
                    // one.
                    0 -> this.feature.accept(InspectionAction.SetSingleOptionAnswer(
                        (lastVm.items[position] as SingleOption).option1.id))
                    1 -> this.feature.accept(InspectionAction.SetSingleOptionAnswer(
                        (lastVm.items[position] as SingleOption).option2!!.id))
                    else -> throw IllegalArgumentException("unknown option")
                }
            },
            { position, isChecked ->
                feature.accept(InspectionAction.SetMultiOptionAnswer(
                    (lastVm.items[position] as MultiOption).option.id, isChecked))
            },
            { position, comment ->
                feature.accept(InspectionAction.SetAnswerComment(
                    (lastVm.items[position] as Comment).questionId, comment))
            },
            { position, index ->
                val photoRow = lastVm.items[position] as PhotoRow
                // An empty slot starts a camera capture, and a filled slot opens the photo viewer.
                when (photoRow.get(index)) {
                    null -> {
                        // Recorded before the permission request, because the result comes back
                        // asynchronously in onActivityResult.
                        photoQuestionId = photoRow.questionId
                        // The camera starts only when both permissions are granted. The photo is
                        // written to the temp URI, which onActivityResult later reads back.
                        viewDisposables?.add(RxPermissions(this)
                            .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .filter { it }
                            .subscribe {
                                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                    .putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getTempImageUri(requireContext())),
                                    cameraRequestCode)
                            })
                    }
                    else -> startActivity(PhotoPagerActivity.buildIntent(requireContext(),
                        lastVm.items
                            .filterIsInstance<PhotoRow>()
                            .filter { it.questionId == photoRow.questionId }
                            .flatMap { listOfNotNull(it.photo1Uri, it.photo2Uri) },
                        photoRow.globalIndex * 2 + index))
                }
            },
            { position, index -> this.feature.accept(InspectionAction.DeletePhotoAnswer(
                (lastVm.items[position] as PhotoRow).questionId,
                (lastVm.items[position] as PhotoRow).get(index)!!)) },
            { this.feature.accept(InspectionAction.SubmitAnswers) })
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must implement FeatureProvider. The feature is looked up by the
        // inspection id from the arguments.
        feature = (requireActivity().application as FeatureProvider).getFeature(InspectionFeature::class.java, Args(requireArguments().getString(inspectionIdKey)!!))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only a successful capture with the camera request code is handled. The image comes
            // from the same temp URI that was passed as EXTRA_OUTPUT.
            requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK -> {
                // The answer is sent only when a question was recorded for the capture.
                photoQuestionId?.let { questionId ->
                    this.feature.accept(InspectionAction.SetPhotoAnswer(questionId, FileUtils.getTempImageUri(requireContext())))
                }
            }
            else -> {
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
