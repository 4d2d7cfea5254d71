package com.mobile.li.mobilelog.core.log;

import android.util.Log;

/**
 * Log output of the log library. It prints only in debug mode (MobileLog.setDebugMode).
 */
public class Logger {

    private static boolean debugMode = false;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void e(String tag, String msg) {
        if (debugMode) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
