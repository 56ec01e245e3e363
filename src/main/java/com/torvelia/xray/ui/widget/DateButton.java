/*
 * A clickable text view that borrows the edit-field background, swapping between a primary-color
 * error tint and a state-list tint. Every constructor calls init, so each instance is clickable
 * and starts without the error look.
 */
package com.torvelia.xray.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvelia.xray.R;
import com.torvelia.xray.util.ViewUtils;

public class DateButton extends AppCompatTextView {
    public DateButton(Context context) {
        super(context);

        init();
    }

    public DateButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Being clickable makes the view take clicks and show pressed state even though it is a
        // plain text view.
        setClickable(true);
        setError(false);
    }

    /**
     * The error look tints with R.color.primary. The normal look uses the
     * R.color.edit_text_background list tint.
     */
    public void setError(boolean error) {
        ViewUtils.setBackground(this, error ?
                ViewUtils.getTintedDrawable(getContext(), R.drawable.edit_text_background,
                        getResources().getColor(R.color.primary)) :
                ViewUtils.getTintedDrawableForList(getContext(), R.drawable.edit_text_background,
                        R.color.edit_text_background));
    }
}
