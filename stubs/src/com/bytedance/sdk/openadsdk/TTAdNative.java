// Stand-in for the ByteDance ad SDK (not served by any registry): it serves no ad. Every load
// reports onError on the main looper, so no ad is shown and none ever grants VIP.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private static final int NO_AD = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        handler.post(() -> listener.onError(NO_AD, noAd(slot)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        handler.post(() -> listener.onError(NO_AD, noAd(slot)));
    }

    private static String noAd(AdSlot slot) {
        return "no ad for slot " + slot.codeId + ": this build has no ad service";
    }
}
