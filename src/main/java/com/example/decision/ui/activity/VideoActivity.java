/*
 * Hosts the main screen: a ViewPager2 with swiping disabled, holding a MainFragment and a
 * MineFragment and switched by two custom bottom buttons whose activated state and underline
 * follow the selected page. Lifecycle calls, new intents and request-3001 results are passed on to
 * the fragments. A global list-play flag is kept true only while the first page is showing. When
 * started with a VersionData extra, the activity can download the file that data names, asking for
 * storage permissions first, and hand the saved file to the installer.
 */
package com.example.decision.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.example.decision.Application;
import com.example.decision.R;
import com.example.decision.adapter.CustomViewPagerAdapter;
import com.example.decision.databinding.MyBinding;
import com.example.decision.model.Constants;
import com.example.decision.model.json.VersionData;
import com.example.decision.ui.SmartActivity;
import com.example.decision.ui.fragment.BaseFragment;
import com.example.decision.ui.fragment.MainFragment;
import com.example.decision.ui.fragment.MineFragment;
import com.example.decision.utils.CommonUtils;
import com.example.decision.utils.DisplayUtil;
import com.example.decision.utils.FileUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VideoActivity extends SmartActivity implements View.OnClickListener{
    private static final String TAG = "MainActivity";
    private MyBinding binding;
    private CustomViewPagerAdapter customViewPagerAdapter;
    /**
     * Tab labels; each index matches the same index in fragments.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Read from the "data1" extra in init and used by downLoadFile for the download address.
     */
    private VersionData versionData;
    private String[] PERMISSIONS ={
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private ProgressDialog mProgressDialog;

    /**
     * The first extra, if any, is cast to VersionData and stored under "data1", which init reads
     * back.
     */
    public static void startActivity(Context context, Object... objects) {
        Intent intent = new Intent(context, VideoActivity.class);
        if (objects.length > 0 ) {
            intent.putExtra("data1",(VersionData)objects[0]);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In test mode a toast marks each lifecycle step, making repeated creation easy to see.
        if (Constants.TEST_MODEL) {
            CommonUtils.showToast("onCreate");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        binding.setOnClickListener(this);
        initView(this);
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download asked for them: it goes on once they are granted.
        if (checkPermissions(PERMISSIONS)) {
            downLoadFile();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Constants.TEST_MODEL) {
            CommonUtils.showToast("onNewIntent");
        }
        if (fragments == null) {
            return ;
        }
        // Every fragment gets the new intent, then the pager goes back to the first page without
        // animation.
        for (int i  = 0 ; i< fragments.size(); i++) {
            fragments.get(i).onNewIntent(intent);
        }
        binding.viewPager.setCurrentItem(0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 用于停留在播放界面时，控制声音的开关
        if (binding.viewPager.getCurrentItem() == 0 ) {
            // 该值是为了退出程序时释放播放器
            Application.setListPlayControl(true);
            ((MainFragment)fragments.get(0)).onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is cleared on every pause, whatever page is showing, and MainFragment is paused
        // along with the activity.
        Application.setListPlayControl(false);
        ((MainFragment)fragments.get(0)).onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Constants.TEST_MODEL) {
            CommonUtils.showToast("onDestroy");
        }
        ((MainFragment)fragments.get(0)).onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                changeTabButton(0);
                binding.viewPager.setCurrentItem(0, false);
                break;
            case R.id.btn_mine:
                changeTabButton(1);
                binding.viewPager.setCurrentItem(3, false);
                break;
        }
    }

    public void initView(final SmartActivity activity) {
        titles.add(getString(R.string.wink131));
        titles.add(getString(R.string.wink132));
        final MainFragment mainFragment = new MainFragment();
        MineFragment mineFragment = new MineFragment();
        fragments.add(mainFragment);
        fragments.add(mineFragment);
        // The adapter receives the same title and fragment lists that initView fills, so their
        // order decides the page order.
        customViewPagerAdapter = new CustomViewPagerAdapter(activity, titles, fragments);
        binding.viewPager.setAdapter(customViewPagerAdapter);
        binding.viewPager.setUserInputEnabled(false);
        // The mediator labels tabs from titles by position; init hides the tab layout, so the
        // bottom buttons do the switching.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();

        // Any page change updates the buttons, tells MainFragment the new position, and sets list
        // play on only for page 0.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                changeTabButton(position);
                mainFragment.onVisiableChange(position);
                Application.setListPlayControl(position == 0);
            }
        });
        // The click is posted 300 ms later so the view is in place, and it goes through onClick to
        // mark the home button and select page 0.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.btnHome.performClick();
            }
        },300);
    }

    /**
     * The active button gets a 2 dp underline and the other gets 0; any position other than 0 or 1
     * changes nothing.
     */
    private void changeTabButton(int position) {
        switch (position) {
            case 0:
                binding.btnHome.setActivated(true);
                binding.btnHome.updateLine(DisplayUtil.dp2px(this,2));
                binding.btnMine.setActivated(false);
                binding.btnMine.updateLine(DisplayUtil.dp2px(this,0));
                break;
            case 1:
                binding.btnHome.setActivated(false);
                binding.btnHome.updateLine(DisplayUtil.dp2px(this,0));
                binding.btnMine.setActivated(true);
                binding.btnMine.updateLine(DisplayUtil.dp2px(this,2));
                break;
        }
    }

    /**
     * The tab layout, its line and the second tab layout are hidden, and versionData stays null
     * when no extra was passed.
     */
    public void init() {
        binding.tabLayout.setVisibility(View.GONE);
        binding.lineView.setVisibility(View.GONE);
        binding.tabLayout02.setVisibility(View.GONE);
        versionData = (VersionData) getIntent().getSerializableExtra("data1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3001 is passed on, to MainFragment; other results stop here.
        switch (requestCode) {
            case 3001:
                ((MainFragment)fragments.get(0)).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 跟新app
     */
    @SuppressLint("LongLogTag")
    public void downLoadFile() {
        // Without the permissions, the method asks for them and returns, and
        // onRequestPermissionsResult calls it again once they are granted.
        if (!checkPermissions(PERMISSIONS)) {
            requestPermissions(3001,PERMISSIONS  );
            return ;
        }
        String url = versionData.getDownload_url();
        Log.e(TAG, CommonUtils.getHeadSuffix() + ": ====>>" + url);
        mProgressDialog = new ProgressDialog(this, R.style.CustomProgressDialog);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        RequestParams params = new RequestParams(url);
        // The file is saved under Constants.savePath with the name taken from the download URL.
        String savePath = Constants.savePath + FileUtil.getFileUrlName(url);
        params.setSaveFilePath(savePath);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onSuccess(File result) {
                // The saved file goes straight to the installer.
                CommonUtils.installingAPK(VideoActivity.this, result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                CommonUtils.dealWithError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e(TAG, "onFinished: ====>>");
                // onFinished runs after success or after an error, so the dialog is dismissed
                // either way.
                mProgressDialog.dismiss();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // The dialog is set up and shown on each progress update, with sizes cast to int.
                // For example, a total of 5242880 and current of 1048576 fill one fifth of the
                // bar.
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setMessage("正在下载中......");
                mProgressDialog.show();
                mProgressDialog.setMax((int)total);
                mProgressDialog.setProgress((int)current);
            }
        });
    }
}
