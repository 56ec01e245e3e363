/*
 * Arranges children left to right and wraps them onto new rows when a row runs out of width, for
 * showing photo previews. Every child is measured at the exact width and height given in the first
 * child's layout params, so all cells share one size, and onLayout uses the first child's measured
 * height as the row height. Both passes apply the same horizontal and vertical spacing, read from
 * dimension resources at construction, so the height worked out in onMeasure matches the rows
 * placed in onLayout.
 */
package com.torvelia.xray.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvelia.xray.R;

/**
 * 自动换行布局, 用于照片预览
 */
public class PhotoPreviewLayout extends LinearLayout {
    private int horizontalSpacing;
    private int verticalSpacing;

    public PhotoPreviewLayout(Context context) {
        super(context);
        init();
    }

    public PhotoPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoPreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PhotoPreviewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Spacing is read once per instance, and each of the four constructors calls this.
     */
    private void init() {
        horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.photo_preview_horizontal_margin);
        verticalSpacing = getResources().getDimensionPixelSize(R.dimen.photo_preview_vertical_margin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children the view collapses to zero size, whatever the parent allows.
        if(getChildCount() == 0){
            setMeasuredDimension(0,0);
            return;
        }

        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int currentLineWidth = 0;
        int totalHeight = 0;

        ViewGroup.LayoutParams lp = getChildAt(0).getLayoutParams();
        int childWidth = lp.width;
        int childHeight = lp.height;
        totalHeight = childHeight;

        // The first child's layout params width and height are used as pixel sizes in exact specs
        // that are reused for every child.
        int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(childHeight,MeasureSpec.EXACTLY);

        totalHeight += getPaddingTop() + getPaddingBottom();

        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            child.measure(widthSpec, heightSpec);
            // A child starts a new row when its width would pass the usable width. With a usable
            // width of 300, children 100 wide and spacing 10, the first two fit at offsets 0 and
            // 110. The third sees 100 + 220 > 300 and starts a row, which adds the vertical
            // spacing plus the child height.
            if (child.getMeasuredWidth() + currentLineWidth > widthSize) {
                currentLineWidth = child.getMeasuredWidth() + horizontalSpacing;
                if (index < getChildCount()) {
                    totalHeight += verticalSpacing + childHeight;
                }
                continue;
            }
            currentLineWidth += child.getMeasuredWidth() + horizontalSpacing;
        }
        // The reported width is always the full spec size, whatever the spec mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount() == 0){
            return;
        }

        // The right limit is the inner edge before the right padding, so the wrap test matches
        // onMeasure, and the same example puts two children per row at x 0 and 110 past the left
        // padding.
        int layoutWidth = getWidth() - getPaddingRight();
        int childWidth = getChildAt(0).getMeasuredWidth();
        int childHeight = getChildAt(0).getMeasuredHeight();
        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if(child.getMeasuredWidth() + currentLeft > layoutWidth){
                currentLeft = getPaddingLeft();
                currentTop += verticalSpacing + childHeight;
            }
            child.layout(currentLeft, currentTop, currentLeft + child.getMeasuredWidth(), currentTop +childHeight);
            currentLeft += child.getMeasuredWidth() + horizontalSpacing;
        }
    }
}
