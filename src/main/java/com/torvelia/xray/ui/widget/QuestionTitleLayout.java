/*
 * Lays out one or two children on a single row, letting the first shrink so the second always
 * shows at full width. onMeasure gives the second child its natural size first, then caps the
 * first child at the width left after both children's horizontal margins. onLayout places the
 * children in order from left to right, each vertically centered.
 */
package com.torvelia.xray.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 问题标题布局
 * 在一行显示不下的情况下, 其中一个TextView能自适应, 另一个必须要完全显示
 */
public class QuestionTitleLayout extends FrameLayout{
    public QuestionTitleLayout(Context context) {
        super(context);
    }

    public QuestionTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QuestionTitleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int wrapSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        //当只有一个子view的情况
        View leftChild = getChildAt(0);
        // The first child's params are read before the count check, so the layout expects at least
        // one child.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)leftChild.getLayoutParams();
        if(getChildCount() == 1) {
            // A single child may use the full width minus its own margins, and the layout's height
            // becomes that child's height plus its vertical margins.
            int childWidthSize = MeasureSpec.makeMeasureSpec(width - lp.leftMargin - lp.rightMargin, MeasureSpec.AT_MOST);
            leftChild.measure(childWidthSize, wrapSpec);
            setMeasuredDimension(width, leftChild.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            return;
        }

        //当有两个子view的时候
        int unspecified = MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
        View rightChild = getChildAt(1);

        //第一步获取右侧孩子的大小
        rightChild.measure(unspecified, wrapSpec);
        FrameLayout.LayoutParams lpRight = (FrameLayout.LayoutParams)rightChild.getLayoutParams();

        // Example: a width of 400, a second child 120 wide and all margins 0 give the first child
        // a spec of at most 280.
        int childWidthSize = MeasureSpec.makeMeasureSpec(
                width - rightChild.getMeasuredWidth() - lp.leftMargin - lp.rightMargin - lpRight.leftMargin - lpRight.rightMargin, MeasureSpec.AT_MOST);
        leftChild.measure(childWidthSize, wrapSpec);
        // The height is the taller of the two children, including their vertical margins.
        setMeasuredDimension(width, Math.max(leftChild.getMeasuredHeight() + lp.topMargin + lp.bottomMargin,
                rightChild.getMeasuredHeight() + lpRight.topMargin + lpRight.bottomMargin));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int totalWidth = 0;
        for(int index = 0; index < getChildCount(); index++){
            View child = getChildAt(index);
            LayoutParams lp = (LayoutParams)child.getLayoutParams();
            int currentLeft = totalWidth + lp.leftMargin;
            // Centering uses the layout's own height from b - t and ignores top and bottom
            // margins.
            int currentTop = (b - t - child.getMeasuredHeight()) / 2;
            int currentRight = currentLeft + child.getMeasuredWidth();
            child.layout(currentLeft, currentTop, currentRight, currentTop + child.getMeasuredHeight());
            // The next child starts after this child's right margin.
            totalWidth = currentLeft + child.getMeasuredWidth() + lp.rightMargin;
        }
    }
}
