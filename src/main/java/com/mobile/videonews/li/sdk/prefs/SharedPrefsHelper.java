/*
 * Lazily created singleton wrapping one SharedPreferences file, with typed put and get helpers.
 * init must run before any other accessor, because each of them uses the preferences field, which
 * stays null until then. Calling init again switches every later call to the file named in that
 * call.
 */
package com.mobile.videonews.li.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {

    public static final String DEFAULT_PREFS_NAME = "share_default";

    private static SharedPrefsHelper instance;

    public static SharedPrefsHelper getInstance() {
        // The first call creates the instance; later calls return the same object.
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    private SharedPreferences preferences;

    private SharedPrefsHelper() {}

    public void init(Context context) {
        init(context, DEFAULT_PREFS_NAME);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void init(Context context, String prefsName) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk asynchronously, so a
        // following get already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value)
    {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value)
    {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value)
    {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue)
    {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue)
    {
        return preferences.getInt(key, defValue);
    }

    public Boolean getBoolean(String key, boolean defValue)
    {
        return preferences.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue)
    {
        return preferences.getLong(key, defValue);
    }
}
