/*
 * Holds a category list plus local channel info. invalidate() guarantees a non-null categoryList
 * and invalidates each entry. operateData() then stamps every entry with its logging position, the
 * list size and this response's request id, and after that runs the entry's own operateData().
 */
package com.mobile.videonews.li.video.net.http.protocol.classify;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.CategoryInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.LocalChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class CategoryListProtocol extends BaseProtocol {

    private LocalChannelInfo localChannelInfo;
    private List<CategoryInfo> categoryList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (categoryList == null) {
            categoryList = new ArrayList<>();
        }
        for (CategoryInfo info : categoryList) {
            info.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // Positions are 1-based: three categories get positions 1, 2 and 3, each with a count of
        // 3. The loop needs invalidate() to have run first, since a null categoryList would throw
        // on size().
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryInfo info = categoryList.get(i);
            info.setLogCount(categoryList.size());
            info.setLogPosition(i + 1);
            info.setReqId(getReqId());
            info.operateData();
        }
    }


    public List<CategoryInfo> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public LocalChannelInfo getLocalChannelInfo() {
        return localChannelInfo;
    }

    public void setLocalChannelInfo(LocalChannelInfo localChannelInfo) {
        this.localChannelInfo = localChannelInfo;
    }
}
