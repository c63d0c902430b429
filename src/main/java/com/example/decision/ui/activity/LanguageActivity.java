/*
 * Lets the user switch the app between Simplified Chinese and English. On open, it marks one of
 * two ItemView02 rows active from the app language, falling back to the system language. Tapping
 * the inactive row flips both markers and stores the new locale through MultiLanguages. It then
 * closes every open activity via AppManager and relaunches LoadingActivity, so the whole app
 * restarts in the chosen language.
 */
package com.example.decision.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.decision.AppManager;
import com.example.decision.R;
import com.example.decision.databinding.ActivityLanguageBinding;
import com.example.decision.model.BaseDataItem;
import com.example.decision.ui.SmartActivity;
import com.example.decision.view.ActionBarView;
import com.example.decision.view.ItemView02;
import com.hjq.language.MultiLanguages;

import java.util.Locale;

/**
 * 语言选择界面
 */
public class LanguageActivity extends SmartActivity implements View.OnClickListener {

    private static final String TAG = "TAG";
    public ActivityLanguageBinding binding;
    public static void startActivity(Context context, Object... objects){
        Intent intent = new Intent(context, LanguageActivity.class);
        context.startActivity(intent);
    }
    // 简体中文
    public static final int SIMPLIFIED_CHINESE = 0;
    // 英语
    public static final int ENGLISH = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        binding.setOnClickListener(this);
        setStatusBarLightMode();
        initView();
        init();
    }

    private void init() {
        Locale language =  MultiLanguages.getAppLanguage();
        // getDisplayLanguage gives the language name in the default display locale, so this
        // matches a Chinese or English name. Any other name falls through to the system language.
        if(language.getDisplayLanguage().contains("中文")){
            ((ItemView02) binding.Simplified).updateActive(true);
            ((ItemView02) binding.English).updateActive(false);
        }else if(language.getDisplayLanguage().contains("English")){
            ((ItemView02) binding.Simplified).updateActive(false);
            ((ItemView02) binding.English).updateActive(true);
        }else {
            // If the system language is Chinese, Simplified is marked; any other system language
            // marks English.
            Locale systemLanguage =  MultiLanguages.getSystemLanguage();
            if(systemLanguage.getDisplayLanguage().contains("中文")){
                ((ItemView02) binding.Simplified).updateActive(true);
                ((ItemView02) binding.English).updateActive(false);
            }else {
                ((ItemView02) binding.Simplified).updateActive(false);
                ((ItemView02) binding.English).updateActive(true);
            }
        }
        // Logs the app language's display name, not the fallback that may have been used.
        Log.e(TAG, "init: ====>>"+language.getDisplayLanguage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.English://英文
                // Acts only when the tapped row is not already active, so tapping the current
                // language never restarts the app.
                if(!((ItemView02) binding.English).isCheck()){
                    ((ItemView02) binding.Simplified).updateActive(false);
                    ((ItemView02) binding.English).updateActive(true);
                    eventChange(ENGLISH);

                }
                break;
            case R.id.Simplified://中文
                if(!((ItemView02) binding.Simplified).isCheck()){
                    ((ItemView02) binding.Simplified).updateActive(true);
                    ((ItemView02) binding.English).updateActive(false);
                    eventChange(SIMPLIFIED_CHINESE);

                }
                break;
            default :
                break;
        }
    }

    /**
     * 切换语言
     */
    private void eventChange(int position) {
        switch (position) {
            case ENGLISH:
                // The locale is stored before the pages close and relaunch, so the new
                // LoadingActivity starts in it.
                MultiLanguages.setAppLanguage(this, Locale.ENGLISH);
                break;
            case SIMPLIFIED_CHINESE:
                MultiLanguages.setAppLanguage(this, Locale.SIMPLIFIED_CHINESE);
                break;
            // An unknown value changes no locale but still restarts the app.
            default:
                break;
        }
        // 销毁所有页面
        AppManager.getAppManager().finishAllActivity();
        // 重新启动首页
        startActivity(new Intent(this,LoadingActivity.class));
    }

    private void initView() {
        ((ActionBarView)binding.actionBar).updateAllContent(R.mipmap.icon_nav_arrow, getString(R.string.wink3007), "");
        ((ActionBarView)binding.actionBar).setCallback(new ActionBarView.ICallback() {
            @Override
            public void onSendEvent(int action, String content) {
                if(action==ActionBarView.LEFT_BTN){
                    finish();
                }
            }
        });
        // Each row's label comes from a string resource and so follows the current locale.
        BaseDataItem item = new BaseDataItem();
        item.setContent(getString(R.string.wink3008));
        ((ItemView02) binding.Simplified).updateContent(item);
        BaseDataItem item2 = new BaseDataItem();
        item2.setContent(getString(R.string.wink3009));
        ((ItemView02) binding.English).updateContent(item2);
    }
}
