/*
 * Shows a screen that inflates activity_about through data binding and gives its action bar an
 * arrow icon and a fixed title. Through super.onCreate it picks up SmartActivity's registration
 * with AppManager and its handler setup. Other code opens it through the static startActivity
 * helper, which launches it with a plain intent.
 */
package com.example.decision.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.decision.R;
import com.example.decision.databinding.ActivityAboutBinding;
import com.example.decision.view.ActionBarView;

public class AboutActivity extends SmartActivity implements View.OnClickListener {
    public ActivityAboutBinding binding;

    //启动Activity
    public static void startActivity(Context context, Object... param) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // This second inflation through DataBindingUtil becomes the visible content, so views must
        // be reached through binding rather than through the earlier setContentView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        initView();
        // Passes this activity as the layout's click listener, so bound click events arrive in
        // onClick.
        binding.setOnClickListener(this);
    }



    /**
     * 初始化界面
     */
    public void initView(){
        ((ActionBarView)binding.actionBar).updateAllContent(R.mipmap.icon_nav_arrow,"关于我们","");
        ((ActionBarView)binding.actionBar).setCallback(new ActionBarView.ICallback() {
            @Override
            public void onSendEvent(int eventId, String sender) {
            }
        });
    }

    @Override
    public void onClick(View v) {


    }
}
