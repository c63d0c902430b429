// Stand-in for the ByteDance ad SDK (not served by any registry): constants the callers use.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes { GAME_GIFT_BONUS }
}
