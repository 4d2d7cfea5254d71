/*
 * Loads one content's detail by id and turns its related contents into TabInfo entries for a
 * DetailView, and sends a praise request whose result is ignored. On success the same related list
 * is built twice, first tagged TYPE_DETAIL and handed to showDetail with the whole response, then
 * tagged TYPE_RELATE and handed to showRelateItems. Every view call checks for a null view first.
 */
package com.mobile.videonews.li.video.tv.act.presenter;

import com.mobile.videonews.li.sdk.callback.TypedCallback;
import com.mobile.videonews.li.video.net.http.api.ApiRequests;
import com.mobile.videonews.li.video.net.http.protocol.detail.DetailProtocol;
import com.mobile.videonews.li.video.tv.model.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class DetailPresenter {

    /**
     * Stored as the card type of each TabInfo and used to pick which view method gets the list.
     */
    public static final int TYPE_DETAIL = 0;
    public static final int TYPE_RELATE = 3;

    private DetailView view;

    /**
     * One list is reused for both fills and the same instance goes to both view methods, so once
     * showRelateItems has been called, a reference kept from showDetail holds the TYPE_RELATE
     * entries.
     */
    private List<Object> relateItems;

    public DetailPresenter(DetailView view) {
        this.view = view;
        relateItems = new ArrayList<>();
    }

    public void loadDetail(String contId) {
        ApiRequests.createDetailRequest(contId, new TypedCallback<DetailProtocol>() {
            @Override
            public void onStart() {
                // The empty state is shown while the request runs, and hideLoading follows on both
                // success and failure.
                if (view != null)
                    view.showEmpty();
            }

            @Override
            public void onSuccess(DetailProtocol obj) {
                if (view != null)
                    view.hideLoading();
                // Detail goes first so the view receives the full detail before the related list.
                fillRelateItems(obj, TYPE_DETAIL);
                fillRelateItems(obj, TYPE_RELATE);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (view != null) {
                    view.hideLoading();
                    view.showError(errCode);
                }
            }
        });
    }

    /**
     * Clears the shared list, then adds one TabInfo per related content, with the content's name
     * as title and mark as card type; with no related contents an empty list still reaches the
     * view.
     */
    private void fillRelateItems(DetailProtocol obj, int mark) {
        relateItems.clear();
        for (int i = 0; i < obj.getRelateConts().size(); i++) {
            TabInfo tabInfo = new TabInfo();
            tabInfo.setTitle(obj.getRelateConts().get(i).getName());
            tabInfo.setCardType(mark);
            tabInfo.setListContent(obj.getRelateConts().get(i));
            relateItems.add(tabInfo);
        }
        if (view != null) {
            if (mark == TYPE_DETAIL) {
                view.showDetail(relateItems, obj);
            } else if (mark == TYPE_RELATE) {
                view.showRelateItems(relateItems);
            }
        }
    }

    /**
     * Sends a praise for the content; all three callbacks are empty, so neither success nor
     * failure reaches the view.
     */
    public void praiseContent(String contId) {
        ApiRequests.createContPraiseRequest(contId, new TypedCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object obj) {
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
            }
        });
    }

    public interface DetailView {
        void showDetail(List<Object> allDataList, DetailProtocol detailProtocol);

        void showRelateItems(List<Object> relateData);

        void showError(String errCode);

        void showEmpty();

        void hideLoading();
    }
}
