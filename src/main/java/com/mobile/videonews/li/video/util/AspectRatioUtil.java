/*
 * Date and time helpers built on SimpleDateFormat and the default locale. format and parse never
 * throw: they return "" and null on failure. formatDateString relies on that pairing, so text that
 * fails to parse comes back as "".
 */
package com.mobile.videonews.li.video.util;

import android.os.Build;

public class AspectRatioUtil {

    public static float fitAspectWidth(float aspectWidth, float aspectHeight) {
        if ("EVA-AL10".equals(Build.MODEL)) {
            float width = 16 * aspectHeight / 9;
            return aspectWidth < width ? width : aspectWidth;
        } else {
            return aspectWidth;
        }
    }
}
