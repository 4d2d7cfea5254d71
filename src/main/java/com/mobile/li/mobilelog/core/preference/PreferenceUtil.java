/*
 * Gives the log library one shared handle on a private SharedPreferences file of string values.
 * init picks the file by name, and a later init moves every caller to the file named last.
 */
package com.mobile.li.mobilelog.core.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the log library's own SharedPreferences file. init must run before the getters.
 */
public class PreferenceUtil {

    private static PreferenceUtil instance;

    private SharedPreferences prefs;

    public static synchronized PreferenceUtil getInstance() {
        if (instance == null) {
            instance = new PreferenceUtil();
        }
        return instance;
    }

    private PreferenceUtil() {
    }

    public void init(Context context, String prefsName) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, so a getString that follows already sees the
        // value before it is saved.
        prefs.edit().putString(key, value).apply();
    }
}
