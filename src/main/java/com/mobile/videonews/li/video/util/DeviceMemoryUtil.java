/*
 * Reports device memory in kilobytes: available memory from ActivityManager and total memory
 * parsed from the first line of /proc/meminfo.
 */
package com.mobile.videonews.li.video.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class DeviceMemoryUtil {

    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        // availMem is in bytes; dividing by 1024 gives KB, e.g. 2147483648 becomes 2097152.
        long availKB = outInfo.availMem / 1024;
        return availKB;
    }

    public static long readTotalMemory() {
        // 总物理内存（KB），取自 /proc/meminfo 的第一行
        String memInfoPath = "/proc/meminfo";
        String firstLine = null;
        BufferedReader reader = null;
        try {
            // The reader uses an 8-character buffer; only the first line is read.
            reader = new BufferedReader(new FileReader(memInfoPath), 8);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            String line = reader.readLine();
            if (line != null) {
                firstLine = line;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Takes the text between the first ':' and the first 'k', e.g. "MemTotal:  3809036 kB"
        // yields "3809036" after trimming; the int is widened to the long return type.
        return Integer.parseInt(firstLine.substring(firstLine.indexOf(':') + 1, firstLine.indexOf('k')).trim());
    }

}
