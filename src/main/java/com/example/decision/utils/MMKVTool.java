/*
 * Reads and writes string and boolean settings in one private SharedPreferences file named mmkv,
 * which is looked up from the given Context on every call.
 */
package com.example.decision.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储。MMKV 需要在 JVM 上无法加载的原生库，所以这里用 SharedPreferences 保存。
 */
public class MMKVTool {
    private static final String NAME = "mmkv";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a later
        // getString sees the new value straight away.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
