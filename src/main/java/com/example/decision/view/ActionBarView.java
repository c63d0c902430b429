/*
 * A title bar built from an inflated layout. Once inflation finishes it looks up its left
 * container and icon, left text, title, right text, right icon and divider line by id, and sends
 * taps to one ICallback. The update methods write straight into those looked-up views, so they are
 * meant to run only after onFinishInflate has bound them. Taps on the left container report
 * LEFT_BTN and taps on the right text or right icon report RIGHT_BTN, each with null params.
 */
package com.example.decision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.decision.R;

public class ActionBarView extends RelativeLayout implements View.OnClickListener{
    public static final int LEFT_BTN = 0;
    public static final int RIGHT_BTN = 1;
    private ImageView left_icon;               //返回
    private RelativeLayout lef_contain;        //返回
    private TextView content_view;                 //标题
    private TextView right_view;                   //右键
    private View line_view;                        //线
    private ImageView right_icon;
    private TextView left_text;

    /**
     * Set through setCallback; while it is null, onClick ignores every tap.
     */
    public ICallback mCallback;

    public void setCallback(ICallback callback){
        mCallback = callback;
    }

    public interface ICallback {
        void onSendEvent(int event,String params);
    }

    public ActionBarView(Context context) {
        super(context);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    @Override
    public void onClick(View view) {
        if (mCallback == null) {
            return;
        }
        // Only the three views given this listener in initView reach this switch; any other id
        // falls through and nothing is sent.
        switch (view.getId()) {
            case R.id.lef_contain:
                mCallback.onSendEvent(LEFT_BTN,null);
                break;

            case R.id.right_view:
            case R.id.right_icon:
                mCallback.onSendEvent(RIGHT_BTN,null);
                break;
        }
    }

    private void initView() {
        left_text = findViewById(R.id.left_text);
        lef_contain = findViewById(R.id.lef_contain);
        left_icon = findViewById(R.id.left_icon);
        content_view = findViewById(R.id.content_view);
        right_view = findViewById(R.id.right_view);
        line_view = findViewById(R.id.line_view);
        right_icon = findViewById(R.id.right_icon);
        // Listeners are attached here rather than in the constructors because the child views only
        // exist once inflation has finished.
        lef_contain.setOnClickListener(this);
        right_view.setOnClickListener(this);
        right_icon.setOnClickListener(this);
    }

    public void initialized(int type, int index, Object... params) {

    }


    public void updateAllContent(int lefDrawable,String centerContent,String rightContent){
        left_icon.setImageResource(lefDrawable);
        content_view.setText(centerContent);
        right_view.setText(rightContent);
    }

    public void updateAllContent2(int lefDrawable,String centerContent,String rightContent,String lefTextContent){
        left_icon.setImageResource(lefDrawable);
        content_view.setText(centerContent);
        right_view.setText(rightContent);
        left_text.setText(lefTextContent);
    }

    public void updateAllContent3(int lefDrawable,String centerContent,int rightIcon){
        left_icon.setImageResource(lefDrawable);
        content_view.setText(centerContent);
        // The right text is cleared so that only the icon fills the right-hand side.
        right_view.setText("");
        right_icon.setImageResource(rightIcon);
    }

    public void setLineEnable(boolean isEnable){
        line_view.setVisibility(isEnable ? View.VISIBLE: View.GONE);
        // The title colour is forced to white whichever way isEnable goes.
        content_view.setTextColor(getResources().getColor(R.color.white));
    }

    public void updateContent(String content){
        content_view.setText(content);
    }

}
