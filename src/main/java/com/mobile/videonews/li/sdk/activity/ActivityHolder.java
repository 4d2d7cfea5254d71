/*
 * Wraps one Activity reference for ActivityStack to track; its lifecycle hooks do nothing, and
 * destroy clears the reference through setActivity(null).
 */
package com.mobile.videonews.li.sdk.activity;

import android.app.Activity;

public class ActivityHolder {

    private Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

}
