/*
 * Renders the settings screen. The current language is shown as a label, and four toggles mirror
 * booleans in AppConfigData. That object is stored as JSON under "app_config" in MMKV, the same
 * key MainActivity1 reads on resume. Each toggle flips its button and writes the whole object
 * back. Other rows open the VIP, language and feedback screens, send a share text, or open the
 * service and privacy pages in a browser.
 */
package com.example.decision.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.example.decision.R;
import com.example.decision.databinding.ActivitySettingBinding;
import com.example.decision.model.json.AppConfigData;
import com.example.decision.ui.SmartActivity;
import com.example.decision.utils.MMKVTool;
import com.example.decision.utils.ShareUtils;
import com.example.decision.view.ActionBarView;
import com.hjq.language.MultiLanguages;

import java.util.Locale;

public class SettingActivity extends SmartActivity {
    public ActivitySettingBinding binding;

    public static void startActivity(Context context, Object... objects) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setOnClickListener(this);
        setStatusBarLightMode();
        initView();
        init();
    }

    /**
     * Tapping the left bar button closes the screen. Other action-bar events are ignored.
     */
    private void initView() {
        ((ActionBarView) binding.actionBar).updateAllContent(R.mipmap.icon_nav_arrow,getString(R.string.wink125), "");
        ((ActionBarView) binding.actionBar).setCallback(new ActionBarView.ICallback() {
            @Override
            public void onSendEvent(int event, String desc) {
                if (event == ActionBarView.LEFT_BTN) {
                    finish();
                }
            }
        });
    }

    private void init() {
        // Row 08 is always hidden here.
        binding.container08.setVisibility(View.GONE);
        // getDisplayLanguage names the language in the device's default locale. A Chinese app
        // language therefore matches "中文" only when the default locale is itself Chinese.
        Locale locale = MultiLanguages.getAppLanguage();
        if (locale.getDisplayLanguage().contains("中文")) {
            binding.langContentView.setText("中文");
        } else if (locale.getDisplayLanguage().contains("English")) {
            binding.langContentView.setText("English");
        } else if (MultiLanguages.getSystemLanguage().getDisplayLanguage().contains("中文")) {
            binding.langContentView.setText("中文");
        } else {
            binding.langContentView.setText("English");
        }
        // The toggles start from the stored values, not from any earlier state of the buttons.
        AppConfigData appConfigData = JSON.parseObject(MMKVTool.getString(this, "app_config", ""), AppConfigData.class);
        binding.btnCheck04.setActivated(appConfigData.isSound());
        binding.btnCheck05.setActivated(appConfigData.isTouch());
        binding.btnCheck06.setActivated(appConfigData.isQuick_stop());
        binding.btnCheck07.setActivated(appConfigData.isResults_order());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The config is parsed again on every click, so each toggle writes its change over the
        // latest stored copy.
        AppConfigData appConfigData = JSON.parseObject(MMKVTool.getString(this, "app_config", ""), AppConfigData.class);
        boolean activated = false;
        switch (v.getId()) {
            case R.id.vip_container:
                VipActivity.startActivity(SettingActivity.this);
                break;
            case R.id.lang_container:
                LanguageActivity.startActivity(SettingActivity.this);
                break;
            case R.id.container02://服务协议
                Uri uri1 = Uri.parse("https://legal.example/android/service_agreement.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(intent);
                break;
            case R.id.container03://隐私协议
                Uri uri = Uri.parse("https://legal.example/android/privacy_policy.html");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
                break;
            case R.id.container04:
                // The new value comes from the button's own state. Example: if btnCheck04 is
                // activated, it becomes inactive, sound is saved as false, and the full JSON is
                // stored again.
                activated = binding.btnCheck04.isActivated();
                binding.btnCheck04.setActivated(!activated);
                appConfigData.setSound(!activated);
                MMKVTool.setString(this, "app_config", JSON.toJSONString(appConfigData));
                break;
            case R.id.container05:
                activated = binding.btnCheck05.isActivated();
                binding.btnCheck05.setActivated(!activated);
                appConfigData.setTouch(!activated);
                MMKVTool.setString(this, "app_config", JSON.toJSONString(appConfigData));
                break;
            case R.id.container06:
                activated = binding.btnCheck06.isActivated();
                binding.btnCheck06.setActivated(!activated);
                appConfigData.setQuick_stop(!activated);
                MMKVTool.setString(this, "app_config", JSON.toJSONString(appConfigData));
                break;
            case R.id.container07:
                activated = binding.btnCheck07.isActivated();
                binding.btnCheck07.setActivated(!activated);
                appConfigData.setResults_order(!activated);
                MMKVTool.setString(this, "app_config", JSON.toJSONString(appConfigData));
                break;
            case R.id.container11:
                FeedBackActivity.startActivity(SettingActivity.this);
                break;
            case R.id.container09:
                ShareUtils.shareText(SettingActivity.this, getString(R.string.wink3012));
                break;
        }
    }
}
