/*
 * Gives LoadingView.LoadingCallback empty onRetry and onNotFoundRetry so subclasses override only
 * what they need.
 */
package com.mobile.videonews.li.video.tv.widget;

public abstract class LoadingAdapter implements LoadingView.LoadingCallback {
    @Override
    public void onRetry() {
    }

    @Override
    public void onNotFoundRetry() {

    }
}
