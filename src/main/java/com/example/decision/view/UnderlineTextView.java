/*
 * A TextView that paints a filled bar under its centred text, underlineHeight pixels tall and
 * coloured underLineColor, and enlarges its bottom padding by that height. updateLine and
 * updateLineColor change the bar and redraw it.
 */
package com.example.decision.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.decision.R;
import com.example.decision.utils.DisplayUtil;

public class UnderlineTextView extends AppCompatTextView {

    private final Paint linePaint = new Paint();
    private int underLineColor;
    private int underlineHeight;

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Runs after the three-argument constructor returns, so the red default applies when the
        // view is built through the one- or two-argument constructors. Calling the three-argument
        // constructor directly leaves the colour at 0.
        underLineColor = getResources().getColor(R.color.text_color_red);
        underlineHeight = DisplayUtil.dp2px(context, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        underlineHeight = 0;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The extra bottom padding reserves room for the bar, but only the height in effect at the
        // time of this call is added.
        super.setPadding(left, top, right, bottom + underlineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(underLineColor);
        String text = getText().toString();
        float textSize = getPaint().measureText(text);
        //计算左右起始点位置
        int padding = (int) ((getWidth() - textSize) / 2);
        //画出文字底部线
        canvas.drawRect(padding + 5, getHeight() - underlineHeight, getWidth() - padding - 5, getHeight(), linePaint);
    }

    /**
     * 更新高度
     *
     * @param lineHeight
     */
    public void updateLine(int lineHeight) {
        // Changes only the drawn bar; padding added earlier in setPadding is not recalculated
        // here.
        underlineHeight = lineHeight;
        invalidate();
    }

    /**
     * 更新线颜色
     *
     * @param color
     */
    public void updateLineColor(int color) {
        underLineColor = color;
        invalidate();
    }

}
