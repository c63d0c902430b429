/*
 * Turns a Uri into a filesystem path, takes the last segment of a URL, and returns a named folder
 * under the app's files directory, creating it when needed. The methods are independent static
 * helpers; getAppFilesDir resolves its parent folder through x.app().
 */
package com.example.decision.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.xutils.x;

import java.io.File;

public class FileUtil {

    /**
     * file: 或无 scheme 的 uri 直接取路径；content: 的 uri 查询其 _data 列，查不到时返回 null。
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Only the _data column is requested. A missing column (index -1) or an empty cursor
        // leaves path null, and the cursor is closed in both cases.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (cursor.moveToFirst() && index > -1) {
                path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    // url 最后一段，如 http://host/a/b.apk -> b.apk
    public static String getFileUrlName(String url) {
        // With no slash, lastIndexOf gives -1, so the whole string comes back; a trailing slash
        // gives an empty name.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    // 应用 files 目录下的子目录，不存在时创建
    public static File getAppFilesDir(String name) {
        File dir = new File(x.app().getFilesDir(), name);
        // An existing folder is left as it is, and the File is returned whether or not mkdirs
        // created anything.
        dir.mkdirs();
        return dir;
    }
}
