/*
 * Draws a vertical index strip of letters ("A" to "Z", then "#") and turns touches on it into
 * letter picks. onDraw and dispatchTouchEvent split the view height into the same equal rows.
 * choose is the state they share: touching a row sets it, so that row is drawn in black, and
 * lifting the finger resets it to -1. Each newly reached row sends its letter through ICallback
 * with status 0 and shows it in the optional TextView given by setTextView.
 */
package com.example.decision.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {


    private static final String TAG = "SideBar";
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "#"};



    /**
     * Index into letters of the highlighted row, or -1 when no finger is down.
     */
    private int choose = -1;//选中

    private TextView mTextDialog;

    public ICallback mCallback;



    public void setCallback(ICallback callback) {
        this.mCallback = callback;
    }



    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 为SideBar设置显示字母的TextView
     *
     * @param mTextDialog
     */
    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * 重写这个方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        int height = getHeight();// 获取对应高度
        int width = getWidth();// 获取对应宽度
        // Integer division: a 540 px height gives 20 px rows for the 27 entries, and any remainder
        // is left below the last row.
        int singleHeight = height / letters.length;// 获取每一个字母的高度

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.parseColor("#838383"));
            paint.setTextSize(30);
            paint.setAntiAlias(true);// 抗锯齿
            // 选中的状态
            if (i == choose) {
                paint.setColor(Color.BLACK);
                paint.setFakeBoldText(false);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // Text is drawn from its baseline, so row i's baseline sits at the bottom of that row:
            // with 20 px rows, "A" is at y=20 and "#" at y=540.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();// 重置画笔
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = choose;
        // Uses the same rows as onDraw: y=100 on a 540 px view gives 100/540*27 = 5, which is "F".
        // Touches outside the view fall outside 0..26 and are filtered out below.
        final int c = (int) (y / getHeight() * letters.length);// 点击y坐标所占总高度的比例*b数组的长度就等于点击b中的个数.

        switch (action) {
            case MotionEvent.ACTION_UP:
                //背景透明
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundColor(Color.TRANSPARENT);
                // Reporting only when the index changes means sliding within one row sends its
                // letter once.
                if (oldChoose != c && c >= 0 && c < letters.length) {
                    if (mCallback != null) {
                        mCallback.onSendEvent(0, letters[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }

                    choose = c;
                    invalidate();//没有会只触发一次
                }
                break;
        }
        // Consuming every event keeps the later move and up events coming to this view.
        return true;
    }

    public interface ICallback {
        void onSendEvent(int status, String result);
    }

}
