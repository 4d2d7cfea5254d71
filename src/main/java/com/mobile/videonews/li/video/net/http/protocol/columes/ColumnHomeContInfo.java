/*
 * One row of a column home screen. It holds a row type, up to two videos, a title, an album id and
 * name, a post, a tag and several display flags, plus the logging fields of BaseLogProtocol.
 * invalidate() turns null or empty strings into empty ones, creates any missing firstInfo,
 * postInfo and tagInfo, and then invalidates them; secondInfo is left as set. operateData() does
 * nothing beyond the parent.
 */
package com.mobile.videonews.li.video.net.http.protocol.columes;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PostInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.TagInfo;

public class ColumnHomeContInfo extends BaseLogProtocol {

    /**
     * Row kind as set by whoever builds the row; this class stores it without checking the value.
     */
    private int itemType;

    /**
     * firstInfo and secondInfo hold the row's video entries; after invalidate() firstInfo is never
     * null, but secondInfo may be.
     */
    private ListContInfo firstInfo;

    private ListContInfo secondInfo;

    // 标题名称
    private String tileName;

    // 是否已到底
    private boolean isBottom;

    private String albumId;

    private String name;

    private PostInfo postInfo;

    /**
     * ifHasTitle, isBottom and isMoreVisibile are plain flags that stay false until a setter
     * changes them.
     */
    private boolean ifHasTitle;

    private TagInfo tagInfo;

    private boolean isMoreVisibile;

    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(tileName)) {
            tileName = "";
        }
        if (TextUtils.isEmpty(albumId)) {
            albumId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }

        // Empty placeholder objects stand in for missing children so callers can read them without
        // null checks; each is then invalidated to default its own fields.
        if (firstInfo == null) {
            firstInfo = new ListContInfo();
        }
        firstInfo.invalidate();
        if (postInfo == null) {
            postInfo = new PostInfo();
        }
        postInfo.invalidate();

        if (tagInfo == null) {
            tagInfo = new TagInfo();
        }
        // tagInfo is handled last, after postInfo; the children are independent, so the order only
        // affects which defaults are applied first.
        tagInfo.invalidate();
    }

    @Override
    public void operateData() {
        super.operateData();
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setFirstInfo(ListContInfo firstInfo) {
        this.firstInfo = firstInfo;
    }

    public ListContInfo getFirstInfo() {
        return firstInfo;
    }

    public ListContInfo getSecondInfo() {
        return secondInfo;
    }

    public void setSecondInfo(ListContInfo secondInfo) {
        this.secondInfo = secondInfo;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }

    public String getTileName() {
        return tileName;
    }

    public boolean isBottom() {
        return isBottom;
    }

    /**
     * The setter drops the is prefix, so the flag is written with setBottom and read with
     * isBottom.
     */
    public void setBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PostInfo getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(PostInfo postInfo) {
        this.postInfo = postInfo;
    }

    public boolean isIfHasTitle() {
        return ifHasTitle;
    }

    public void setIfHasTitle(boolean ifHasTitle) {
        this.ifHasTitle = ifHasTitle;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void setMoreVisibile(boolean moreVisibile) {
        this.isMoreVisibile = moreVisibile;
    }

    public boolean isMoreVisibile() {
        return isMoreVisibile;
    }
}
