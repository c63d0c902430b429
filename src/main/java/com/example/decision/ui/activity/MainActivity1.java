/*
 * Hosts the three-tab home screen: a ViewPager2 with swiping disabled, linked to a TabLayout and
 * to three bottom buttons. changeTabButton keeps the buttons and the tab underlines in step with
 * the selected page. On creation it shows a privacy dialog until the user accepts, storing that
 * choice as SHOW_NEW_GUIDE in MMKV. It also fetches a video-ad config, which opens VideoActivity
 * only after that acceptance. Lifecycle and result callbacks are passed to the fragment at index
 * 0, cast to MainFragment1, so the order in which initView adds fragments must be kept.
 */
package com.example.decision.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.example.decision.AppManager;
import com.example.decision.R;
import com.example.decision.adapter.CustomViewPagerAdapter;
import com.example.decision.databinding.ActivityMain1Binding;
import com.example.decision.model.Constants;
import com.example.decision.model.json.AppConfigData;
import com.example.decision.model.json.CommonRootBean;
import com.example.decision.model.json.TempleteData;
import com.example.decision.model.json.VersionData;
import com.example.decision.ui.SmartActivity;
import com.example.decision.ui.fragment.BaseFragment;
import com.example.decision.ui.fragment.ClassifyFragment;
import com.example.decision.ui.fragment.MainFragment1;
import com.example.decision.ui.fragment.MineFragment1;
import com.example.decision.utils.CommonUtils;
import com.example.decision.utils.DisplayUtil;
import com.example.decision.utils.MMKVTool;
import com.example.decision.view.UnderlineTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainActivity1 extends SmartActivity implements View.OnClickListener {

    /**
     * titles and fragments are parallel lists: index i in each describes tab i, and both the
     * adapter and setTabTextView read them by position.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private ActivityMain1Binding binding;
    private ProgressDialog mProgressDialog;
    private static final String TAG = "MainActivity";
    private CustomViewPagerAdapter customViewPagerAdapter;
    /**
     * Parsed from the "app_config" JSON in MMKV on every onResume, so getApp_config returns the
     * value from the most recent resume.
     */
    private AppConfigData app_config;
    /**
     * Kept so that initView can unregister the previous callback before it registers a new one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public AppConfigData getApp_config() {
        return app_config;
    }

    /**
     * objects[0] is unboxed as a boolean, so it must be a Boolean. Any other type throws a
     * ClassCastException, and a null element throws on unboxing. Extra elements are ignored.
     */
    public static void startActivity(Context context, Object... objects) {
        Intent intent = new Intent(context, MainActivity1.class);
        if (objects != null && objects.length > 0) {
            intent.putExtra("data1", (boolean) objects[0]);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constants.TEST_MODEL) {
            CommonUtils.showToast("onCreate");
        }
        setStatusBarLightMode();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main1);
        binding.setOnClickListener(this);
        initView(this);
        init();
        getVideoConfig();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Constants.TEST_MODEL) {
            CommonUtils.showToast("onNewIntent");
        }
        // A true data1 rebuilds every tab and re-runs the privacy check, then returns without
        // notifying the old fragments.
        if (intent.getBooleanExtra("data1", false)) {
            initView(this);
            init();
            return;
        }
        if (fragments == null) return;
        // Otherwise each fragment receives the intent in list order, and the pager jumps to the
        // home page without animation.
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment baseFragment = fragments.get(i);
            baseFragment.onNewIntent(intent);
        }
        binding.viewPager.setCurrentItem(0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int currentItem = binding.viewPager.getCurrentItem();
        // MainFragment1 is resumed by hand only when the home page is showing. onPause and
        // onDestroy below call it whatever page is current.
        if (currentItem == 0) {
            ((MainFragment1) fragments.get(0)).onResume();
        }
        app_config = JSON.parseObject(MMKVTool.getString(this, "app_config", ""), AppConfigData.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((MainFragment1) fragments.get(0)).onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Constants.TEST_MODEL) {
            CommonUtils.showToast("onDestroy");
        }
        ((MainFragment1) fragments.get(0)).onDestroy();
    }

    @Override
    public void onClick(View v) {
        // setCurrentItem fires onPageSelected when the page changes, which calls changeTabButton
        // again with the same position, so the repeat is harmless. Ids outside these three are
        // ignored.
        switch (v.getId()) {
            case R.id.btn_home01:
                changeTabButton(0);
                binding.viewPager.setCurrentItem(0, false);
                break;
            case R.id.btn_classfy01:
                changeTabButton(1);
                binding.viewPager.setCurrentItem(1, false);
                break;
            case R.id.btn_mess01:
                changeTabButton(2);
                binding.viewPager.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns before data is read, so a null intent on that path
        // is never touched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 3001 expects a serializable TempleteData under data1 and hands it to the home
        // fragment.
        if (requestCode == 3001) {
            TempleteData templeteData = (TempleteData) data.getSerializableExtra("data1");
            ((MainFragment1) fragments.get(0)).updateTempleteShow(templeteData);
        }
    }

    public void initView(SmartActivity activity) {
        // Clearing both lists first keeps repeated calls from onNewIntent from appending a second
        // set of tabs.
        titles.clear();
        fragments.clear();
        titles.add(getString(R.string.wink131));
        titles.add(getString(R.string.wink1017));
        titles.add(getString(R.string.wink1018));
        // Fresh fragment instances are created on every call, and the new adapter replaces the
        // previous one.
        MainFragment1 mainFragment = new MainFragment1();
        ClassifyFragment classfyFragment = new ClassifyFragment();
        MineFragment1 mineFragment = new MineFragment1();
        fragments.add(mainFragment);
        fragments.add(classfyFragment);
        fragments.add(mineFragment);
        customViewPagerAdapter = new CustomViewPagerAdapter(activity, titles, fragments);
        binding.viewPager.setAdapter(customViewPagerAdapter);
        binding.viewPager.setUserInputEnabled(false);
        // The mediator builds one tab per adapter item and asks setTabTextView for each one's
        // view, so titles must hold an entry for every position.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                setTabTextView(tab, position);
            }
        });
        tabLayoutMediator.attach();
        // A rebuild replaces the previous call's callback, which holds the old fragments.
        if (pageChangeCallback != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        // The callback captures this call's mainFragment, so visibility changes always reach the
        // current home fragment instance.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                changeTabButton(position);
                mainFragment.onVisiableChange(position);
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Clicks the home button 300 ms later. The click goes through onClick, which sets the
        // buttons, the underlines and page 0 together.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.btnHome01.performClick();
            }
        }, 300);
    }

    /**
     * Matches on the exact class, so a subclass of classLike is not found. Returns the first
     * match, or null when none matches.
     */
    public BaseFragment getFragment(Class<?> classLike) {
        for (BaseFragment fragment : fragments) {
            if (fragment != null) {
                if (fragment.getClass().equals(classLike)) {
                    return fragment;
                }
            }
        }
        return null;
    }

    public void setTabTextView(TabLayout.Tab tab, int position) {
        tab.setCustomView(R.layout.tab_layout_text);
        // updateTabTextView depends on this custom layout, because it looks up text1 in every tab.
        UnderlineTextView textView = tab.getCustomView().findViewById(R.id.text1);
        textView.setText(titles.get(position));
    }

    /**
     * The selected tab gets a 4 dp underline and the activated state, and every other tab gets no
     * underline. A pos with no tab, such as 3 when there are three tabs, clears every underline.
     */
    public void updateTabTextView(int pos) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            UnderlineTextView textView = tab.getCustomView().findViewById(R.id.text1);
            if (pos == i) {
                textView.updateLine(DisplayUtil.dp2px(this, 4.0F));
                textView.setActivated(true);
            } else {
                textView.updateLine(0);
                textView.setActivated(false);
            }
        }
    }

    private void changeTabButton(int pos) {
        switch (pos) {
            case 0:
                binding.btnHome01.setActivated(true);
                binding.btnClassfy01.setActivated(false);
                binding.btnMess01.setActivated(false);
                updateTabTextView(0);
                break;
            case 1:
                binding.btnHome01.setActivated(false);
                binding.btnClassfy01.setActivated(true);
                binding.btnMess01.setActivated(false);
                updateTabTextView(1);
                break;
            case 2:
                binding.btnHome01.setActivated(false);
                binding.btnClassfy01.setActivated(false);
                binding.btnMess01.setActivated(true);
                updateTabTextView(2);
                break;
            // Position 3 deactivates all three buttons and all tab underlines. Values outside 0 to
            // 3 change nothing.
            case 3:
                binding.btnHome01.setActivated(false);
                binding.btnClassfy01.setActivated(false);
                binding.btnMess01.setActivated(false);
                updateTabTextView(3);
                break;
        }
    }

    public void init() {
        // A missing key reads as false, so a first launch always shows the dialog.
        boolean showGuide = MMKVTool.getBoolean(this, "SHOW_NEW_GUIDE", false);
        if (!showGuide) {
            showPriviteDialog("隐私政策");
        }
    }

    private void showPriviteDialog(String title) {
        Dialog dialog = new Dialog(MainActivity1.this, R.style.CustomProgressDialog);
        // Only outside taps are blocked. Closing the dialog any other way leaves SHOW_NEW_GUIDE
        // unset, so the dialog shows again the next time init runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_new_guide);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        dialog.show();
        TextView titleview = dialog.findViewById(R.id.title_view);
        TextView contentView = dialog.findViewById(R.id.content_view);
        ImageView imageView = dialog.findViewById(R.id.btn_right);
        TextView disAgreeView = dialog.findViewById(R.id.btn_dis_agree);
        TextView agreeTextview = dialog.findViewById(R.id.btn_go);
        titleview.setText(title);
        setLinkText(contentView);
        // The close button is hidden, so its dismiss listener is never reached.
        imageView.setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        agreeTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only agreeing stores the acceptance. Both init and the video-ad check read this
                // flag.
                MMKVTool.setBoolean(x.app(), "SHOW_NEW_GUIDE", true);
            }
        });
        disAgreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining dismisses the dialog and finishes every activity tracked by
                // AppManager.
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    /**
     * Builds the text as base + privacy title + connector + service title, and makes the two
     * titles blue links that open the web pages in a browser. Worked example: lengths 10, 6, 1 and
     * 6 give the privacy span 10 to 16 and the service span 17 to 23, because the connector is
     * skipped. The spans are exclusive, so text typed at a span's edge does not join the link.
     */
    private void setLinkText(TextView contentView) {
        String baseTitle = getString(R.string.wink117);
        String titlePri = getString(R.string.wink115);
        String titleService = getString(R.string.wink116);
        String title2 = getString(R.string.wink419);
        StringBuilder sb = new StringBuilder();
        sb.append(baseTitle);
        sb.append(titlePri);
        sb.append(title2);
        sb.append(titleService);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sb);
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("https://legal.example/android/privacy_policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpanService = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("https://legal.example/android/service_agreement.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        };
        int startPos = baseTitle.length();
        int titlePriLen = titlePri.length();
        int titleTermLen = titleService.length();
        int endPos = titlePriLen + startPos;
        stringBuilder.setSpan(clickableSpanPrivacy, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(clickableSpanService, endPos + title2.length(), endPos + titleTermLen + title2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0A84FF")), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0A84FF")), endPos + title2.length(), endPos + titleTermLen + title2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(stringBuilder);
    }

    private void getVideoConfig() {
        // Starts from the shared base parameters and adds page 0. CommonUtils.getTargetRequest
        // then turns them into the request for the endpoint.
        SortedMap<String, String> sortedMap = CommonUtils.getBaseSortedMap();
        String url = "https://203.0.113.10:8081//video_action/videocAdvertising";
        sortedMap.put("page", "0");
        RequestParams params = CommonUtils.getTargetRequest(url, sortedMap);
        if (Constants.TEST_MODEL) {
            Log.e(TAG, CommonUtils.getHeadSuffix() + ": ====>>" + params.toString());
        }
        org.xutils.common.Callback.CommonCallback callback = new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CommonRootBean bean = JSON.parseObject(result, CommonRootBean.class);
                Log.e(TAG, CommonUtils.getHeadSuffix() + ": ====>>" + result);
                // Only code 0 is handled. Any other code, and the onCancelled and onFinished
                // callbacks, do nothing.
                if (bean.getCode() == 0) {
                    VersionData versionData = JSON.parseObject(bean.getData(), VersionData.class);
                    // VideoActivity opens only when all three checks pass: showAd is 1,
                    // isContainPackName rejects the returned applicationId, and the privacy dialog
                    // has been accepted.
                    if (versionData.getShowAd() == 1
                            && !CommonUtils.isContainPackName(versionData.getApplicationId())
                            && MMKVTool.getBoolean(x.app(), "SHOW_NEW_GUIDE", false)) {
                        VideoActivity.startActivity(MainActivity1.this, versionData);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are logged and shown to the user as the raw exception text.
                Log.e(TAG, CommonUtils.getHeadSuffix() + ": ====>>" + ex.toString());
                CommonUtils.showToast(ex.toString());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        };
        x.http().get(params, callback);
    }
}
