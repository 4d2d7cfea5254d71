package com.mobile.videonews.li.sdk.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mobile.videonews.li.sdk.activity.ActivityStack;

/**
 * Activity template. It registers the activity with ActivityStack and calls the hooks below at
 * their lifecycle points. Subclasses use two sets of hook names (readIntent ... onPlayerRelease,
 * and initIntent ... onActivityDestroy), so both are called; only initView and initData must be
 * written by every subclass.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.create(this);
        readIntent(getIntent());
        initIntent(getIntent());
        onDataReset();
        // Views first; initData and setupView wire them.
        initView();
        initData();
        setupView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityStack.start(this);
        onActivityStart();
        onLoadStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onActivityRestart();
        onRetry2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPlayerStart();
        onActivityResume();
    }

    @Override
    protected void onPause() {
        onPlayerPause();
        onActivityPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        onActivityStop();
        onNetError();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        onPlayerRelease();
        onActivityDestroy();
        ActivityStack.destroy(this);
        super.onDestroy();
    }

    /**
     * Back goes to the hooks only; the activity finishes only if a hook finishes it.
     */
    @Override
    public void onBackPressed() {
        onBackAction();
        onNoData();
        releaseResources();
    }

    public void readIntent(Intent intent) {
    }

    public void initIntent(Intent intent) {
    }

    public void onDataReset() {
    }

    public abstract void initView();

    public abstract void initData();

    public void setupView() {
    }

    public void onActivityStart() {
    }

    public void onLoadStart() {
    }

    public void onActivityRestart() {
    }

    public void onRetry2() {
    }

    public void onPlayerStart() {
    }

    public void onActivityResume() {
    }

    public void onPlayerPause() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onNetError() {
    }

    public void onPlayerRelease() {
    }

    public void onActivityDestroy() {
    }

    public void onBackAction() {
    }

    public void onNoData() {
    }

    public void releaseResources() {
    }

}
