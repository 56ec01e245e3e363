/*
 * An autocomplete field that switches its background between an error tint and a state-list tint,
 * and reports a Back press that closes the keyboard through an optional listener. Every
 * constructor calls init, so the normal background is applied whichever inflation path creates the
 * view.
 */
package com.torvelia.xray.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.torvelia.xray.R;
import com.torvelia.xray.util.ViewUtils;

public class AppAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private OnKeyboardCloseListener listener;

    public AppAutoCompleteTextView(Context context) {
        super(context);

        init();
    }

    public AppAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public AppAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setError(false);
    }

    /**
     * This boolean overload does not replace TextView.setError(CharSequence); it only swaps the
     * background and shows no error popup. The error look uses the single color
     * R.color.error_color, and the normal look tints with the R.color.edit_text_background
     * resource through the list helper.
     */
    public void setError(boolean error) {
        ViewUtils.setBackground(this, error ?
                ViewUtils.getTintedDrawable(getContext(), R.drawable.edit_text_background,
                        getResources().getColor(R.color.error_color)) :
                ViewUtils.getTintedDrawableForList(getContext(), R.drawable.edit_text_background,
                        R.color.edit_text_background));
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Reacting only to ACTION_UP makes one Back press notify the listener once rather than on
        // both key down and key up.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {

            if (listener != null) {
                listener.onKeyboardClosed();
            }

        }

        // The event still goes to the superclass, so the keyboard closes as usual; the listener is
        // only told about it and cannot consume the key.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Holds one listener at a time; passing null stops notifications.
     */
    public void setKeyboardCloseListener(OnKeyboardCloseListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardCloseListener {
        void onKeyboardClosed();
    }
}
