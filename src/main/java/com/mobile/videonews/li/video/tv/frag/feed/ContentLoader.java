/*
 * Loads a feed tab's card list from the network and turns each response into TabInfo items with
 * alternating card types, passing them to a ListCallback. load picks the home request when the id
 * is "0" and the classify request otherwise. The loading flag is set when a request starts and
 * cleared on success or failure, so calls made while a request runs are dropped. onStart,
 * onSuccess and onError reach the callback only for requests with an empty url, and onData fires
 * for every successful response. loadCachedFile and downloadHead separately keep one head video on
 * disk, recording its content id and path under the HEAD_VIDEO cache key.
 */
package com.mobile.videonews.li.video.tv.frag.feed;

import android.text.TextUtils;

import com.mobile.videonews.li.sdk.callback.ResultCallback;
import com.mobile.videonews.li.sdk.callback.TypedCallback;
import com.mobile.videonews.li.video.net.http.api.ApiRequests;
import com.mobile.videonews.li.video.net.http.client.NetHttpClient;
import com.mobile.videonews.li.video.net.http.protocol.classify.ClassifyListProtocol;
import com.mobile.videonews.li.video.net.http.protocol.home.TVHomeProtocol;
import com.mobile.videonews.li.video.store.ProtocolCache;
import com.mobile.videonews.li.video.storage.StorageUtils;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.model.TabInfo;
import com.mobile.videonews.li.video.tv.model.TextPairProtocol;
import com.mobile.videonews.li.video.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ContentLoader {
    /**
     * May be null; every use of this field checks for that.
     */
    private ListCallback callback;
    private int tabId;
    /**
     * Stays true until the first classify content list has been labeled, so the new-content title
     * appears once across all pages.
     */
    private boolean titleShown = true;
    /**
     * Count of content-list items already handed out over all classify pages; it sets the parity
     * and index of the next page's items.
     */
    private int offset = 0;
    private boolean loading = false;
    /**
     * Incremented before each classify request, so the first request sends 2.
     */
    private int page = 1;
    /**
     * Reused for every response: it is cleared and refilled, so each onData call gets the same
     * list object holding only the latest response's items.
     */
    private List<Object> items = new ArrayList<>();

    public interface ListCallback {
        void onStart();

        void onSuccess();

        void onError();

        /**
         * Receives the items built from one response and the URL of the next page.
         */
        void onData(List<Object> items, String nextUrl);
    }

    public interface FilePathCallback {
        void onPath(String filePath);
    }

    public ContentLoader(ListCallback callback, int tabId) {
        this.callback = callback;
        this.tabId = tabId;
    }

    /**
     * A call while a request is running is dropped; for example, load("0", "") asks for the first
     * home page.
     */
    public void load(String id, String url) {
        if (!loading) {
            if ("0".equals(id)) {
                loadHome(url, true);
            } else {
                loadClassify(id, url, true);
            }
        }
    }

    private void loadHome(final String url, boolean isRefresh) {
        ApiRequests.createTvHomeRequest(url, new TypedCallback<TVHomeProtocol>() {
            @Override
            public void onStart() {
                loading = true;
                // An empty url marks the first page, and only then do the lifecycle events reach
                // the callback; later pages report only through onData.
                if (callback != null && TextUtils.isEmpty(url)) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(TVHomeProtocol data) {
                if (callback != null && TextUtils.isEmpty(url)) {
                    callback.onSuccess();
                }
                // loading is cleared after handleHome, so a load call made from inside onData is
                // still dropped.
                handleHome(data);
                loading = false;
            }

            @Override
            public void onFailure(String data, String reason) {
                loading = false;
                if (callback != null && TextUtils.isEmpty(url)) {
                    callback.onError();
                }
            }
        });
    }

    private void loadClassify(final String id, final String url, boolean isRefresh) {
        ApiRequests.createClassifyListRequest(url, id, ++page, new TypedCallback<ClassifyListProtocol>() {
            @Override
            public void onStart() {
                loading = true;
                if (callback != null && TextUtils.isEmpty(url)) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(ClassifyListProtocol data) {
                if (callback != null && TextUtils.isEmpty(url)) {
                    callback.onSuccess();
                }
                handleClassify(data);
                loading = false;
            }

            @Override
            public void onFailure(String data, String reason) {
                // Unlike the home request, a failed classify request also shows the reason as a
                // toast.
                AppUtils.showToast(reason);
                loading = false;
                if (callback != null && TextUtils.isEmpty(url)) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * Rebuilds items from one home response, head list first and hot list after it, so onData
     * never carries items from earlier pages.
     */
    private void handleHome(TVHomeProtocol data) {
        items.clear();
        for (int i = 0; i < data.getHeadList().size(); i++) {
            TabInfo tabInfo = new TabInfo();
            // Head items: index 0 gets card type 2 and the head title, odd indexes card type 1,
            // other even indexes card type 0. Example: 5 items give card types 2, 1, 0, 1, 0.
            if (i == 0) {
                tabInfo.setCardType(2);
                tabInfo.setTitle(AppUtils.getString(R.string.title_head));
                tabInfo.setTabId(tabId);
            } else if (i % 2 == 1) {
                tabInfo.setCardType(1);
            } else {
                tabInfo.setCardType(0);
                tabInfo.setTabId(tabId);
                tabInfo.setIndex(i);
            }
            tabInfo.setListContent(data.getHeadList().get(i));
            items.add(tabInfo);
        }
        for (int i = 0; i < data.getHotList().size(); i++) {
            TabInfo tabInfo = new TabInfo();
            // Hot items alternate card types 1 and 0. Only index 0 carries the hot title.
            if (i % 2 == 0) {
                tabInfo.setCardType(1);
                if (i == 0) {
                    tabInfo.setTitle(data.getHotTitle());
                }
            } else {
                tabInfo.setCardType(0);
                tabInfo.setTabId(tabId);
                tabInfo.setIndex(i);
            }
            tabInfo.setListContent(data.getHotList().get(i));
            items.add(tabInfo);
        }
        if (callback != null) {
            callback.onData(items, data.getNextUrl());
        }
    }

    /**
     * The hot list's parity restarts at 0 on every response and only its first item gets the hot
     * title, while the content list continues from offset.
     */
    private void handleClassify(ClassifyListProtocol data) {
        items.clear();
        for (int i = 0; i < data.getHotList().size(); i++) {
            TabInfo tabInfo = new TabInfo();
            if (i % 2 == 0) {
                tabInfo.setCardType(1);
                if (i == 0) {
                    tabInfo.setTitle(AppUtils.getString(R.string.title_hot));
                }
            } else {
                tabInfo.setCardType(0);
                tabInfo.setTabId(tabId);
                tabInfo.setIndex(i);
            }
            tabInfo.setListContent(data.getHotList().get(i));
            items.add(tabInfo);
        }
        // offset carries the running count across responses, so parity continues between pages.
        // Example: after a first page of 5, the next page starts at i = 5 with card type 0.
        for (int i = offset; i < data.getContList().size() + offset; i++) {
            TabInfo tabInfo = new TabInfo();
            if (i % 2 == 0) {
                tabInfo.setCardType(1);
                // Only the first content item of the first page with content carries the
                // new-content title, since titleShown is then cleared for good.
                if (i == offset && titleShown) {
                    tabInfo.setTitle(AppUtils.getString(R.string.title_new));
                    titleShown = false;
                }
            } else {
                tabInfo.setCardType(0);
                tabInfo.setTabId(tabId);
                tabInfo.setIndex(i);
            }
            // i - offset maps the running index back to a position in this response's list; with
            // offset 5, i = 5 reads item 0.
            tabInfo.setListContent(data.getContList().get(i - offset));
            items.add(tabInfo);
        }
        // For example, after pages of 5 and 4 items, offset is 9.
        offset = offset + data.getContList().size();
        if (callback != null) {
            callback.onData(items, data.getNextUrl());
        }
    }

    /**
     * Returns the cached head video path when the stored record has the same id and its file still
     * exists. Otherwise it downloads again, reusing the stored record only when its id matches;
     * for example, a stored id of "a" and a request for "b" start from a new TextPairProtocol.
     */
    public void loadCachedFile(final String id, final String url, final FilePathCallback callback) {
        final TextPairProtocol textPair = (TextPairProtocol) ProtocolCache.loadProtocol("HEAD_VIDEO", TextPairProtocol.class);
        if (textPair != null && id.equals(textPair.getDescription())) {
            File file = new File(textPair.getName());
            if (file.exists()) {
                callback.onPath(textPair.getName());
            } else {
                downloadHead(id, url, textPair, callback);
            }
        } else {
            downloadHead(id, url, new TextPairProtocol(), callback);
        }
    }

    /**
     * Downloads url into the offline head video folder, then stores the returned content id as the
     * description and the file path as the name under HEAD_VIDEO, replacing any earlier record. It
     * passes the path on only after that, and a failed download calls nothing.
     */
    public void downloadHead(final String id, final String url, final TextPairProtocol textPair, final FilePathCallback callback) {
        NetHttpClient.downloadFile(url, id, StorageUtils.getOfflineHeadVideoPath(), new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(String data, String reason) {

            }

            @Override
            public void onSuccess(String contentId, String filePath) {
                textPair.setDescription(contentId);
                textPair.setName(filePath);
                ProtocolCache.saveProtocol("HEAD_VIDEO", textPair);
                callback.onPath(filePath);
            }
        });
    }
}
