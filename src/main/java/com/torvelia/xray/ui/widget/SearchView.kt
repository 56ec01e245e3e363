/*
 * A collapsible search bar that inflates its own layout and reports what the user does as Action
 * values on one shared subject. The text watcher, the back control and the open control each push
 * onto that subject, and textChanges and viewState are filtered views of it. The bar starts
 * collapsed, with only the open control visible, and takes its hint from a styled attribute.
 */
package com.torvelia.xray.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.torvelia.xray.R
import com.torvelia.xray.util.showKeyboard
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.view_search.view.*

class SearchView : LinearLayout {

    // A PublishSubject replays nothing, so subscribers only receive actions emitted after they
    // subscribe.
    val actions: PublishSubject<Action> = PublishSubject.create()
    // Clearing the field from the close or back control also passes through the watcher, so an
    // empty string is emitted here.
    val textChanges = actions
        .filter { it is Action.TextChange }
        .map { (it as Action.TextChange).text }
    // A search click opens the search field, a back click closes it
    val viewState = actions
        .filter { it is Action.BackClick || it is Action.SearchClick }
        .map { Action.ViewState(it is Action.SearchClick) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    // All three constructors call this, and the listeners are attached only after inflation
    // because the view references point at the inflated children.
    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_search, this)
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { actions.onNext(Action.TextChange(it.toString())) }
            }
        })
        closeImageView.setOnClickListener { searchEditText.setText("") }
        backImageView.setOnClickListener {
            // The text is cleared before BackClick is pushed, so subscribers receive the empty
            // TextChange first and the close state second.
            searchEditText.setText("")
            searchEditText.clearFocus()
            searchEditText.showKeyboard(false)
            expandedSearchContainer.visibility = View.GONE
            openSearchView.visibility = View.VISIBLE
            actions.onNext(Action.BackClick)
        }
        openSearchView.setOnClickListener {
            expandedSearchContainer.visibility = View.VISIBLE
            openSearchView.visibility = View.GONE
            searchEditText.requestFocus()
            // Posting this runs the keyboard request after this click handler returns, once the
            // field has been shown and focused.
            searchEditText.post { searchEditText.showKeyboard(true) }
            actions.onNext(Action.SearchClick)
        }
        expandedSearchContainer.visibility = View.GONE
        openSearchView.visibility = View.VISIBLE

        // If the hint attribute is unset, getString returns null and the field has no hint; the
        // array is recycled after the apply block reads it.
        context.obtainStyledAttributes(attrs, R.styleable.SearchView).apply {
            searchEditText.hint = getString(R.styleable.SearchView_hint)
        }.recycle()
    }

    // ViewState is produced only by the viewState mapping and is never pushed onto actions by this
    // view.
    sealed class Action {
        data class ViewState(val open: Boolean) : Action()
        object SearchClick : Action()
        object BackClick : Action()
        data class TextChange(val text: String) : Action()
    }

}
