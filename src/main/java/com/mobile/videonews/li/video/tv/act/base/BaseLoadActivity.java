/*
 * Base screen that lays a loading view over a container the subclass supplies and lets subclasses
 * switch it between loading, hidden, network-error and 404 states. initView creates the view, adds
 * it to the container and makes the activity its listener. Every show and hide call depends on
 * initView having run with a non-null container; before that, or with no container, they do
 * nothing.
 */
package com.mobile.videonews.li.video.tv.act.base;

import android.view.ViewGroup;

import com.mobile.videonews.li.sdk.act.BaseActivity;
import com.mobile.videonews.li.video.tv.widget.LoadingView;

public abstract class BaseLoadActivity extends BaseActivity implements LoadingView.LoadingCallback{


   private LoadingView loadingView;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // getContainer is called twice here, so it must return the same group both times.
        if(getContainer()!=null){
            loadingView = new LoadingView(this);
            getContainer().addView(loadingView);
        }
        if (loadingView != null) {
            loadingView.setCallback(this);
        }
    }


    public  abstract  ViewGroup getContainer();

    /**
     * 监听对象为loadingView的
     */

    public void setLoadingCallback(LoadingView.LoadingCallback callback){
        if(loadingView!=null){
            loadingView.setCallback(callback);
        }
    }

    public void showLoading() {

        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    public void hideLoadingView() {

        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    public void showNetError() {

        if (loadingView != null) {
            loadingView.showNetError();
        }
    }

    /**
     * The no-network state uses the loading view's 404 layout.
     */
    public void showNoNetwork() {
        if (loadingView != null) {
            loadingView.show404Layout();
        }
    }

    /**
     * Does nothing here; a subclass overrides it to act on the loading view's retry request.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void onNotFoundRetry() {

    }


}
