// Stand-in for the ByteDance ad SDK (not served by any registry): the entry point;
// getAdManager() hands out the ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdSdk MANAGER = new TTAdSdk();

    private TTAdSdk() {
    }

    public static TTAdSdk getAdManager() {
        return MANAGER;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
