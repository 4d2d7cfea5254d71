/*
 * Loads the home screen's category list into a HomeView and the hot recommendations into a
 * HotRecomListener. Both are supplied through setters rather than the constructor, and the
 * callbacks call them without null checks, so setView and setListener must be called before
 * loadHome or loadHotRecom.
 */
package com.mobile.videonews.li.video.tv.act.presenter;

import android.content.Context;

import com.mobile.videonews.li.sdk.callback.TypedCallback;
import com.mobile.videonews.li.video.net.http.api.ApiRequests;
import com.mobile.videonews.li.video.net.http.protocol.classify.CategoryListProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.CategoryInfo;
import com.mobile.videonews.li.video.net.http.protocol.home.HotRecomProtocol;

import java.util.List;

public class HomePresenter {

    private HomeView view;
    private HotRecomListener listener;

    private Context context;

    public HomePresenter(Context context) {
        this.context = context;
    }

    /**
     * Starts both requests one after the other; nothing here orders their callbacks or ties one to
     * the other.
     */
    public void loadHome() {
        loadCategories();
        loadHotRecom();
    }

    public void loadHotRecom() {
        ApiRequests.createHotRecomRequest(new TypedCallback<HotRecomProtocol>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(HotRecomProtocol result) {
                // Only the success case is passed on; a failed request leaves the listener without
                // any call.
                listener.onHotRecomLoaded(result);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {

            }
        });

    }

    private void loadCategories() {
        ApiRequests.createCategoryListRequest(new TypedCallback<CategoryListProtocol>() {
            @Override
            public void onStart() {

                // The view is called as soon as the request starts, so it must already be set when
                // loadCategories runs.
                view.showEmpty();
            }

            @Override
            public void onSuccess(CategoryListProtocol obj) {
                view.hideLoading();
                view.showCategories(obj.getCategoryList());
            }

            @Override
            public void onFailure(String errCode, String errMsg) {

                view.hideLoading();
                // The error code and message are dropped; the view receives a showError with no
                // details.
                view.showError();
            }
        });
    }

    public void setView(HomeView view) {
        this.view = view;
    }

    public void setListener(HotRecomListener listener) {
        this.listener = listener;
    }

    public interface HotRecomListener {
        void onHotRecomLoaded(HotRecomProtocol protocol);
    }

    public interface HomeView {

        void showCategories(List<CategoryInfo> categories);

        void showError();

        void showEmpty();

        void hideLoading();
    }

}
