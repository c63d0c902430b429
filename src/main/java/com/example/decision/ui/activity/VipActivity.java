/*
 * Shows a full-screen page whose action bar carries only a close icon. The close button finishes
 * the activity, and the btn_go view opens AdTestActivity. Clicks from the data-bound layout arrive
 * through onClick, which lets SmartActivity handle them first.
 */
package com.example.decision.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.decision.R;
import com.example.decision.databinding.ActivityVipBinding;
import com.example.decision.ui.SmartActivity;
import com.example.decision.view.ActionBarView;

public class VipActivity extends SmartActivity {
    public ActivityVipBinding binding;

    /**
     * Extra arguments are accepted so every launcher has the same signature, but none of them is
     * read or put into the intent.
     */
    public static void startActivity(Context ctx, Object... args) {
        Intent intent = new Intent(ctx, VipActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip);
        // Routes every click bound in activity_vip to this activity's onClick.
        binding.setOnClickListener(this);
        setStatusBarLightMode();
        initView();
    }

    private void initView() {
        ((ActionBarView) binding.actionBar).updateAllContent(R.mipmap.common_close, "", "");
        ((ActionBarView) binding.actionBar).setCallback(new ActionBarView.ICallback() {
            @Override
            public void onSendEvent(int event, String msg) {
                if (event == ActionBarView.LEFT_BTN) {
                    finish();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_go) {
            AdTestActivity.startActivity(this);
        }
    }
}
