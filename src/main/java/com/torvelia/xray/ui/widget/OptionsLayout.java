/*
 * Arranges children in a two-column grid of equal-width cells. onMeasure takes the full offered
 * width, forces every child to exactly half of the space left after padding and the horizontal
 * gap, and uses the first child's layout height for all of them. onLayout then places children
 * left, right, left, right, row by row. Spacing comes from dimension resources read once in init.
 */
package com.torvelia.xray.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.torvelia.xray.R;

public class OptionsLayout extends ViewGroup {

    private int horizontalSpacing;
    private int verticalSpacing;

    public OptionsLayout(Context context) {
        super(context);

        init();
    }

    public OptionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public OptionsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public OptionsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init() {
        horizontalSpacing = getResources()
                .getDimensionPixelSize(R.dimen.options_horizontal_margin);
        verticalSpacing = getResources()
                .getDimensionPixelSize(R.dimen.options_vertical_margin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children the layout takes no space at all, padding included.
        if(getChildCount() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        // The size is used whatever the spec mode, so under an UNSPECIFIED spec it may be 0 and
        // the cells would get no width.
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Example: width 720, padding 16 on each side and a gap of 24 give (720 - 32 - 24) / 2 =
        // 332 px for each cell. Integer division drops an odd remainder pixel.
        int childWidth = (specWidth - getPaddingLeft() - getPaddingRight()
                - horizontalSpacing) / 2;
        // The first child's LayoutParams.height must be a concrete pixel size. MATCH_PARENT or
        // WRAP_CONTENT are negative constants and are not meaningful as an exact size here.
        int childHeight = getChildAt(0).getLayoutParams().height;

        int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);

        for(int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }

        // Rows round up. Five children make (5 + 1) / 2 = 3 rows, so the height is 3 cell heights
        // + 2 vertical gaps + top and bottom padding.
        int rows = (getChildCount() + 1) / 2;
        int height = childHeight * rows + (rows - 1) * verticalSpacing
                + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(specWidth, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount() == 0)
            return;

        // The cell width is worked out again from the laid-out width with the same formula as
        // onMeasure, so the two agree when the final width equals the measured spec size.
        final int childWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - horizontalSpacing) / 2;
        int left = getPaddingLeft(), top = getPaddingTop();
        // Every row uses the first child's measured height, which onMeasure forced to be the same
        // for all children.
        int childHeight = getChildAt(0).getMeasuredHeight();

        for(int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(left, top, left + childWidth, top + childHeight);

            // A cell starting at the left padding is in the left column, so the next cell goes to
            // the right column. After a right cell the position wraps to a new row. An odd count
            // leaves the last row with only a left cell.
            if(left == getPaddingLeft()) {
                left = getPaddingLeft() + childWidth + horizontalSpacing;
            } else {
                left = getPaddingLeft();
                top += verticalSpacing + childHeight;
            }
        }
    }
}
