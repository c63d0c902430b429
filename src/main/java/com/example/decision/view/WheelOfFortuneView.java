/*
 * Draws a spinning prize wheel whose sectors come from a weighted TempleteItemData list, with a
 * fixed hub, pointer and centre label on top. swapList supplies the list, the weight total and an
 * optional forced winner. A tap on the hub goes through the GestureDetector to startPrizeDraw,
 * which animates mRotateDegrees from 0 to a target angle and redraws on each frame. onDraw,
 * getTargetByAngle and setTargetWin all lay the sectors out the same way: clockwise from -90
 * degrees (twelve o'clock), each with a sweep of weight*360/wightSum. Because of this, the
 * rotation at the end of a spin maps back to the sector under the top pointer, which is reported
 * through ICallback with event 117.
 */
package com.example.decision.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.example.decision.R;
import com.example.decision.model.json.TempleteItemData;
import com.example.decision.utils.CommonUtils;
import com.example.decision.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：大转盘
 */
public class WheelOfFortuneView extends View {

    private static final String TAG = "WheelOfFortuneView";
    private Paint mPaint;
    /**
     * View控件的大小
     */
    private int mWidth, mHeight;
    /**
     * Spin duration in milliseconds passed to the ValueAnimator; setRotateTime changes it for the
     * next spin.
     */
    private long mRotateTime = 3000;// 大转盘转动时间
    private RectF mRectF;
    /**
     * Current clockwise canvas rotation, written by the animator on each frame; its final value
     * after a spin decides the result.
     */
    private float mRotateDegrees = 0;
    private Path mPath;
    private PathMeasure mPathMeasure;
    private Rect mTextBounds;
    private TextPaint mTextPaint;
    private String centerText = "GO";
    /**
     * Reusable output arrays for PathMeasure.getPosTan; only the position array is read.
     */
    private float[] posArray = new float[2];
    private float[] tanArray = new float[2];
    public ICallback mCallback;
    /**
     * Must equal the sum of all item weights so the sweeps add up to 360 degrees; set by swapList.
     */
    private int wightSum;

    public void setCallback(ICallback callback) {
        this.mCallback = callback;
    }

    /**
     * 扇形个数数组集合
     */
    private List<TempleteItemData> mPrizeList = new ArrayList<>();


    /**
     * 手势探测器，来监听用户的触摸事件
     */
    private GestureDetector mGestureDetector;
    //默认不后台操控
    private boolean mBehindWin = false;
    /**
     * Start and end angles of the forced winner's sector in the drawing layout, filled by
     * setTargetWin and read only while mBehindWin is true.
     */
    private float[] winRange;
    private ValueAnimator mAnimator;


    /**
     * Only single taps start anything; onDown returning true is what lets the detector receive the
     * rest of the gesture.
     */
    private GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.OnGestureListener() {
        /**
         * 单击松开
         * @param e
         * @return
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //获取按钮区域
            int innerCircle = mWidth / 10 - DisplayUtil.dp2px(getContext(), 5);
            // The hit test uses the square around the inner hub disc, centred on the view, with
            // half-side mWidth/10 minus 5 dp, the same radius onDraw gives the inner circle.
            if (e.getX() > mWidth / 2 - innerCircle &&
                    e.getX() < mWidth / 2 + innerCircle &&
                    e.getY() > mHeight / 2 - innerCircle &&
                    e.getY() < mHeight / 2 + innerCircle) {

                startPrizeDraw();
                if (mCallback != null) {
                    // Event 118 tells the listener a spin was requested. It is sent even when
                    // startPrizeDraw returns early because a spin is already running.
                    mCallback.onSendEvent(118, "");
                }
            }
            return false;
        }

        /**
         * 代表手指按下去,感应用户的触摸事件
         * @param e
         * @return
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * 当手指按在屏幕上，它就会不停的触发 onShowPress()方法
         * @param e
         */
        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {


        }

        /**
         * 移动一会后
         * @param e1 第一个ACTION_DOWN MotionEvent
         * @param e2 最后一个ACTION_MOVE MotionEvent
         * @param velocityX X轴上的移动速度，像素/秒
         * @param velocityY Y轴上的移动速度，像素/秒
         * @return
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    /**
     * 初始化
     *
     * @param context
     */
    public WheelOfFortuneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 抗锯齿

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);// 抗锯齿

        mRectF = new RectF();
        mPath = new Path();
        mPathMeasure = new PathMeasure();
        mTextBounds = new Rect();

        // 初始化GestureDetector，传入上下文环境，监听器中的事件（OnGestureListener）
        mGestureDetector = new GestureDetector(this.getContext(), mOnGestureListener);
    }

    public WheelOfFortuneView(Context context) {
        this(context, null);
    }

    public WheelOfFortuneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The layout specs are ignored: the wheel is a square whose side is the shorter screen
        // edge minus 30 dp, and mRectF covers it so the arcs use the full width as their diameter.
        int size = Math.min(DisplayUtil.getScreenWidth(getContext()), DisplayUtil.getScreenHeight(getContext())) - DisplayUtil.dp2px(getContext(), 30);
        // 使用短的边作为直径
        mWidth = size;
        mHeight = size;
        // 设置想要的大小
        setMeasuredDimension(mWidth, mHeight);
        // 初始化画布的矩形大小,用于画大圆弧
        mRectF.set(0, 0, mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 保存画布状态
        canvas.save();

        // 旋转画布
        canvas.rotate(mRotateDegrees, (mRectF.right - mRectF.left) / 2, (mRectF.bottom - mRectF.top) / 2);

        // Only the sectors and their labels, drawn between save and restore, turn with
        // mRotateDegrees. The hub, pointer and label drawn later stay fixed, and an empty list
        // draws just those.
        int pSize = mPrizeList.size();
        // 起始角度
        float startDegrees = 0;

        /**
         * 绘制每个扇形的背景颜色和文字，以及文字中点和圆心点的连线角度（即文字的必要角度）
         */
        for (int i = 0; i < pSize; i++) {
            TempleteItemData info = mPrizeList.get(i);

            // 每一个扇形的颜色
            mPaint.setColor(info.getBackgroundColor());
            if (i == 0) {
                // Android measures arc angles clockwise from three o'clock, so starting at -90
                // puts the first sector's leading edge at twelve o'clock, under the pointer.
                startDegrees = startDegrees - 90;
            }

            // Example: weights 1, 1 and 2 with wightSum 4 give sweeps of 90, 90 and 180 degrees.
            float sweepAngle = info.getWeight() * 360.0F / wightSum;

            // 天剑绘制一个小扇形，绘制的顺延时针方向
            canvas.drawArc(mRectF, startDegrees, sweepAngle, true, mPaint);
            // Taken before the clamp below narrows startDegrees and sweepAngle, so the next sector
            // still starts at this sector's true edge.
            float endDegrees = startDegrees + sweepAngle;
            /**
             * 开始绘制文字
             */
            // 方式一：绘制水平文字
            String temp = mPrizeList.get(i).getContent();
            int length = temp.length();
            // Labels are cut to at most six characters, and each character is drawn separately;
            // empty content draws no text.
            if (length > 6) {
                length = 6;
            }
            String substring = temp.substring(0, length);
            StringBuilder builder = new StringBuilder(substring);
            for (int j = 0; j < length; j++) {
                // Path重置
                mPath.reset();

                //限制最高角度值
                int maxDegree = 30;
                // Wide sectors place their text in a centred 30-degree slice so the characters
                // stay near the bisector: a 180-degree sector starting at 0 becomes 75 to 105.
                // After the first pass the sweep is already 30, so later passes leave it
                // unchanged.
                if (sweepAngle > maxDegree) {
                    //最大限制30度(角度保持居中)
                    startDegrees = startDegrees + (sweepAngle - maxDegree) / 2;
                    sweepAngle = maxDegree;
                }


                // Path添加一个圆弧
                mPath.addArc(mRectF, startDegrees, sweepAngle);

                // PathMeasure测量Path
                mPathMeasure.setPath(mPath, false);
                // Position 0 of the arc is where the sector's leading radius meets the rim.
                mPathMeasure.getPosTan(0, posArray, tanArray);

                mPath.reset();
                //画一条右边的直线  从中心点到右边小弧的起点
                mPath.moveTo(mWidth / 2, mHeight / 2);
                mPath.lineTo(posArray[0], posArray[1]);

                // PathMeasure再测量这个Path
                mPathMeasure.setPath(mPath, false);

                // Distance from the centre along the radius. Characters are spread evenly over
                // half the radius after a quarter-radius offset: with six characters and radius r,
                // j=0 sits at 0.25r and j=5 at 0.75r.
                float len = mPathMeasure.getLength() / 2 / Math.max(length - 1, 1) * j;
                //文字起点偏移
                float hDis = mPathMeasure.getLength() * 3 / 12;
                len += hDis;

                mPathMeasure.getPosTan(len, posArray, tanArray);

                float x1 = posArray[0];
                float y1 = posArray[1];

                mPath.reset();
                mPath.addArc(mRectF, startDegrees, sweepAngle);
                // PathMeasure测量Path
                mPathMeasure.setPath(mPath, false);
                // Measured at full length, this is the arc's end, where the trailing radius meets
                // the rim.
                mPathMeasure.getPosTan(mPathMeasure.getLength(), posArray, tanArray);

                //中心点到左边的直径
                mPath.reset();
                mPath.moveTo(mWidth / 2, mHeight / 2);
                mPath.lineTo(posArray[0], posArray[1]);

                // PathMeasure再测量这个Path
                mPathMeasure.setPath(mPath, false);

                //再次赋点(根据已存在的弧度地两点相交/求点
                mPathMeasure.getPosTan(len, posArray, tanArray);


                //画一条(中间) 从右边到左边的交点为整段
                mPath.reset();
                // The character is laid on the chord between the two radius points at the same
                // distance from the centre, so it runs across the sector.
                mPath.moveTo(x1, y1);
                float x = posArray[0];
                float y = posArray[1];
                mPath.lineTo(x, y);

                mPathMeasure.setPath(mPath, false);

                mTextPaint.setTextSize(DisplayUtil.sp2px(getContext(), 16));
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTypeface(Typeface.DEFAULT);
                mTextPaint.getTextBounds(builder.toString(), j, j + 1, mTextBounds);
                String text = builder.toString().substring(j, j + 1);
                // The horizontal offset of half the chord minus half the glyph width centres the
                // character on the chord.
                canvas.drawTextOnPath(text, mPath, mPathMeasure.getLength() / 2 - mTextBounds.width() / 2, 0, mTextPaint);
            }
            // 每个扇形也要一次递增
            startDegrees = endDegrees;
        }
        // 恢复画布状态
        canvas.restore();
        // The hub is drawn after restore, so it does not rotate: an outer disc of radius mWidth/10
        // and an inner disc 5 dp smaller.
        float initLed = 5;
        int x = mWidth / 2;
        int y = mHeight / 2;
        int innerCircle = mWidth / 10;
        //外环1
        mPaint.setColor(getResources().getColor(R.color.logcat_level_info_color2));
        canvas.drawCircle(x, y, innerCircle, mPaint);

        //内环2
        innerCircle = innerCircle - DisplayUtil.dp2px(getContext(), initLed);
        mPaint.setColor(getResources().getColor(R.color.logcat_level_warn_color));
        canvas.drawCircle(x, y, innerCircle, mPaint);

        //机头三角
        mPath.reset();
        mPaint.setColor(getResources().getColor(R.color.logcat_level_warn_color));
        // 三角形左侧顶点
        mPath.moveTo(x - ((float) (Math.sin(15 * Math.PI / 180) * innerCircle)), y - ((float) (Math.cos(15 * Math.PI / 180) * innerCircle)));
        // 三角形顶端
        mPath.lineTo(x, y - innerCircle * 2);
        // 三角形右侧顶点
        mPath.lineTo(x + ((float) (Math.sin(15 * Math.PI / 180) * innerCircle)), y - ((float) (Math.cos(15 * Math.PI / 180) * innerCircle)));
        // Pointer triangle: its base corners lie on the inner circle 15 degrees either side of
        // vertical, and its tip is twice the inner radius above the centre.
        canvas.drawPath(mPath, mPaint);
        //文字
        mTextPaint.setTextSize(DisplayUtil.sp2px(getContext(), 40));
        mTextPaint.setColor(getResources().getColor(R.color.color_orge_800));
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.getTextBounds(centerText, 0, centerText.length(), mTextBounds);
        // Centres the text on the hub: the left edge is half the text width left of centre, and
        // the baseline is half the text height below it.
        canvas.drawText(centerText, x - mTextBounds.width() / 2, y + mTextBounds.height() / 2, mTextPaint);
    }


    /**
     * 当屏幕被按下的时候
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches go to the detector. Its result, true for the down event via onDown, decides
        // whether this view keeps getting the gesture.
        return mGestureDetector.onTouchEvent(event);

    }

    /**
     * 角度对应扇形位置
     */
    private TempleteItemData getTargetByAngle(float degrees) {
        TempleteItemData info = null;


        float startDegrees = 0;
        // Maps the rotation back into the drawing layout. The pointer sits at screen angle 270, so
        // the sector drawn at 270 minus the rotation is under it. With a rotation in [0, 360), the
        // result falls in (-90, 270], the span the sectors cover. Example: two equal sectors
        // (-90..90 and 90..270) and a rotation of 90 give 180, which is in the second sector.
        degrees = 270 - degrees;
        int pSize = mPrizeList.size();
        for (int i = 0; i < pSize; i++) {
            TempleteItemData temp = mPrizeList.get(i);

            if (i == 0) {
                startDegrees = startDegrees - 90;
            }
            float sweepAngle = temp.getWeight() * 360.0F / wightSum;
            float endDegrees = startDegrees + sweepAngle;
            // Both ends are inclusive, so an angle exactly on a boundary matches the earlier
            // sector. null is returned when nothing matches, as with an empty list.
            if (degrees >= startDegrees && degrees <= endDegrees) {
                info = temp;
                break;
            } else {
                startDegrees += sweepAngle;//累加多少个
            }
        }

        return info;
    }


    /**
     * 验证id 是否在对应范围
     *
     * @param id
     * @return
     */
    private float[] setTargetWin(TempleteItemData winItem) {
        Log.e(TAG, "setTargetWin: ====>>01:   id:" + winItem.getId() + "    " + winItem.getContent());
        float[] range = new float[2];
        float startDegrees = 0;
        int pSize = mPrizeList.size();
        for (int i = 0; i < pSize; i++) {
            TempleteItemData temp = mPrizeList.get(i);

            if (i == 0) {
                startDegrees = startDegrees - 90;
            }
            float sweepAngle = temp.getWeight() * 360.0F / wightSum;
            float endDegrees = startDegrees + sweepAngle;
            // Matches by id and keeps the last match if ids repeat; with no match the range stays
            // {0, 0}.
            if (winItem.getId() == temp.getId()) {
                range[0] = startDegrees;
                range[1] = endDegrees;
                Log.e(TAG, "setTargetWin: ====>> winRange[0]:" + range[0] + "     winRange[1]:" + range[1]);
            }
            startDegrees += sweepAngle;//累加多少个
        }

        return range;
    }

    public void startPrizeDraw() {
        // One spin at a time: a tap or Go while the wheel turns starts no second animator.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        //转随机数
        //多少圈
        int random = CommonUtils.getRandomNum(5, 10);
        float prizeDegree;
        //终点位置
        if (mBehindWin) {
            //对应范围找随机位置  -90  是错误的 然后再换算回来
            // 终点角度 = 初始位（-90） - 对应随机位（确定中间点）
            prizeDegree = random * 360 + (270 - ((winRange[1] + winRange[0]) / 2));
            Log.e(TAG, "startPrizeDraw: ====>>01:   winRange[0]:" + winRange[0] + "   winRange[1] :" + winRange[1] + "     :" + prizeDegree);
        } else {
            //自由随机
            prizeDegree = CommonUtils.getRandomNum(1, 360) + random * 360;
            Log.e(TAG, "startPrizeDraw: ====>>02:" + prizeDegree);
        }


        mAnimator = ValueAnimator.ofFloat(0f, prizeDegree);
        mAnimator.setDuration(mRotateTime);
        // The decelerating interpolator makes the wheel slow down into its target.
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRotateDegrees = (float) animation.getAnimatedValue();
                invalidate();
            }
        });//动画更新监听时对绘制进行更新

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Resets the rotation so each spin starts from angle 0, matching the animator's
                // start value.
                mRotateDegrees = 0;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //强制获取 -90 （初始位置） 开始对应扇形角度
                float degrees = mRotateDegrees % 360;
                if (mCallback != null) {
                    TempleteItemData prizeInfos = getTargetByAngle(degrees);
                    // Event 117 carries the winning content, or an empty string when no sector
                    // matched.
                    mCallback.onSendEvent(117, prizeInfos == null ? "" : prizeInfos.getContent());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimator.start();
    }

    public void setRotateTime(long time) {
        this.mRotateTime = time;
    }

    /**
     * 更新列表
     *
     * @param list
     */
    public void swapList(List<TempleteItemData> list, int sum, TempleteItemData winItem) {
        // Stores the list reference itself, so later changes to that list show on the next draw;
        // sum must match the list's weights.
        mPrizeList = list;
        wightSum = sum;
        if (winItem != null) {
            // The winner's range is computed against the new list and sum, so both must be
            // assigned first, as they are here.
            winRange = setTargetWin(winItem);
            mBehindWin = true;
        } else {
            mBehindWin = false;
            winRange = new float[2];
        }
        // refresh
        invalidate();
    }


    public interface ICallback {
        void onSendEvent(int event, String value);
    }
}
