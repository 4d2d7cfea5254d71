package com.mobile.videonews.li.video.tv.act;

/**
 * Callbacks from the search screen's keyboard, keyword column and result grid to the search screen:
 * suggestions, a search and its next pages, the voice search and the moves between the screen's
 * three states.
 */
public interface ContentView {

    void suggestKeywords(String keyword);

    void search(String path,String keyword);

    void moveToResult();

    void loadMore(String nextUrl);

    void moveToHome();

    void startVoiceSearch();

    void moveToSuggest();
}
