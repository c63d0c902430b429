/*
 * Acts as the launch screen, but onCreate hands off to MainActivity1 and finishes at once, so the
 * user goes straight to the tab screen. initAdStart holds a separate splash-ad path through
 * TTAdSdk. In that path, every outcome (load error, timeout, skip or end of display) routes to
 * MainActivity1. In test mode, onCreate also logs a digest of each signing certificate of the app.
 */
package com.example.decision.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.example.decision.R;
import com.example.decision.databinding.ActivityLoadingBinding;
import com.example.decision.model.Constants;
import com.example.decision.ui.SmartActivity;
import com.example.decision.utils.CommonUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoadingActivity extends SmartActivity {
    private ActivityLoadingBinding binding;
    private static final String TAG = "TAG";

    /**
     * The varargs are ignored, so the intent carries no extras.
     */
    public static void startActivity(Context context, Object... objects) {
        Intent intent = new Intent(context, LoadingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loading);
        binding.setOnClickListener(this);
        initView();
        init();
        // Runs on every launch, before the hand-off to the tab screen.
        CommonUtils.setVipExpireTime(true);
        // No arguments are passed, so MainActivity1 finds no data1 extra and reads it as false.
        MainActivity1.startActivity(LoadingActivity.this);
        // finish() only schedules teardown, so the rest of onCreate, including getKey in test
        // mode, still runs. Finishing keeps this screen off the back stack, so Back from the tab
        // screen does not return here.
        finish();

        if (Constants.TEST_MODEL) {
            getKey();
        }
    }

    /**
     * Reads the signing certificates of this package and hashes each with the JDK "SHA" algorithm,
     * which is SHA-1 in the standard providers. It logs the Base64 form of each hash.
     * Base64.DEFAULT wraps its output, so each logged value ends with a newline. A missing package
     * or algorithm is caught silently, and then nothing is logged.
     */
    private void getKey(){
        try {
            String packageName = getPackageName();
            Log.e(TAG, "getKey: ====>>pagename:" + packageName);

            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Logs one line per certificate, so a package with several signatures produces several
            // hashes.
            for (Signature signature : signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String str = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.e(TAG, "getKey: ====>>:" + str);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    /**
     * Requests a 1080x1920 splash ad. onError and onTimeout go straight to MainActivity1. A loaded
     * ad is placed in splashContainer, and its skip and time-over callbacks also start
     * MainActivity1. None of these paths calls finish() on this activity.
     */
    private void initAdStart() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID") //广告位id
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError: ====>>");
                MainActivity1.startActivity(LoadingActivity.this);
            }

            @Override
            public void onTimeout() {
                Log.e(TAG, "onTimeout: ====>>");
                MainActivity1.startActivity(LoadingActivity.this);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.e(TAG, "onSplashAdLoad: ====>>");
                //获取SplashView
                View view = ad.getSplashView();
                // Clears the container first, so a repeated load never stacks two splash views.
                binding.splashContainer.removeAllViews();
                //把SplashView 添加到ViewGroup中
                binding.splashContainer.addView(view);

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        MainActivity1.startActivity(LoadingActivity.this);
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        MainActivity1.startActivity(LoadingActivity.this);
                    }

                });
                // The download listener is attached only when the ad's interaction type is a
                // download; other ads get no listener.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            // hasShow latches to true on the first progress callback and stays
                            // true for all later ones.
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        });
    }

    private void initView() {
    }

    private void init() {
    }
}
