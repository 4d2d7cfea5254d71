package com.mobile.videonews.li.sdk.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mobile.videonews.li.sdk.activity.ActivityStack;

/**
 * FragmentActivity template. It registers the activity with ActivityStack and calls the hooks at
 * their lifecycle points; every intent, the first and each new one, goes to handleIntent.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.create(this);
        handleIntent(getIntent());
        onDataEmpty();
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityStack.start(this);
        onLoadStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onLoadRetry();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    protected void onPause() {
        onPagePause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        onLoadError();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        onLoadFinish();
        ActivityStack.destroy(this);
        super.onDestroy();
    }

    /**
     * Back goes to handleBack only; the activity finishes only if handleBack finishes it.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    public abstract void handleIntent(Intent intent);

    public abstract void onDataEmpty();

    public abstract void initView();

    public abstract void initData();

    public abstract void onPageResume();

    public abstract void onPagePause();

    public abstract void onLoadStart();

    public abstract void onLoadError();

    public abstract void onLoadRetry();

    public abstract void onLoadFinish();

    public abstract void handleBack();

}
