/*
 * Static helpers shared across the app: request building, error toasts, installed-package checks,
 * install, camera and gallery intents, random numbers, a built-in template list, a VIP expiry kept
 * through MMKVTool, and an OSS client. getTargetUrl and getOSSClient read the decision.server
 * system property on every call, so setting or clearing it affects the next request. Most helpers
 * reach the application through x.app().
 */
package com.example.decision.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.example.decision.model.Constants;
import com.example.decision.view.CustomToast;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * 服务器设置：系统属性 decision.server（如 http://127.0.0.1:8090）。设置后请求的
     * scheme://host[:port] 换成它，OSS 也用它作 endpoint；未设置时按原地址请求。
     */
    private static final String SERVER_PROPERTY = "decision.server";
    private static final String OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    // 占位的访问密钥
    private static final String OSS_ACCESS_KEY_ID = "OSS_ACCESS_KEY_ID";
    private static final String OSS_ACCESS_KEY_SECRET = "OSS_ACCESS_KEY_SECRET";

    private static final String VIP_EXPIRE_TIME = "vip_expire_time";
    // 每次授予的 VIP 时长：1 天
    private static final long VIP_PERIOD = 24 * 60 * 60 * 1000L;

    /**
     * One instance shared by every getRandomNum call.
     */
    private static final Random RANDOM = new Random();

    public static void showToast(String msg) {
        CustomToast.showToast(x.app(), msg);
    }

    // 请求出错时提示错误信息
    public static void dealWithError(Throwable ex, boolean isOnCallback) {
        // Logs with the [decision] prefix. The toast falls back to toString when the message is
        // null or empty, so an exception thrown without a message shows its class name.
        Log.e(TAG, getHeadSuffix() + ": ====>>" + ex);
        showToast(TextUtils.isEmpty(ex.getMessage()) ? ex.toString() : ex.getMessage());
    }

    // 公共请求参数
    public static SortedMap<String, String> getBaseSortedMap() {
        SortedMap<String, String> map = new TreeMap<>();
        // The TreeMap keeps keys sorted, so parameters go out in key order: lang, then version.
        map.put("lang", Locale.getDefault().getLanguage());
        try {
            // If the package lookup fails, version is left out and the map holds only lang.
            map.put("version", x.app().getPackageManager().getPackageInfo(x.app().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getBaseSortedMap: ====>>" + e);
        }
        return map;
    }

    public static RequestParams getTargetRequest(String url, SortedMap<String, String> map) {
        // The URL passes through getTargetUrl first, so the server property applies here too; each
        // map entry becomes one parameter, in key order.
        RequestParams params = new RequestParams(getTargetUrl(url));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params.addParameter(entry.getKey(), entry.getValue());
        }
        return params;
    }

    // 服务器设置生效时换掉 url 的 scheme://host[:port]
    public static String getTargetUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        return TextUtils.isEmpty(server) ? url : server + url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*", "");
    }

    // 日志前缀
    public static String getHeadSuffix() {
        return "[decision]";
    }

    // 是否安装了该包名的应用
    public static boolean isContainPackName(String packageName) {
        try {
            // Only the exception decides the result; the returned package info is not used.
            x.app().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 安装下载好的 apk
    public static void installingAPK(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // UriUtils.getUri turns the file path into the Uri handed to the installer; the read-grant
        // flag lets the receiving app open it.
        intent.setDataAndType(UriUtils.getUri(context, file.getPath()), "application/vnd.android.package-archive");
        // NEW_TASK allows a non-Activity context, such as the application, to start the activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // [min, max] 之间的随机整数
    public static int getRandomNum(int min, int max) {
        // Inclusive range: min 1 and max 6 give nextInt(6), values 0–5, plus 1, so 1–6. If max <
        // min, or max - min + 1 overflows int, the bound is not positive and nextInt throws
        // IllegalArgumentException.
        return min + RANDOM.nextInt(max - min + 1);
    }

    // 内置的模板列表（TempleteList 的 JSON）
    public static String getTempleteString() {
        // Two templates: id 1 with six options and id 2 with two, every option with weight 1, in
        // the shape TempleteData and TempleteItemData hold.
        return "{\"list\":["
                + "{\"id\":1,\"title\":\"Lunch today?\",\"list\":["
                + "{\"id\":0,\"content\":\"Rice\",\"weight\":1},"
                + "{\"id\":1,\"content\":\"Noodle\",\"weight\":1},"
                + "{\"id\":2,\"content\":\"Pizza\",\"weight\":1},"
                + "{\"id\":3,\"content\":\"Salad\",\"weight\":1},"
                + "{\"id\":4,\"content\":\"Burger\",\"weight\":1},"
                + "{\"id\":5,\"content\":\"Soup\",\"weight\":1}]},"
                + "{\"id\":2,\"title\":\"Yes or no?\",\"list\":["
                + "{\"id\":0,\"content\":\"Yes\",\"weight\":1},"
                + "{\"id\":1,\"content\":\"No\",\"weight\":1}]}]}";
    }

    // true：VIP 从现在起延长一天；false：VIP 立即结束
    public static void setVipExpireTime(boolean isVip) {
        // Not cumulative: each true call sets expiry to now plus one day, so two calls still give
        // one day from the last; false writes 0, which is always in the past.
        long expire = isVip ? System.currentTimeMillis() + VIP_PERIOD : 0;
        // Stored as a decimal string, which IsCurrentVip parses back with Long.parseLong.
        MMKVTool.setString(x.app(), VIP_EXPIRE_TIME, String.valueOf(expire));
    }

    // 仅在到期时间之前是 VIP
    public static boolean IsCurrentVip() {
        // With nothing stored, the default "0" gives expire 0 and the result false; a stored
        // string that is not a decimal long makes parseLong throw NumberFormatException.
        long expire = Long.parseLong(MMKVTool.getString(x.app(), VIP_EXPIRE_TIME, "0"));
        return System.currentTimeMillis() < expire;
    }

    public static OSS getOSSClient() {
        String server = System.getProperty(SERVER_PROPERTY);
        // Reads the same property as getTargetUrl, but here the whole server value becomes the
        // endpoint, not just its scheme and host.
        String endpoint = TextUtils.isEmpty(server) ? OSS_ENDPOINT : server;
        // Builds a new client on every call, with the two key constants above as plain-text
        // credentials.
        return new OSSClient(x.app(), endpoint, new OSSPlainTextAKSKCredentialProvider(OSS_ACCESS_KEY_ID, OSS_ACCESS_KEY_SECRET));
    }

    // 文件后缀，如 ".jpg"；没有后缀时返回 ""
    public static String getFileNameWithSuffix(String path) {
        int index = path.lastIndexOf('.');
        // Example: "photo.tar.gz" gives ".gz", since only the last dot counts.
        return index < 0 ? "" : path.substring(index);
    }

    // 拍照，照片写到 Constants.CropPath + Constants.CropImageName
    public static void startTakePhoto(Activity activity, int requestCode) {
        File file = new File(Constants.CropPath, Constants.CropImageName);
        // Creates the photo directory first so the camera app has a folder to write into.
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this Uri; the write-grant flag below lets it do so.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(activity, file.getPath()));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    // 从相册选图
    public static void startActionPick(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the pick to images in external media; the result comes back to the activity's
        // onActivityResult with requestCode.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
