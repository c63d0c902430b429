/*
 * Draws a flat horizontal progress bar: a gray outline around a white inner fill, covered from the
 * left by a bar whose length is currentCount / maxCount of the width. onMeasure fixes the width
 * and height that onDraw then uses. setCurrentCount stores a value capped at the maximum and
 * triggers a redraw.
 */
package com.example.decision.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.example.decision.R;
import com.example.decision.utils.DisplayUtil;

public class CustomizedProgressBar extends View {
    //控件的宽度
    private int mWidth;
    //控件的高度
    private int mHeight;

    //当前进度
    private float currentCount;
    //最大进度
    private float maxCount = 100;

    private Context mContext;

    private LinearGradient linearGradient;

    public CustomizedProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public CustomizedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomizedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();

        paint.setAntiAlias(true);  //抗锯齿
        paint.setColor(getResources().getColor(R.color.gray_line01));  //画笔颜色
        RectF f = new RectF(0,0,mWidth,mHeight);
        canvas.drawRoundRect(f,0,0,paint);
        paint.setColor(getResources().getColor(R.color.white)); //画笔颜色
        // Inset by 2 px on every side over the gray rectangle, which leaves a 2 px gray border.
        canvas.drawRoundRect(new RectF(0 + 2,0 + 2,mWidth - 2,mHeight - 2),0,0,paint);
        //进度条画笔
        float progressCounts = currentCount / maxCount ;
        // With a width of 200, currentCount 30 and maxCount 100, the filled part spans 0 to 60.
        RectF progressSize =
                new RectF(0,0,mWidth*progressCounts,mHeight);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setShader(getLinearGradient());
        canvas.drawRoundRect(progressSize, 0,0,paint);

        // Skipped when the bar is full.
        if (maxCount != currentCount) {
            //画尖部
            RectF progressSize2 = new RectF(mWidth * progressCounts - 0,0, mWidth * progressCounts, mHeight);
            paint.setShader(getLinearGradient());
            canvas.drawRect(progressSize2, paint);
        }

    }

    private LinearGradient getLinearGradient() {
        // Created once, using the size at the first draw, and reused afterwards; both colour stops
        // are gray01, so the fill comes out as a single colour.
        if (linearGradient == null) {
            linearGradient = new LinearGradient(0f,0f,getWidth(),mHeight,
                    new int[]{
                            mContext.getResources().getColor(R.color.gray01),
                            mContext.getResources().getColor(R.color.gray01),
                    },null, Shader.TileMode.CLAMP);
        }
        return linearGradient;
    }

    /**
     * 设置最大进度
     * @param counts
     */
    public void setMaxCount(float counts) {
       // Takes effect on the next redraw; a current value above the new maximum is not capped
       // down.
       maxCount = counts;
    }

    /**
     * 设置当前进度
     * @param counts
     */
    public void setCurrentCount(float counts) {
        // Values above maxCount are capped, so 150 with a maximum of 100 stores 100; there is no
        // lower bound.
        currentCount = counts > maxCount  ? maxCount : counts;
        invalidate();
    }

    /**
     * 获得最大进度
     * @return
     */
    public float getMaxCount() {
        return this.maxCount;
    }

    /**
     * 获得当前进度
     * @return
     */
    public float getCurrentCount() {
        return this.currentCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An exact or at-most width takes the offered size; an unspecified width gives 0.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }
        // The height is 18 dp unless the parent sets it exactly.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = DisplayUtil.dp2px(getContext(), 18);
        } else {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

}
