/*
 * Builds absolute paths for the app's video, package and head-video folders under one root folder,
 * and creates each folder when its path is asked for.
 */
package com.mobile.videonews.li.video.storage;

import android.content.Context;

import com.mobile.videonews.li.sdk.app.BaseApplication;

import java.io.File;

/**
 * 应用存储路径（无需存储权限的应用私有目录）
 */
public class StorageUtils {

    public static final String VIDEO_DIR = "video";
    public static final String APK_DIR = "apk";
    public static final String HEAD_VIDEO_DIR = "headvideo";

    public static final String[] ALL_DIR_NAMES = {VIDEO_DIR, APK_DIR, HEAD_VIDEO_DIR};

    public static String getRootPath() {
        Context context = BaseApplication.getInstance();
        // Prefers the app-specific external files folder. That call returns null when external
        // storage is unavailable, and the internal files folder is used instead.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath();
    }

    public static String getVideoPath() {
        return getDir(VIDEO_DIR);
    }

    public static String getOfflineApkPath() {
        return getDir(APK_DIR);
    }

    public static String getOfflineHeadVideoPath() {
        return getDir(HEAD_VIDEO_DIR);
    }

    private static String getDir(String name) {
        File dir = new File(getRootPath(), name);
        // The result is not checked: mkdirs returns false both when the folder exists already and
        // when it cannot be made, and the path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
