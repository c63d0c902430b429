/*
 * Shared flags and paths. savePath is computed once at class load from the external storage
 * directory; CropPath and CropImageName together name the file that CommonUtils.startTakePhoto
 * writes.
 */
package com.example.decision.model;

import android.os.Environment;

public class Constants {
    // 测试模式
    public static final boolean TEST_MODEL = false;
    // 视频地址由存储桶域名拼接
    public static final boolean TENCENT_COS_MODE = true;
    // 视频列表全屏（隐藏头像和标题）
    public static final boolean FULL_SCREEN = false;
    // 每页条数
    public static final int COUNT = 10;
    // 下载目录
    public static final String savePath = Environment.getExternalStorageDirectory() + "/decision/";
    // 拍照目录和文件名
    public static final String CropPath = savePath + "photo/";
    public static final String CropImageName = "crop_image.jpg";
}
