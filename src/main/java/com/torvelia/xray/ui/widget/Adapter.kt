/*
 * Backs a questionnaire-style RecyclerView. Each ItemViewModel is mapped to an integer view type,
 * and that type is mapped through typeToLayout to a layout and a matching ViewHolder subclass. The
 * error variants are chosen whenever the row's displayError is true. The option, photo,
 * delete-photo and proceed callbacks first resubmit the text of the last focused comment field
 * through onCommentSubmit, and only then call the caller's callback. The hint callback does not do
 * this. Comment EditTexts are remembered per bound position, so that text can be read back later.
 */
package com.torvelia.xray.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torvelia.xray.R

/**
 * Every callback defaults to a no-op, so callers pass only the ones they need. typeToLayout must
 * hold every type that getItemViewType can return, or the !! lookups in onCreateViewHolder throw.
 */
class Adapter(
    private val inflater: LayoutInflater,
    private val onHintClick: (position: Int) -> Unit = {},
    private val onSingleOptionCheck: (position: Int, optionIndex: Int) -> Unit = { _, _ -> },
    private val onMultiOptionCheck: (position: Int, isChecked: Boolean) -> Unit = { _, _ -> },
    private val onCommentSubmit: (position: Int, comment: String) -> Unit = { _, _ -> },
    private val onPhotoClick: (position: Int, index: Int) -> Unit = { _, _ -> },
    private val onDeletePhotoClick: (position: Int, index: Int) -> Unit = { _, _ -> },
    private val onProceedClick: () -> Unit = {},
    private val typeToLayout: Map<Int, Int> = mapOf(
        title to R.layout.item_question_title,
        singleOption to R.layout.item_single_options,
        multiOption to R.layout.item_multi_option,
        comment to R.layout.item_comment,
        photos to R.layout.item_photos,
        questionBottom to R.layout.item_card_bottom,
        footer to R.layout.item_footer,
        singleOptionError to R.layout.item_single_options_error,
        multiOptionError to R.layout.item_multi_option_error,
        commentError to R.layout.item_comment_error,
        photosError to R.layout.item_photos_error
    )
) : RecyclerView.Adapter<ViewHolder<ItemViewModel>>() {
    // The adapter's own copy of the rows, which is replaced only by update.
    private val items: MutableList<ItemViewModel> = mutableListOf()
    // Set when a comment field reports focus, so each later interaction resubmits that field's
    // current text; cleared when that field's holder is recycled to show another row.
    private var lastFocusedPositionAndEdit: Pair<Int, EditText>? = null
    // Filled in onBindViewHolder. submitCommentOnFocusLoss reads the text from here by the focused
    // position, not from the EditText stored in the pair.
    private val editsByPosition = mutableMapOf<Int, EditText>()

    // Replaces the whole list and rebinds every row through notifyDataSetChanged, with no diffing.
    fun update(items: List<ItemViewModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ItemViewModel> = when (viewType) {
        title -> {
            val view = inflater.inflate(typeToLayout[viewType]!!, parent, false)
            TitleViewHolder(view, onHintClick) as ViewHolder<ItemViewModel>
        }
        singleOption, singleOptionError -> {
            val view = inflater.inflate(typeToLayout[viewType]!!, parent, false)
            // Each wrapper flushes the pending comment first, so the comment's text is submitted
            // before the new answer.
            SingleOptionViewHolder(view, { position, optionIndex ->
                submitCommentOnFocusLoss()
                onSingleOptionCheck(position, optionIndex)
            }) as ViewHolder<ItemViewModel>
        }
        multiOption, multiOptionError -> {
            val view = inflater.inflate(typeToLayout[viewType]!!, parent, false)
            MultiOptionViewHolder(view, { position, isChecked ->
                submitCommentOnFocusLoss()
                onMultiOptionCheck(position, isChecked)
            }) as ViewHolder<ItemViewModel>
        }
        comment, commentError -> {
            val view = inflater.inflate(typeToLayout[viewType]!!, parent, false)
            // The focus callback records which field to flush later. The third callback flushes
            // whichever comment field was focused before.
            CommentViewHolder(view,
                onCommentSubmit,
                { position, editText -> lastFocusedPositionAndEdit = Pair(position, editText) },
                {submitCommentOnFocusLoss()}
            ) as ViewHolder<ItemViewModel>
        }
        photos, photosError -> {
            val view = inflater.inflate(typeToLayout[viewType]!!, parent, false)
            PhotoViewHolder(view, { position, index ->
                submitCommentOnFocusLoss()
                onPhotoClick(position, index)
            }, { position, index ->
                submitCommentOnFocusLoss()
                onDeletePhotoClick(position, index)
            }) as ViewHolder<ItemViewModel>
        }
        questionBottom -> {
            val view = inflater.inflate(typeToLayout[viewType]!!, parent, false)
            QuestionBottomViewHolder(view) as ViewHolder<ItemViewModel>
        }
        footer -> {
            val view = inflater.inflate(typeToLayout[viewType]!!, parent, false)
            FooterViewHolder(view, {
                submitCommentOnFocusLoss()
                onProceedClick()
            }) as ViewHolder<ItemViewModel>
        }
        else -> throw IllegalArgumentException("unknown option")
    }

    // Submits the text of the last focused comment field before another interaction is handled.
    private fun submitCommentOnFocusLoss() {
        lastFocusedPositionAndEdit?.let {
            // Example: the comment at position 3 was focused, then an option at position 5 is
            // tapped. onCommentSubmit(3, text at position 3) runs, then onSingleOptionCheck(5, i).
            onCommentSubmit(it.first, editsByPosition[it.first]!!.text.toString())
        }
    }

    override fun getItemCount() = items.size

    override fun onViewRecycled(holder: ViewHolder<ItemViewModel>) {
        // Identity comparison. The focus is cleared only when the recycled holder's own EditText
        // is the focused one.
        if ((holder as? CommentViewHolder)?.commentEditText === lastFocusedPositionAndEdit?.second) {
            lastFocusedPositionAndEdit = null
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<ItemViewModel>, position: Int) {
        (holder as? CommentViewHolder)?.let {
            // Recorded before bind, so a later flush can find the field bound at this position.
            editsByPosition[position] = it.commentEditText
        }
        holder.bind(items[position])
    }

    // Example: a Comment with displayError true gives 9, which typeToLayout turns into
    // item_comment_error.
    override fun getItemViewType(position: Int): Int = with(items[position]){
        when {
            this is Title -> title
            this is SingleOption -> if (!displayError) Adapter.singleOption else Adapter.singleOptionError
            this is MultiOption -> if (!displayError) Adapter.multiOption else Adapter.multiOptionError
            this is Comment -> if (!displayError) Adapter.comment else Adapter.commentError
            this is PhotoRow -> if (!displayError) Adapter.photos else Adapter.photosError
            // Matched by equality rather than by type.
            this == QuestionBottom -> questionBottom
            this is Footer -> footer
            else -> throw IllegalArgumentException("unknown option")
        }
    }

    // These are the view types, and also the keys into typeToLayout. 7 to 10 are the error
    // variants.
    companion object {
        const val title = 0
        const val singleOption = 1
        const val multiOption = 2
        const val comment = 3
        const val photos = 4
        const val questionBottom = 5
        const val footer = 6
        const val singleOptionError = 7
        const val multiOptionError = 8
        const val commentError = 9
        const val photosError = 10
    }
}
