/*
 * Loads a full-screen video ad as soon as the screen opens and shows it the moment it arrives. The
 * screen closes itself when the ad is closed, completes or is skipped. A finished video, a bar
 * click or a finished ad-driven download each call CommonUtils.setVipExpireTime(true). initAdStart
 * requests a splash ad instead and places its view inside splashContainer. Each request gets a
 * fresh TTAdNative from the SDK's ad manager, and all results come back through the SDK's listener
 * callbacks.
 */
package com.example.decision.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.example.decision.R;
import com.example.decision.databinding.ActivityAdTestBinding;
import com.example.decision.ui.SmartActivity;
import com.example.decision.utils.CommonUtils;

public class AdTestActivity extends SmartActivity {

    private static final String TAG = "AdTestActivity";

    /**
     * Holds the ad delivered by the load callback, so the show call and both listeners set in that
     * callback act on the same instance; it stays null until that callback runs.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    private ActivityAdTestBinding binding;

    /**
     * The objects argument is ignored, because this screen reads no extras.
     */
    public static void startActivity(Context context, Object... objects) {
        Intent intent = new Intent(context, AdTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ad_test);
        setStatusBarLightMode();
        binding.setOnClickListener(this);
        // The request starts right after the layout is bound, so the ad plays without any tap.
        initAdVideo();
    }


    /**
     * 加载启动屏广告
     */
    private void initAdStart() {

        // A new TTAdNative bound to this activity is built for each request, and it is not kept
        // after the load call.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // Asks for a 1080 by 1920 pixel creative, a portrait full-screen size.
        AdSlot splashAdSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .build();
        // 加载开屏广告
        mTTAdNative.loadSplashAd(splashAdSlot, new TTAdNative.SplashAdListener() {
            // Errors and timeouts are only logged, so the container stays empty and the screen
            // stays open.
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "onError: ====>>" );
            }

            @Override
            public void onTimeout() {
                Log.e(TAG, "onTimeout: ====>>" );
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.e(TAG, "onSplashAdLoad: ====>>" );
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                //把SplashView 添加到ViewGroup中
                binding.splashContainer.removeAllViews();
                // Clearing the container first means it holds only this splash view, even if a
                // load callback arrives more than once.
                binding.splashContainer.addView(view);

                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG,"onAdClicked");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG,"onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG,"onAdSkip");
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG,"onAdTimeOver");
                    }
                });
                // The download listener is attached only to download-type splash ads; other ads
                // get just the interaction listener above.
                if(ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        // Flips to true on the first onDownloadActive call and then stays true for
                        // the life of this listener; nothing else here reads or resets it.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
    /**
     * 加载视频广告
     */
    private void initAdVideo(){
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Logs the SDK error code and message; on failure no ad appears and nothing calls
                // finish().
                Log.e(TAG, "onError: ====>>"+i +"    "+s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "onFullScreenVideoAdLoad: ====>>" );
                Log.e(TAG, "Callback ====> onFullScreenVideoAdLoad");
                // The ad is stored before the show and listener calls below, which all go through
                // this field.
                mttFullVideoAd = ad;
                // Shows the ad at once on load, with the GAME_GIFT_BONUS scene and no custom scene
                // string.
                mttFullVideoAd.showFullScreenVideoAd(AdTestActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                // This listener decides when the screen ends: close, completion and skip each call
                // finish(), while a bar click only calls setVipExpireTime.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG,"Callback ====> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "Callback ====> FullVideoAd bar click");
                        //增加站内vip免广展示
                        CommonUtils.setVipExpireTime(true);
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback====> FullVideoAd close");
                        finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG,"Callback ====> FullVideoAd complete");
                        //增加站内vip免广展示
                        CommonUtils.setVipExpireTime(true);
                        // Completion both calls setVipExpireTime and closes the screen; a skip
                        // only closes it.
                        finish();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback====> FullVideoAd skipped");
                        finish();
                    }
                });
                // Every download stage is logged under the DML tag, and only a finished download
                // also calls setVipExpireTime.
                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("DML", "onDownloadActive====totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("DML", "onDownloadPaused====totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("DML", "onDownloadFailed====totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        //增加站内vip免广展示
                        CommonUtils.setVipExpireTime(true);
                        Log.e("DML", "onDownloadFinished====totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e("DML", "onInstalled====,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching is only logged, because the ad was already shown in the load callback.
                Log.e(TAG, "onFullScreenVideoCached: ====>>" );

            }
        });
    }
}
