/*
 * Shows a feedback form with a back-only action bar and a commit button. The commit button checks
 * that the text box is not empty and answers with a toast. Results handed to onSuccess are parsed
 * as a CommonRootBean.
 */
package com.example.decision.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.example.decision.R;
import com.example.decision.databinding.ActivityFeedBackBinding;
import com.example.decision.model.json.CommonRootBean;
import com.example.decision.ui.SmartActivity;
import com.example.decision.utils.CommonUtils;
import com.example.decision.view.ActionBarView;

/**
 *  反馈中心
 */
public class FeedBackActivity extends SmartActivity {

    private static final String TAG = "FeedBackActivity";
    public ActivityFeedBackBinding binding;
    public static void startActivity(Context context, Object... objects){
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        binding.setOnClickListener(this);
        initView();
        init();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // super.onClick runs first for every view; this class acts only on the commit button.
            case R.id.btn_commit:
                feedback();
                break;
        }
    }

    public void initView() {
        ((ActionBarView)binding.actionBar).updateAllContent(R.mipmap.icon_nav_arrow, getString(R.string.wink3041), "");
        ((ActionBarView)binding.actionBar).setCallback(new ActionBarView.ICallback() {
            @Override
            public void onSendEvent(int action, String content) {
                // Only the back action is handled. The bar is set up with no right-hand text.
                if(action==ActionBarView.LEFT_BTN){
                    // Finishing returns to the previous screen.
                    finish();
                }
            }
        });
    }

    private void init() {

    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        CommonRootBean rootBean = JSON.parseObject(result,CommonRootBean.class);
    }

    /**
     * Blank input shows a prompt and stops. Any other text gets a confirmation toast, and the
     * method does nothing more with it.
     */
    private void feedback(){

        String content = binding.inputContent.getText().toString();
        if(TextUtils.isEmpty(content)){
            CommonUtils.showToast("请输入内容");
            return;
        }
        CommonUtils.showToast("我们已经收到您的反馈信息了~~");
    }
}
