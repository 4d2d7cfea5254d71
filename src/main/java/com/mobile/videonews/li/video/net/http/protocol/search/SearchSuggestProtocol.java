/*
 * Holds a list of suggested search words. invalidate swaps a null list for an empty one so
 * SearchRecommendFragment can iterate it; the entries themselves are not checked.
 */
package com.mobile.videonews.li.video.net.http.protocol.search;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索推荐词
 */
public class SearchSuggestProtocol extends BaseProtocol {

    private List<String> suggestList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (suggestList == null) {
            suggestList = new ArrayList<String>();
        }
    }

    public List<String> getSuggestList() {
        return suggestList;
    }
}
