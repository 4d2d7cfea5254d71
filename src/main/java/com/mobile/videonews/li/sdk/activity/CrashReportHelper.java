/*
 * Creates the app's storage directories and deletes single files by path.
 */
package com.mobile.videonews.li.sdk.activity;

import java.io.File;

/**
 * 应用存储目录
 */
public class CrashReportHelper {

    /**
     * Creates each named directory under rootPath.
     */
    public static void init(String rootPath, String appName, String[] dirNames) {
        for (String name : dirNames) {
            // mkdirs also creates missing parent directories.
            new File(rootPath, name).mkdirs();
        }
    }

    public static boolean deleteFile(String path) {
        // false when nothing exists at the path or it is a non-empty directory.
        return new File(path).delete();
    }
}
