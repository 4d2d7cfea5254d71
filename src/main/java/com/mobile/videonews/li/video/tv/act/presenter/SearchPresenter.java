/*
 * Sends the search screen's four requests (keyword suggestions, hot recommendations, one page of
 * results and hot keywords) and passes each successful response to the matching SearchListener
 * method. Failures are dropped without notice, and when no listener is set a successful response
 * is dropped too. The presenter keeps no other state, so a response from an older request reaches
 * the listener just like one from a newer request.
 */
package com.mobile.videonews.li.video.tv.act.presenter;

import com.mobile.videonews.li.sdk.callback.TypedCallback;
import com.mobile.videonews.li.video.net.http.api.ApiRequests;
import com.mobile.videonews.li.video.net.http.protocol.search.HotSearchKeysProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchHotRecomProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchPagaProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchRelateProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchSuggestProtocol;

public class SearchPresenter  {

    /**
     * May be null or replaced at any time; each callback reads it when the response arrives, not
     * when the request is made.
     */
    private SearchListener listener;

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * Requests suggestions for key; the response goes to onSuggest.
     */
    public void suggestKeywords(String key) {
        ApiRequests.createSearchSuggestRequest(key, new TypedCallback<SearchSuggestProtocol>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SearchSuggestProtocol obj) {

                if (listener != null) {
                    listener.onSuggest(obj);
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {

            }
        });
    }

    /**
     * Requests the search screen's hot recommendations; the response goes to onHotRecom.
     */
    public void loadHotRecom() {
        ApiRequests.createSearchHotRecomRequest(new TypedCallback<SearchHotRecomProtocol>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SearchHotRecomProtocol obj) {

                if (listener != null) {
                    listener.onHotRecom(obj);
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {

            }
        });
    }

    /**
     * path and keyword are passed to the request unchanged.
     */
    public void searchPage(String path,String keyword) {

        ApiRequests.createSearchPageRequest(path, keyword,new TypedCallback<SearchPagaProtocol>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SearchPagaProtocol obj) {

                // Each page arrives through onSearchPage, so the listener cannot tell a first page
                // from a later one by the callback alone.
                if (listener != null) {
                    listener.onSearchPage(obj);
                }
            }

            // A failed page produces no callback, so a listener waiting for more results hears
            // nothing.
            @Override
            public void onFailure(String errCode, String errMsg) {

            }

        });

    }
    /**
     * Requests the hot search keywords; the response goes to onHotKeys.
     */
    public void loadHotKeys() {

        ApiRequests.createHotSearchKeysRequest(new TypedCallback<HotSearchKeysProtocol>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(HotSearchKeysProtocol obj) {

                if (listener != null) {
                    listener.onHotKeys(obj);
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {

            }
        });
    }


    public interface SearchListener {
        void onHotKeys(HotSearchKeysProtocol protocol);
        void onHotRecom(SearchHotRecomProtocol protocol);
        void onSearchPage(SearchPagaProtocol protocol);
        void onRelate(SearchRelateProtocol protocol);
        void onSuggest(SearchSuggestProtocol protocol);
    }
}
