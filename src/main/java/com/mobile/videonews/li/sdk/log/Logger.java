/*
 * Static wrapper over android.util.Log that drops every message while disabled; each public method
 * maps to one level through the private log switch.
 */
package com.mobile.videonews.li.sdk.log;

import android.util.Log;

public class Logger {

    private enum LogLevel {
        VERBOSE, DEBUG, INFO, WARN, ERROR, PRINT;
    }

    /**
     * Starts true, so messages are written until setEnabled(false), which
     * BaseApplication.initLogger calls when debugMode is false.
     */
    private static boolean enabled = true;

    /**
     * The flag is static, so the setting applies to every caller in the process.
     */
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    private static void log(LogLevel level, String TAG, String msg) {
        if (enabled) {
            switch(level) {
                case VERBOSE:
                    Log.v(TAG, msg);
                    break;
                case DEBUG:
                    Log.d(TAG, msg);
                    break;
                case INFO:
                    Log.i(TAG, msg);
                    break;
                case WARN:
                    Log.w(TAG, msg);
                    break;
                case ERROR:
                    Log.e(TAG, msg);
                    break;
                // PRINT falls into the default branch, so print writes nothing even when logging
                // is enabled.
                case PRINT:
                default:
                    break;
            }
        }
    }

    public static void verbose(String TAG, String msg) {
        log(LogLevel.VERBOSE, TAG, msg);
    }

    public static void debug(String TAG, String msg) {
        log(LogLevel.DEBUG, TAG, msg);
    }

    public static void info(String TAG, String msg) {
        log(LogLevel.INFO, TAG, msg);
    }

    public static void warn(String TAG, String msg) {
        log(LogLevel.WARN, TAG, msg);
    }

    public static void error(String TAG, String msg) {
        log(LogLevel.ERROR, TAG, msg);
    }

    public static void print(String TAG, String msg) {
        log(LogLevel.PRINT, TAG, msg);
    }

}
