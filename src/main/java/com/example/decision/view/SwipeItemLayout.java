/*
 * Lays out a list row as a full-width main view followed by menu views to its right, and reveals
 * the menu by scrolling the row's content left. The nested RecyclerView listener turns horizontal
 * drags into dragBy calls and finger-up into settle. It also tracks which row is open, so that
 * touching elsewhere closes it. dragBy and smoothScrollTo share one animator field, and each
 * cancels the running animation before moving.
 */
package com.example.decision.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可左滑的列表行：第 0 个子 View 是主体，占满宽度；其余子 View 依次排在它右边，左滑后露出。
 * 滑动由 OnSwipeItemTouchListener 驱动。
 */
public class SwipeItemLayout extends ViewGroup {
    private ValueAnimator animator;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least one child is required. The main view is measured here only to learn its height
        // when the parent doesn't fix one.
        View main = getChildAt(0);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : main.getMeasuredHeight();
        setMeasuredDimension(width, height);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // The main view and the menus are then remeasured to exactly that height. The main view
        // takes the whole width, so the menus start off-screen.
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each menu's width comes from its layout width, resolved against the parent's width
            // spec.
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed left to right from 0, so the first menu starts at x = row width
            // and shows only once scrollX is positive.
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    // 右侧按钮的总宽度，即最大滑动距离
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private void dragBy(float dx) {
        if (animator != null) {
            animator.cancel();
        }
        // A finger moving left gives a negative dx and raises scrollX, and the result is clamped
        // to 0..menuWidth. E.g. with a 200 px menu, scrollX 50 and dx -30 give 80, while dx -300
        // gives 200. Cancelling first keeps a running settle animation from fighting the drag.
        scrollTo((int) Math.max(0, Math.min(menuWidth(), getScrollX() - dx)), 0);
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        // Animates from the current scroll to x over 200 ms, so an interrupted animation picks up
        // from wherever the row is.
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    private void close() {
        smoothScrollTo(0);
    }

    // 松手时滑过一半就展开，否则收起
    private void settle() {
        // The comparison is strict: with a 200 px menu, scrollX 101 opens fully and 100 closes.
        smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
    }

    /**
     * 找出手指下的 SwipeItemLayout：横向拖动时拦截并滑动它，松手后展开或收起；
     * 按下别的行或点击后，收起已展开的行。
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        /**
         * Row under the last ACTION_DOWN, or null when that point is not a SwipeItemLayout.
         */
        private SwipeItemLayout touched;
        /**
         * Row left open after the last swipe, or null.
         */
        private SwipeItemLayout opened;
        /**
         * downX and downY mark the gesture's start for the slop test; lastX is the x of the
         * previous drag step.
         */
        private float downX, downY, lastX;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = lastX = e.getX();
                    downY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // Pressing any other row, or empty space, closes the open one. Pressing the
                    // open row itself leaves it open for dragging.
                    if (opened != null && opened != touched) {
                        opened.close();
                        opened = null;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float dx = e.getX() - downX;
                    // Claims the gesture only over a swipe row, once horizontal travel passes the
                    // touch slop and exceeds vertical travel.
                    if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        // lastX is reset here so the first dragBy moves only by the distance
                        // covered after the slop.
                        lastX = e.getX();
                        // Keeps the RecyclerView's parent from taking the gesture; returning true
                        // sends the rest of the gesture to onTouchEvent.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // 点击（如编辑、删除）后收起展开的行
                    if (opened != null) {
                        SwipeItemLayout item = opened;
                        rv.post(new Runnable() {
                            @Override
                            public void run() {
                                item.close();
                            }
                        });
                        opened = null;
                    }
                    break;
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // touched is non-null here, because events reach this method only after the
                    // intercept above, which requires it.
                    touched.dragBy(e.getX() - lastX);
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touched.settle();
                    // This is the same half-width test settle applied, on the same scrollX, so
                    // opened matches where the row is heading.
                    opened = touched.getScrollX() > touched.menuWidth() / 2 ? touched : null;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
