/*
 * A text view that picks its text size from a list of candidates before measuring. onMeasure tries
 * each size in list order, measures the natural width with an unspecified width spec, and stops at
 * the first size that fits the available width. If none fits, the last size tried stays. It then
 * measures again with the real spec.
 */
package com.torvelia.xray.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collections;
import java.util.List;

public class OptionTextView extends AppCompatTextView {

    /**
     * Sizes are in sp and tried in list order. With 14 as the only entry, the text is always set
     * to 14 sp.
     */
    private final static List<Integer> TEXT_SIZES = Collections.singletonList(14);

    public OptionTextView(Context context) {
        super(context);
    }

    public OptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);

        int unspecifiedWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        for(Integer size : TEXT_SIZES) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

            // An UNSPECIFIED width measures the single-line natural width, so it can be compared
            // with the space the parent offers.
            super.onMeasure(unspecifiedWidthSpec, heightMeasureSpec);

            if(getMeasuredWidth() <= specWidth)
                break;
        }

        // This final pass is needed because the loop left the measured width from the unspecified
        // spec, which could be wider than the parent allows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
