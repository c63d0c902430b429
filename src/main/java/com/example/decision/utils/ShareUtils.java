/*
 * Sends the app's share text as a plain-text ACTION_SEND, either to a named app package or through
 * the system chooser. The app-specific methods pass a package name to shareToApp. shareToApp falls
 * back to the chooser when CommonUtils.isContainPackName returns false for that package. Every
 * path builds the same intent through textIntent.
 */
package com.example.decision.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.decision.R;

public class ShareUtils {

    // 系统分享面板
    public static void shareText(Context context, String text) {
        // Passing null gives the chooser no title.
        context.startActivity(Intent.createChooser(textIntent(text), null));
    }

    public static void facebookShare(Activity activity) {
        shareToApp(activity, "com.facebook.katana");
    }

    public static void shareWhatapp(Activity activity) {
        shareToApp(activity, "com.whatsapp");
    }

    public static void shareToTwitter(Activity activity) {
        shareToApp(activity, "com.twitter.android");
    }

    public static void shareToLine(Activity activity) {
        shareToApp(activity, "jp.naver.line.android");
    }

    // 把应用的分享文案发给指定应用；未安装时改用系统分享面板
    private static void shareToApp(Activity activity, String packageName) {
        String text = activity.getString(R.string.wink3012);
        if (!CommonUtils.isContainPackName(packageName)) {
            shareText(activity, text);
            return;
        }
        Intent intent = textIntent(text);
        // setPackage limits delivery to that one package. startActivity would throw
        // ActivityNotFoundException if the package had no matching activity, which the check above
        // guards against.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    private static Intent textIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
