/*
 * Converts drawables to bitmaps and writes bitmaps to disk as JPEG, either as given at full
 * quality or after shrinking an existing image file in place. Each method stands alone.
 * compressBmpToFile reads and rewrites the same path, so it only changes a file that already holds
 * a decodable image.
 */
package com.example.decision.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    private static final String TAG = "ImageUtil";
    // 压缩后图片的最大边长
    private static final int MAX_SIDE = 1080;

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Any other drawable is drawn at its intrinsic size onto a new ARGB_8888 bitmap, so that
        // size must be positive for createBitmap to succeed.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // 以 JPEG 保存到 path，目录不存在时创建
    public static void saveBitmapFile3(Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100. An IOException from opening or closing the stream is logged, not
            // thrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmapFile3: ====>>" + e);
        }
    }

    // 缩小并以较低质量重新编码，覆盖原文件
    public static void compressBmpToFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles sample while halving once more still leaves the long side at least MAX_SIDE.
        // E.g. for 4000x3000, 4000/2=2000 gives sample 2, then 4000/4=1000 stops, so the image
        // decodes at about 2000x1500. If the file can't be read, outWidth is -1, sample stays 1,
        // and the null bitmap below ends the call.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        // The output is opened only after the full decode, because opening the same path truncates
        // the file.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Log.e(TAG, "compressBmpToFile: ====>>" + e);
        }
        bitmap.recycle();
    }
}
