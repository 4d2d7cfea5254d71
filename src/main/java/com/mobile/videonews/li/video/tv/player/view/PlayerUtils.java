/*
 * Keeps an Activity's screen on or lets it sleep, ignoring non-Activity contexts, and formats
 * millisecond times as zero-padded mm:ss text.
 */
package com.mobile.videonews.li.video.tv.player.view;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class PlayerUtils {
    public static void keepScreenOn(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void clearKeepScreenOn(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Fractions of a second are truncated, and minutes are not carried into hours: 754000 ms gives
     * 754 s, "12:34"; 65000 gives "01:05"; 3700000 gives "61:40".
     */
    public static String formatTime(long timeMs) {
        if (timeMs == 0) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;

        StringBuilder sb = new StringBuilder();
        if (minutes >= 10) {
            sb.append(minutes);
        } else {
            sb.append("0").append(minutes);
        }
        sb.append(":");
        if (seconds >= 10) {
            sb.append(seconds);
        } else {
            sb.append("0").append(seconds);
        }

        return sb.toString();
    }

    /**
     * A zero or negative value on either side prints as "00:00"; for example, (65000, 0) gives
     * "01:05/00:00".
     */
    public static String formatTimeRange(long current, long total) {
        String cr = current > 0 ? formatTime(current) : "00:00";
        String co = total > 0 ? formatTime(total) : "00:00";
        return cr + "/" + co;
    }

    public static String formatTimeOrZero(long timeMs) {
        return timeMs > 0 ? formatTime(timeMs) : "00:00";
    }

}
