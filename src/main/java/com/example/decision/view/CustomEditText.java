/*
 * An EditText, built through the two-argument constructor used by layout inflation, that can raise
 * the soft keyboard on request.
 */
package com.example.decision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 弹出软键盘；等视图挂到窗口后再请求
    public void showSoftInput() {
        // Posting defers the request to the view's message queue. The manager is handed this view
        // as the target, and SHOW_IMPLICIT marks the request as not explicitly made by the user.
        post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(CustomEditText.this, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
