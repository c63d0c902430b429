/*
 * Draws a countdown ring with the remaining seconds in its centre, driven by a Handler message
 * (what 113) that carries the count still shown in arg1 and a video id in arg2. startCountDown
 * seeds the count and posts the first message at once. Each handled message decrements the count,
 * recomputes the ring angle, redraws and reposts itself a second later; at zero the ring resets
 * and the callback gets event 110. onPause and onStop drop the pending message, and onResume
 * reposts one unless the video id was passed to addFinishVideo.
 */
package com.example.decision.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.decision.R;
import com.example.decision.utils.DisplayUtil;

import java.util.HashSet;

public class CircleTimeView extends View {
    private static final String TAG = "CircleTimeView";
    private float mRingWidth;                          //环的宽度
    private int mRingColor;                            //环的颜色
    private float mCurrentProgress;                    //当前进度
    private int mRingProgessTextSize;                  //进度文字的大小
    private int mProgessTextColor;                     //进度文字颜色
    private int mWidth;
    private int mHeight;
    private Paint mPaint;                              //画笔
    private RectF mRectF;                              //view的大小


    private int mAllCountdownTime = 0;                       //总时间
    /**
     * Drops by one per handled tick; together with mAllCountdownTime it gives the ring angle.
     */
    private int mSecondsUntilFinished = 0;                    //剩余时间

    /**
     * Video ids whose countdown must stay frozen; entries are only ever added.
     */
    private HashSet<Integer> mFinishVideoList = new HashSet<>();          //倒计时结束集合

    public MyHandler mHandler;

    public ICallback mCallback;
    public void setCallback(ICallback callback){ mCallback = callback;}
    public interface ICallback{
        void onSendEvent(int event,Object... obj);
    }

    public class MyHandler extends Handler {

        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 113:
                    // Each tick shows one less than the count it was sent with, so the first
                    // message from startCountDown(5, id) shows 4 right away.
                    mSecondsUntilFinished = msg.arg1 - 1;

                    Log.e(TAG, "handleMessage: ====>>mSecondsUntilFinished:" + mSecondsUntilFinished);

                    if(mSecondsUntilFinished == 0){
                        mAllCountdownTime = 0;
                        mSecondsUntilFinished = 0;
                        mCurrentProgress = 0;
                        invalidate();
                        if(mCallback != null) mCallback.onSendEvent(110);
                    }else{
                        // Angle of elapsed time: with a total of 10 and 7 left, (10 - 7) / 10 *
                        // 360 = 108 degrees.
                        mCurrentProgress = (float) (mAllCountdownTime - mSecondsUntilFinished) / mAllCountdownTime * 360;
                        invalidate();
                        Message message = new Message();
                        message.what = 113;
                        message.arg1 = mSecondsUntilFinished;
                        message.arg2 = msg.arg2;
                        mHandler.sendMessageDelayed(message,1000);
                    }
                    break;
            }
        }

    }

    public CircleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingColor = context.getResources().getColor(R.color.white);
        mRingWidth = 3;
        mRingProgessTextSize = DisplayUtil.sp2px(context,20);
        mProgessTextColor = context.getResources().getColor(R.color.white);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);  //消除锯齿

        mHandler = new MyHandler();
        setWillNotDraw(false);
    }

    public CircleTimeView(Context context) {
        this(context, null);
    }

    public CircleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Inset by half the stroke width so the stroke, which is centred on this oval, stays
        // inside the view.
        mRectF = new RectF(0f + mRingWidth / 2, 0f + mRingWidth / 2, mWidth - mRingWidth / 2, mHeight - mRingWidth / 2);  //用于定义的圆弧的形状和大小的界限
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mRingColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        // Starts at the top and sweeps a negative, counter-clockwise angle over the part not yet
        // elapsed: 108 degrees elapsed gives a -252 degree arc, and 0 draws the full ring.
        canvas.drawArc(mRectF, -90, mCurrentProgress - 360, false, mPaint);  //根据进度画圆弧

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Recovers the remaining seconds from the angle: 108 / 360 * 10 = 3 elapsed, so 7 is
        // drawn.
        int tmpCountdownTime = mAllCountdownTime - (int)(mCurrentProgress/360 * mAllCountdownTime);

        String progessText = "" + tmpCountdownTime;
        textPaint.setTextSize(mRingProgessTextSize);
        textPaint.setColor(mProgessTextColor);


        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // The glyph box spans baseline + top to baseline + bottom, so this baseline puts the
        // text's vertical centre on the rectangle's centre.
        int baseline = (int) ((mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2);

        canvas.drawText(progessText, mRectF.centerX(), baseline, textPaint);
    }

    //启动
    public void onResume(int videoId){
        if(mHandler != null){
            // A finished video's countdown stays frozen even when the host resumes.
            if(mFinishVideoList.contains(videoId)) return;

            if(mAllCountdownTime > 0 && mSecondsUntilFinished > 0){
                Message message = new Message();
                message.what = 113;
                message.arg1 = mSecondsUntilFinished;
                message.arg2 = videoId;

                // Dropping any queued tick first keeps a single chain of ticks running, so the
                // count never falls twice in one second.
                mHandler.removeMessages(113);
                // The next tick is a second away: arg1 is the count still shown.
                mHandler.sendMessageDelayed(message, 1000);
            }
        }else{
            Log.e(TAG, "onResume: ====>>02" );
        }
    }

    //暂停
    public void onPause(){
        if(mHandler != null) {
            mHandler.removeMessages(113);
        }
    }

    //停止
    public void onStop(){
        if(mHandler != null){
            mHandler.removeMessages(113);
            // mCurrentProgress is left as it is; the first tick after the next startCountDown
            // recomputes it.
            mAllCountdownTime = 0;
            mSecondsUntilFinished = 0;
            setVisibility(GONE);
        }
    }

    //开始
    public void startCountDown(int time,int videoId){
        Log.e(TAG, "startCountDown: ====>>" + time );
        mAllCountdownTime = time;
        mSecondsUntilFinished = time;
        setVisibility(VISIBLE);

        //启动倒计时
        Message message = new Message();
        message.what = 113;
        message.arg1 = mAllCountdownTime;
        message.arg2 = videoId;
        // Sent without delay, so the first step happens as soon as the queue reaches it.
        mHandler.sendMessage(message);

        //已结束的videoID直接暂停
        if(mFinishVideoList.contains(videoId)){
            // Shows the state after one tick and then removes the tick queued above. When this
            // runs on the handler's thread that message has not been handled yet, so the display
            // stays at total minus one.
            int tmpCountdownTime = mAllCountdownTime;
            mSecondsUntilFinished = tmpCountdownTime = tmpCountdownTime - 1;
            mCurrentProgress = (float) (mAllCountdownTime - tmpCountdownTime) / mAllCountdownTime * 360;
            invalidate();
            onPause();
        }
    }

    //添加已经结束的videoID
    public void addFinishVideo(int videoId){
        // Ids are recorded only while a countdown is set, and the running countdown is paused at
        // once.
        if(mHandler != null && mAllCountdownTime > 0){
            mFinishVideoList.add(videoId);
            onPause();
        }
    }

    @Override
    public MyHandler getHandler() {
        return mHandler;
    }
}
