/*
 * A TextView used as a line whose background drawable gives it a horizontal or vertical look;
 * setType(0) chooses line_stroke and any other value chooses line_vertical.
 */
package com.example.decision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.decision.R;

public class DottedView extends TextView {
    public DottedView(Context context) {
        super(context);
    }

    public DottedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DottedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initView is empty, so inflation adds nothing beyond the TextView's own setup.
        initView();
    }

    //设置横竖线条
    public void setType(int type) {
        if (type == 0) {
            setBackgroundResource(R.drawable.line_stroke);
        }else {
            setBackgroundResource(R.drawable.line_vertical);
        }
    }

    private void initView() {
    }

}
