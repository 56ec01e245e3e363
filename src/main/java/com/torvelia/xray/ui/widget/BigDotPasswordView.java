/*
 * Shows a row of dots, one for each entered character, up to mDotCount, for PIN-style input. The
 * text is kept inside the view and changed only through addChar, deleteChar and clear, each of
 * which calls invalidate so onDraw repaints. Dot size, spacing, count and an optional drawable
 * come from styled attributes read once in init. onMeasure always requests room for the full dot
 * count, even when fewer characters are entered.
 */
package com.torvelia.xray.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.torvelia.xray.R;

public class BigDotPasswordView extends View {
    private String mText = "";

    private float mDotSize;
    private float mDotInterval;
    private int mDotCount;
    private Drawable mDotDrawable;

    private Paint mPaint;

    public BigDotPasswordView(Context context) {
        super(context);
    }

    public BigDotPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BigDotPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BigDotPasswordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init (Context context, AttributeSet attrs) {
        final TypedArray dotTypeArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.BigDotPasswordView, 0, 0);

        try {
            // getDimension returns pixels, and the fallbacks 10.0f and 4.0f are returned as they
            // are, so the defaults are 10 px and 4 px rather than dp. The dot count defaults to 4.
            mDotSize = dotTypeArray.getDimension(R.styleable.BigDotPasswordView_dotSize, 10.0f);
            mDotInterval = dotTypeArray.getDimension(R.styleable.BigDotPasswordView_dotInterval, 4.0f);
            mDotCount = dotTypeArray.getInteger(R.styleable.BigDotPasswordView_dotCount, 4);
            mDotDrawable = dotTypeArray.getDrawable(R.styleable.BigDotPasswordView_dotDrawable);
        } finally {
            // Recycling happens in finally, so the TypedArray is released even if reading an
            // attribute throws.
            dotTypeArray.recycle();
        }

        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, and the view always asks for exactly this size.
        // For example, size 10, interval 4 and count 4 give 40 + 3 * 4 = 52 px of width and 10 px
        // of height, plus padding.
        float width = mDotSize * mDotCount;
        // The guard keeps a zero count from adding (0 - 1) intervals, which would make the width
        // negative.
        if(mDotCount > 0){
            width += (float) (mDotCount - 1)*mDotInterval;
        }

        // The int casts truncate, so a fractional width such as 52.6 becomes 52.
        setMeasuredDimension(getPaddingLeft() + getPaddingRight() + (int)width,
                getPaddingTop() + getPaddingBottom() + (int)mDotSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = getPaddingLeft(), top = getPaddingTop();
        for(int i = 0; i < mText.length(); i++) {
            // Dot i starts at i * (interval + size) past the left padding. With the defaults, the
            // third dot (i = 2) starts 28 px in. Slots beyond the entered length are left blank.
            int dotLeft = (int) (left + (mDotInterval + mDotSize) * i);
            if (mDotDrawable != null) {
                mDotDrawable.setBounds(dotLeft, top, (int) (dotLeft + mDotSize), (int) (top + mDotSize));
                mDotDrawable.draw(canvas);
            } else {
                // Without the drawable attribute the dot is a black circle.
                canvas.drawOval(dotLeft, top, dotLeft + mDotSize, top + mDotSize, mPaint);
            }
        }
    }

    /**
     * Characters beyond mDotCount are silently dropped. invalidate still runs, which only causes a
     * redundant redraw.
     */
    public void addChar(char character) {
        if(mText.length() < mDotCount) {
            mText += character;
        }

        invalidate();
    }

    /**
     * On empty text this does nothing except redraw.
     */
    public void deleteChar(){
        if(mText.length() > 0)
            mText = mText.substring(0, mText.length() - 1);

        invalidate();
    }

    public void clear() {
        mText = "";
        invalidate();
    }

    /**
     * Returns the raw entered characters, at most mDotCount long.
     */
    public String getText() {
        return mText;
    }

    public int getDotCount() {
        return mDotCount;
    }
}
