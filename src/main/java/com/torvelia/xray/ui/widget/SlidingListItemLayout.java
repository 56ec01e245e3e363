/*
 * Lets a list item's content view be dragged left to reveal action buttons beneath it, up to a
 * width set by a styled attribute. A GestureDetector drives both interception and touch handling.
 * Horizontal scrolls move the content's translationX between minus that width and zero, flings and
 * finger release snap it open or closed with an animation, and a tap on an open item closes it.
 * The content view is found by id after inflation, and a registered listener is told when a
 * release or fling opens the buttons.
 */
package com.torvelia.xray.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.torvelia.xray.R;
import com.torvelia.xray.util.ViewUtils;

public class SlidingListItemLayout extends FrameLayout {
    private GestureDetector gestureDetector;
    private boolean touchOnContent;
    /**
     * This is the open distance in pixels. It stays 0 when the view is built without attributes,
     * and then the clamping keeps the content from moving.
     */
    private float maxTranslation;
    private View content;
    private SlidingListItemListener listener;

    public SlidingListItemLayout(Context context) {
        super(context);
        init(null);
    }

    public SlidingListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SlidingListItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SlidingListItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The detector is created before the attrs check, so every constructor gets one.
        gestureDetector = new GestureDetector(getContext(), mGestureListener);

        if (attrs == null) {
            return;
        }

        TypedArray sa = getContext().obtainStyledAttributes(attrs, R.styleable.SlidingListItemLayout);
        maxTranslation = sa.getDimension(R.styleable.SlidingListItemLayout_app_buttons_width, 0);

        sa.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = findViewById(R.id.content);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // When disabled the layout intercepts every event and onTouchEvent returns false, so
        // children see none of the gesture.
        if (!isEnabled()) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Whether the gesture began on the content is decided only at the down event and kept
            // for the moves that follow.
            touchOnContent = ViewUtils.isInViewBounds(content, event);
        }

        if (!touchOnContent) {
            return false;
        }

        // Intercepts once the detector reports a scroll or fling, so a child keeps plain taps
        // while the layout takes over a drag.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        // The detector must see every event, including the down, so it is fed before the early
        // return.
        boolean handled = gestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true on the down event keeps the rest of the gesture coming here.
            return true;
        }

        if (!handled && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {

            float targetTranslation;
            // A release not taken by a fling or tap snaps to the nearer end. With maxTranslation
            // 200, an offset of -120 (120 > 100) opens to -200 and notifies the listener, while
            // -80 closes to 0.
            if (-content.getTranslationX() > maxTranslation / 2) {
                targetTranslation = -maxTranslation;
            } else {
                targetTranslation = 0;
            }

            if (targetTranslation < 0) {
                dispatchActionButtonsRevealed();
            }

            content
                    .animate()
                    .translationX(targetTranslation)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        }
        return handled;
    }

    public void hideActionButtons() {
        // Closes at once, with no animation and no listener call.
        content.setTranslationX(0);
    }

    /**
     * Unlike the touch path, this never notifies the listener.
     */
    public void animateContent(boolean reveal) {
        content
                .animate()
                .translationX(reveal ? -maxTranslation : 0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    private void dispatchActionButtonsRevealed() {
        if (null!=listener){
            listener.onActionButtonsRevealed();
        }
    }

    public void setListener(SlidingListItemListener listener){
        this.listener=listener;
    }

    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Stops parents such as a scrolling list from taking over the drag.
            requestDisallowInterceptTouchEvent(true);

            // distanceX is the previous x minus the current x, so dragging left lowers the offset.
            // The result is clamped: -190 with a distanceX of 30 gives -220, which is held at -200
            // when maxTranslation is 200.
            float nextTranslation = Math.max(
                    Math.min(0, content.getTranslationX() - distanceX),
                    -maxTranslation
            );

            content.setTranslationX(nextTranslation);

            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap on an open item only closes it and consumes the tap. On a closed item the tap
            // is not consumed.
            if (content.getTranslationX() < 0) {
                content
                        .animate()
                        .translationX(0)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();

                return true;
            }

            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float targetTranslation;

            // Only the sign of the horizontal velocity picks the end. A leftward fling of -2500
            // pixels per second opens the item and uses a deceleration factor of 2.5.
            if (velocityX < 0) {
                targetTranslation = -maxTranslation;
            } else {
                targetTranslation = 0;
            }

            if (targetTranslation < 0) {
                dispatchActionButtonsRevealed();
            }

            content
                    .animate()
                    .translationX(targetTranslation)
                    .setInterpolator(new DecelerateInterpolator(Math.abs(velocityX / 1000)))
                    .start();

            return true;
        }
    };

    /**
     * Called when a release or fling snaps the content fully open. No call is made while no
     * listener is set.
     */
    public interface SlidingListItemListener {
        void onActionButtonsRevealed();
    }
}
