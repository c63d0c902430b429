/*
 * Turns raw touch input into callbacks: onTouchEvent forwards lift, secondary-pointer lift and
 * move events to an ICallback registered through setCallback, and consumes every event so the
 * whole gesture keeps coming to this view.
 */
package com.example.decision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawView02 extends View {
    private static final String TAG = "DrawView02";
    /**
     * Must be set before the first touch, because the forwarding cases call it without a null
     * check.
     */
    public ICallback mCallback;

    public void setCallback(ICallback callback) {
        mCallback = callback;
    }

    public DrawView02(Context context) {
        super(context);
        init();
    }

    public DrawView02(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawView02(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Nothing is forwarded on the first press, but the event still counts as handled,
            // which is what lets the later move and up events of the gesture reach this view.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP: {
                mCallback.ACTION_UP();
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                mCallback.ACTION_POINTER_UP(event);
            }

            break;
            case MotionEvent.ACTION_MOVE: {
                mCallback.ACTION_MOVE(event);

            }
            break;
        }

        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void init() {
    }


    public interface ICallback {
        void ACTION_UP();

        void ACTION_POINTER_UP(MotionEvent event);

        void ACTION_MOVE(MotionEvent event);
    }
}
