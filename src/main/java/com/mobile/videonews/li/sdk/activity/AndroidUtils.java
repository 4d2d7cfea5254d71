/*
 * Static helpers over the Android framework. They read this package's version from PackageManager,
 * copy OkHttp cookies into the WebView cookie store, find this package's processes through
 * ActivityManager, and cut strings to a UTF-8 byte limit. Each call reads the system state again,
 * and the class keeps no state of its own.
 */
package com.mobile.videonews.li.sdk.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Cookie;

/**
 * 应用、进程与包信息工具
 */
public class AndroidUtils {

    /**
     * Returns null when the lookup throws. The two version getters turn that into "" and 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * 把 cookie 同步给 WebView 访问 url 时使用
     */
    public static void syncCookies(Context context, WebView webView, String url, List<Cookie> cookies) {
        // A null list or an empty url does nothing. An empty list still turns cookie acceptance on
        // and flushes the store.
        if (cookies == null || TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookies) {
            // Cookie.toString gives the Set-Cookie header form (name=value plus attributes), which
            // setCookie reads.
            cookieManager.setCookie(url, cookie.toString());
        }
        cookieManager.flush();
    }

    /**
     * True when no process of this package runs in the foreground.
     */
    public static boolean isAppBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null list is taken to mean the app is in the background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process whose name equals the package name counts, so a secondary process
            // such as "pkg:remote" never decides the result.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // When the package's main process is not in the list, the app is treated as being in the
        // background.
        return true;
    }

    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        // null when the list is null or the current pid is not in it.
        return null;
    }

    /**
     * Cuts s to at most maxBytes UTF-8 bytes without splitting a character, appending "..." when
     * asked and something was cut.
     */
    public static String truncateByteLength(String s, int maxBytes, boolean appendEllipsis) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        Charset utf8 = Charset.forName("UTF-8");
        // Fast path: when the whole string fits, it is returned as it is.
        if (s.getBytes(utf8).length <= maxBytes) {
            return s;
        }
        int end = 0;
        int bytes = 0;
        while (end < s.length()) {
            // Moving one code point at a time keeps surrogate pairs together. For "aé€" with
            // maxBytes 4: a is 1 byte, é brings the total to 3, € brings it to 6, which is over 4,
            // so the result is "aé".
            int next = s.offsetByCodePoints(end, 1);
            bytes += s.substring(end, next).getBytes(utf8).length;
            if (bytes > maxBytes) {
                break;
            }
            end = next;
        }
        // The ellipsis is added after the cut, outside the byte count. A maxBytes of 0 or less
        // keeps no characters at all.
        return appendEllipsis ? s.substring(0, end) + "..." : s.substring(0, end);
    }
}
