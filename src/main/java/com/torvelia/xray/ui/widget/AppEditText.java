/*
 * An edit field whose background switches between a tinted error look and a state-list tint. Every
 * constructor calls init, so the normal look is applied whichever constructor creates the view.
 */
package com.torvelia.xray.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.torvelia.xray.R;
import com.torvelia.xray.util.ViewUtils;

public class AppEditText extends AppCompatEditText {

    public AppEditText(Context context) {
        super(context);

        init();
    }

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public AppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setError(false);
    }

    /**
     * The error look tints with R.color.primary rather than an error color. The normal look uses
     * the R.color.edit_text_background list tint.
     */
    public void setError(boolean error) {
        ViewUtils.setBackground(this, error ?
            ViewUtils.getTintedDrawable(getContext(), R.drawable.edit_text_background,
                    getResources().getColor(R.color.primary)) :
            ViewUtils.getTintedDrawableForList(getContext(), R.drawable.edit_text_background,
                    R.color.edit_text_background));
    }
}
