/*
 * Binds an editable comment row and wires its EditText's Done action and focus changes to the
 * callbacks passed in. Every callback reads adapterPosition when the event fires, so a reused
 * holder reports the row it currently shows. bind fills the text and the photo icon from a
 * Comment.
 */
package com.torvelia.xray.ui.widget

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import com.torvelia.xray.R
import com.torvelia.xray.util.showKeyboard
import com.torvelia.xray.util.visible

class CommentViewHolder(
    itemView: View,
    onCommentSubmit: (position: Int, text: String) -> Unit,
    setLastFocusedEdit: (position: Int, commentEditText: EditText) -> Unit,
    submitCommentOnFocusLoss: () -> Unit
) : ViewHolder<Comment>(itemView) {

    private val photoIconView : ImageView  = itemView.findViewById(R.id.photoIconView)
    internal val commentEditText : EditText = itemView.findViewById(R.id.commentEditText)

    init {

        commentEditText.apply {

            // Only IME_ACTION_DONE is consumed: showKeyboard is called with false, then the
            // current text is submitted and true is returned. Any other action returns false and
            // is left to the default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    showKeyboard(this, false)
                    onCommentSubmit(adapterPosition, text.toString())
                    true
                } else {
                    false
                }
            }

            // Gaining focus records this row and this field through setLastFocusedEdit. Losing
            // focus calls submitCommentOnFocusLoss, which gets no position or text from here.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setLastFocusedEdit(adapterPosition, this)
                } else {
                    submitCommentOnFocusLoss()
                }
            }
        }
    }

    override fun bind(vm: Comment) {
        photoIconView.visible(vm.photoRequired)
        commentEditText.setText(vm.comment)
    }
}
