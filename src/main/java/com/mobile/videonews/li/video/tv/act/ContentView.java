package com.mobile.videonews.li.video.tv.act;

/**
 * Screen callbacks for content, detail, empty, error and loading states.
 */
public interface ContentView {

    void showSummary(String videoId);

    void showDetail(String videoId,String position);

    void showEmpty();

    void showError(String doIt);

    void showLoading();

    void hideLoading();

    void refreshData();
}
