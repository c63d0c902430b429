/*
 * Hosts the app's home screen: a ViewPager2 with three fragments, linked to a TabLayout and to
 * three bottom buttons. initView builds the titles and fragments, then attaches the adapter, the
 * tab mediator and a page callback. It also posts a delayed click on the home button so page 0
 * starts out selected. Button clicks and page changes both go through changeTabButton, which sets
 * the button states and tab underlines. Resume, pause and destroy are passed on to the fragment at
 * index 0 as a MainFragment, so that slot must keep that type.
 */
package com.example.decision.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.example.decision.AppManager;
import com.example.decision.R;
import com.example.decision.adapter.CustomViewPagerAdapter;
import com.example.decision.databinding.ActivityMainBinding;
import com.example.decision.model.Constants;
import com.example.decision.model.json.AppConfigData;
import com.example.decision.model.json.TempleteData;
import com.example.decision.ui.SmartActivity;
import com.example.decision.ui.fragment.BaseFragment;
import com.example.decision.ui.fragment.ClassifyFragment;
import com.example.decision.ui.fragment.MainFragment;
import com.example.decision.ui.fragment.MineFragment;
import com.example.decision.utils.CommonUtils;
import com.example.decision.utils.DisplayUtil;
import com.example.decision.utils.MMKVTool;
import com.example.decision.view.UnderlineTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 当前是对应app的首页
 */
public class MainActivity extends SmartActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";

    // 用于承载PagerAdapter的adapter数据
    private List<String> titles = new ArrayList<>();

    /**
     * Same order as titles and the pager positions; the lifecycle methods cast index 0 to
     * MainFragment.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private CustomViewPagerAdapter customViewPagerAdapter;
    private ActivityMainBinding binding;
    /**
     * Parsed again from stored JSON on each onResume, so the getter gives whatever the last resume
     * read.
     */
    private AppConfigData app_config;
    /**
     * Kept so that a later initView call can unregister the callback before registering a new one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public AppConfigData getApp_config() {
        return app_config;
    }

    /**
     * Only the first extra is read, and it is cast to boolean, so a first argument that is not a
     * Boolean throws. Passing true makes onNewIntent rebuild the pages when the intent reaches a
     * running instance.
     */
    public static void startActivity(Context context, Object... datas) {
        Intent intent = new Intent(context, MainActivity.class);
        if (datas != null && datas.length > 0) {
            intent.putExtra("data1", (boolean) datas[0]);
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
        // binding must exist before initView, which reads binding.viewPager and binding.tabLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setOnClickListener(this);
        // fragment管理
        initView(this);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Constants.TEST_MODEL) {
            CommonUtils.showToast("onNewIntent");
        }
        // When the new intent's flag is true, the pager and fragments are rebuilt instead of
        // forwarding the intent.
        if (intent.getBooleanExtra("data1", false)) {
            initView(this);
            init();
            return;
        }

        if (fragments == null) {
            return;
        }

        // Every fragment gets the intent, then the pager jumps to page 0 with no scroll animation.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onNewIntent(intent);
        }
        binding.viewPager.setCurrentItem(0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume is only passed on when the home page is showing, but pause and destroy are passed
        // on whatever page is current.
        if (binding.viewPager.getCurrentItem() == 0) {
            MainFragment mainFragment = (MainFragment) fragments.get(0);
            mainFragment.onResume();
        }
        // Stored under the key app_config; an empty stored string is passed to the parser
        // unchanged.
        app_config = JSON.parseObject(MMKVTool.getString(this, "app_config", ""), AppConfigData.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainFragment mainFragment = (MainFragment) fragments.get(0);
        mainFragment.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Constants.TEST_MODEL) {
            CommonUtils.showToast("onDestroy");
        }
        MainFragment mainFragment = (MainFragment) fragments.get(0);
        mainFragment.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Button ids map to pager positions 0, 1 and 2. changeTabButton runs first so the
        // highlight changes at once; onPageSelected repeats it when the page really changes.
        switch (v.getId()) {
            case R.id.btn_home01: {
                changeTabButton(0);
                binding.viewPager.setCurrentItem(0, false);
                break;
            }
            case R.id.btn_classfy01: {
                changeTabButton(1);
                binding.viewPager.setCurrentItem(1, false);
                break;
            }
            case R.id.btn_mess01: {
                changeTabButton(2);
                binding.viewPager.setCurrentItem(2, false);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
    }

    // 数据初始化
    public void initView(SmartActivity activity) {
        // Both lists are cleared so that a rebuild from onNewIntent starts again with three
        // entries instead of adding three more.
        titles.clear();
        fragments.clear();
        titles.add(getString(R.string.wink131));
        titles.add(getString(R.string.wink1017));
        titles.add(getString(R.string.wink1018));

        MainFragment mainFragment = new MainFragment();
        ClassifyFragment classifyFragment = new ClassifyFragment();
        MineFragment mineFragment = new MineFragment();
        fragments.add(mainFragment);
        fragments.add(classifyFragment);
        fragments.add(mineFragment);

        customViewPagerAdapter = new CustomViewPagerAdapter(activity, titles, fragments);
        binding.viewPager.setAdapter(customViewPagerAdapter);
        binding.viewPager.setUserInputEnabled(false); // 禁止左右滑动
        // The mediator creates the tabs from the adapter and calls setTabTextView for each
        // position, so titles must hold an entry for every position.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                setTabTextView(tab, position);//设置 简单的文字
            }
        }).attach();

        // Keeps the bottom buttons and tab underlines in step with the page. It also tells the
        // MainFragment created in this call which page is visible, and replaces the callback of
        // a previous call, which holds the old fragments.
        if (pageChangeCallback != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                changeTabButton(position);
                mainFragment.onVisiableChange(position);
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        //切换到默认第一个页面
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.btnHome01.performClick();
            }
        }, 300);
    }

    /**
     * Matches the exact runtime class, so a subclass of fragmentClass does not match. Returns the
     * first match in list order, or null.
     */
    public BaseFragment getFragment(Class<?> fragmentClass) {
        for (BaseFragment fragment : fragments) {
            if (fragment != null && fragment.getClass().equals(fragmentClass)) {
                return fragment;
            }
        }
        return null;
    }

    public void setTabTextView(TabLayout.Tab tab, int position) {
        // Each tab gets its own inflated custom view; updateTabTextView later finds text1 in that
        // view, so it needs this layout.
        tab.setCustomView(R.layout.tab_layout_text);
        UnderlineTextView tabTextView = tab.getCustomView().findViewById(R.id.text1);
        tabTextView.setText(titles.get(position)); //这是为设置 指示器 对应 标题栏的 内容

    }

    /**
     * The selected tab gets a 4 dp underline and the activated state, and every other tab gets a 0
     * underline. For example, selectIndex 1 underlines only the middle tab.
     */
    public void updateTabTextView(int selectIndex) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            UnderlineTextView tabTextView = binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.text1);
            if (selectIndex == i) {
                tabTextView.updateLine(DisplayUtil.dp2px(this, 4));
                tabTextView.setActivated(true);
            } else {
                tabTextView.updateLine(0);
                tabTextView.setActivated(false);
            }
        }
    }

    //切换底部
    private void changeTabButton(int index) {
        // Index 3 is not one of the positions 0 to 2 that onClick uses. It clears all three
        // buttons, and any tab whose index is not 3 loses its underline.
        switch (index) {
            case 0: {
                binding.btnHome01.setActivated(true);
                binding.btnClassfy01.setActivated(false);
                binding.btnMess01.setActivated(false);
                updateTabTextView(0);
                break;
            }
            case 1: {
                binding.btnHome01.setActivated(false);
                binding.btnClassfy01.setActivated(true);
                binding.btnMess01.setActivated(false);
                updateTabTextView(1);
                break;
            }
            case 2: {
                binding.btnHome01.setActivated(false);
                binding.btnClassfy01.setActivated(false);
                binding.btnMess01.setActivated(true);
                updateTabTextView(2);
                break;
            }
            case 3: {
                binding.btnHome01.setActivated(false);
                binding.btnClassfy01.setActivated(false);
                binding.btnMess01.setActivated(false);
                updateTabTextView(3);
                break;
            }
        }
    }

    public void init() {
        // Reads the flag through this activity but writes it through the application context.
        // After the first call it is true, so later calls change nothing.
        boolean showGuide = MMKVTool.getBoolean(this, "SHOW_NEW_GUIDE", false);
        if (!showGuide) {
            MMKVTool.setBoolean(x.app(), "SHOW_NEW_GUIDE", true);
        }
    }

    private void showNewGuideDialog(String title, String content) {
        // The views are looked up after setContentView, since the dialog's findViewById searches
        // that content. The close icon just dismisses; touching outside does the same.
        Dialog dialog = new Dialog(this, R.style.CustomProgressDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_new_guide);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.show();
        TextView title_view = dialog.findViewById(R.id.title_view);
        TextView content_view = dialog.findViewById(R.id.content_view);
        ImageView btn_right = dialog.findViewById(R.id.btn_right);
        TextView btn_go = dialog.findViewById(R.id.btn_go);
        title_view.setText(title);
        content_view.setText(content);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String url = "https://app.example/android/course?lang=id";
                // Opens WebActivity on whichever activity AppManager reports as current, passing a
                // title string and the course URL.
                WebActivity.startActivity(AppManager.getAppManager().currentActivity(), getString(R.string.wink313), url);
            }
        });
    }

    /**
     * Returns the live list rather than a copy, so a rebuild in initView also changes what a
     * caller holding it sees.
     */
    public List<BaseFragment> getFragments() {
        return fragments;
    }

}
