/*
 * A toggleable option pill: a horizontal LinearLayout holding one inflated TextView, whose
 * background and text color follow a private checked flag. State changes go through setCheckedIns,
 * isCheckedIns and toggle. The Checkable methods setChecked and isChecked do nothing, and
 * isChecked always reports false. The two error methods override colors only until the next state
 * change, because updateState replaces both the background and the text color.
 */
package com.torvelia.xray.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvelia.xray.R;

public class OptionButton extends LinearLayout implements Checkable, SelectQuestionButton {

    private boolean checked;

    private TextView textView;

    public OptionButton(Context context) {
        super(context);

        init();
    }

    public OptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public OptionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        final int padding = getResources().getDimensionPixelSize(R.dimen.button_option_padding);
        setPadding(padding, 0, padding, 0);
        setClickable(true);

        textView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.option_button_text, this, false);
        // updateState runs after this line because it sets the color of textView, which must
        // already exist.
        addView(textView);

        updateState();
    }

    private void updateState() {
        if(checked) {
            setBackground(ContextCompat
                    .getDrawable(getContext(), R.drawable.option_button_active_shape));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.drawer_bg));
        } else {
            setBackground(ContextCompat
                    .getDrawable(getContext(), R.drawable.option_button_shape));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
        }
    }

    @Override
    public void setChecked(boolean checked) {}

    /**
     * Marks the child TextView as selected as well, so selector-based resources in
     * option_button_text follow the same state. updateState then clears any error styling.
     */
    @Override
    public void setCheckedIns(boolean checked) {
        this.checked = checked;
        textView.setSelected(checked);
        updateState();
    }

    @Override
    public boolean isChecked() {
        // Always false, whatever setCheckedIns stored. Use isCheckedIns for the real state.
        return false;
    }

    @Override
    public boolean isCheckedIns() {
        return checked;
    }

    /**
     * Unlike setChecked, this Checkable method does flip the state, because it goes through
     * setCheckedIns.
     */
    @Override
    public void toggle() {
        setCheckedIns(!checked);
    }

    /**
     * Sends the label to the inner TextView, since the LinearLayout itself has no text.
     */
    @Override
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * Changes only the text color. The next setCheckedIns or toggle restores the normal colors.
     */
    @Override
    public void setErrorColorText() {
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.error_color));
    }

    /**
     * Changes only the background. The next setCheckedIns or toggle restores the normal shape.
     */
    @Override
    public void setErrorBackground() {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.option_button_error_shape));
    }
}
