/*
 * Initialises xUtils, writes a default app_config JSON into MMKV on the first launch, and exposes
 * a static flag with a setter and a getter.
 */
package com.example.decision;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.decision.model.json.AppConfigData;
import com.example.decision.utils.MMKVTool;

import org.xutils.x;

public class Application extends android.app.Application {
    // 视频列表是否允许播放（停留在视频页时为 true）
    private static boolean listPlayControl;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        // 首次启动写入默认设置：声音开、快速停止开，其余关
        if (TextUtils.isEmpty(MMKVTool.getString(this, "app_config", ""))) {
            AppConfigData config = new AppConfigData();
            config.setSound(true);
            config.setQuick_stop(true);
            MMKVTool.setString(this, "app_config", JSON.toJSONString(config));
        }
    }

    public static void setListPlayControl(boolean control) {
        listPlayControl = control;
    }

    public static boolean isListPlayControl() {
        return listPlayControl;
    }
}
