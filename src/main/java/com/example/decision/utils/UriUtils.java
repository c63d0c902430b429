/*
 * Builds a content Uri for a file through the app's FileProvider.
 */
package com.example.decision.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtils {
    // 与清单中 FileProvider 的 authorities 一致
    private static final String AUTHORITY = "com.example.decision.fileprovider";

    // 文件路径转成可授权给其他应用的 content uri
    public static Uri getUri(Context context, String path) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured to share.
        return FileProvider.getUriForFile(context, AUTHORITY, new File(path));
    }
}
