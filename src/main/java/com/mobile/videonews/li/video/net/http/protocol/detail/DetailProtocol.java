/*
 * Holds a detail response: the main content, next items, album, post, and lists of related and hot
 * entries. invalidate must run before operateData, because it replaces each null field with an
 * empty object or list and invalidates every member. operateData then passes the response's
 * request id to the album, the post and the list items, and gives each list item its 1-based
 * position and the list size before calling that item's own operateData. The extra constructors
 * seed content from a ContentInfo, a NodeInfo or a tag list.
 */
package com.mobile.videonews.li.video.net.http.protocol.detail;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.AlbumInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.ContentInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.NextInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.NodeInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PostInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.TagInfo;

import java.util.ArrayList;
import java.util.List;

public class DetailProtocol extends BaseProtocol {
    private ContentInfo content;
    private List<ListContInfo> hotConts;
    private List<NextInfo> nextInfos;
    private NextInfo nextInfo;
    private AlbumInfo albumInfo;
    private PostInfo postInfo;
    private List<ListContInfo> relateConts;

    @Override
    public void invalidate() {
        super.invalidate();
        if(content==null){
            content = new ContentInfo();
        }
        content.invalidate();
        if(nextInfo == null){
            nextInfo = new NextInfo();
        }
        nextInfo.invalidate();
        if(albumInfo == null){
            albumInfo = new AlbumInfo();
        }
        albumInfo.invalidate();
        if(postInfo == null){
            postInfo = new PostInfo();
        }
        postInfo.invalidate();
        if(relateConts == null){
            relateConts = new ArrayList<>();
        }
        for(ListContInfo listContInfo : relateConts){
            listContInfo.invalidate();
        }
        if(hotConts == null){
            hotConts = new ArrayList<>();
        }
        for(ListContInfo listContInfo : hotConts){
            listContInfo.invalidate();
        }
        if(nextInfos == null){
            nextInfos = new ArrayList<>();
        }
        // The loop variable hides the nextInfo field, so inside this loop nextInfo is the list
        // element, not the field.
        for(NextInfo nextInfo : nextInfos){
            nextInfo.invalidate();
        }
    }

    /**
     * Reads albumInfo, postInfo, relateConts and hotConts directly, so it would throw
     * NullPointerException if any of them were still null because invalidate had not run. content,
     * nextInfo and nextInfos get no step here.
     */
    @Override
    public void operateData() {
        super.operateData();
        albumInfo.setReqId(getReqId());
        albumInfo.operateData();
        postInfo.setReqId(getReqId());
        postInfo.operateData();
        // Each item gets the list size and a 1-based position: with three related items, the
        // positions are 1, 2 and 3, and the count is 3 for each. hotConts is numbered on its own,
        // again starting from 1.
        for(int i=0;i<relateConts.size();i++){
            ListContInfo listContInfo = relateConts.get(i);
            listContInfo.setLogCount(relateConts.size());
            listContInfo.setLogPosition(i+1);
            listContInfo.setReqId(getReqId());
            listContInfo.operateData();
        }
        for(int i=0;i<hotConts.size();i++){
            ListContInfo listContInfo = hotConts.get(i);
            listContInfo.setLogCount(hotConts.size());
            listContInfo.setLogPosition(i+1);
            listContInfo.setReqId(getReqId());
            listContInfo.operateData();
        }
    }

    public DetailProtocol() {
    }

    public DetailProtocol(ContentInfo content) {
        this.content = content;
    }

    /**
     * The other fields stay null until invalidate fills them.
     */
    public DetailProtocol(ContentInfo content, AlbumInfo albumInfo) {
        this.content = content;
        this.albumInfo = albumInfo;
    }

    /**
     * Creates a new content and sets the given node info on it.
     */
    public DetailProtocol(NodeInfo nodeInfo) {
        content = new ContentInfo();
        content.setNodeInfo(nodeInfo);
    }

    public DetailProtocol(List<TagInfo> list) {
        content = new ContentInfo();
        content.setTags(list);
    }

    public List<NextInfo> getNextInfos() {
        return nextInfos;
    }

    public void setNextInfos(List<NextInfo> nextInfos) {
        this.nextInfos = nextInfos;
    }

    public ContentInfo getContent() {
        return content;
    }

    public void setContent(ContentInfo content) {
        this.content = content;
    }

    public List<ListContInfo> getHotConts() {
        return hotConts;
    }

    public void setHotConts(List<ListContInfo> hotConts) {
        this.hotConts = hotConts;
    }

    public NextInfo getNextInfo() {
        return nextInfo;
    }

    public void setNextInfo(NextInfo nextInfo) {
        this.nextInfo = nextInfo;
    }

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public PostInfo getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(PostInfo postInfo) {
        this.postInfo = postInfo;
    }

    public List<ListContInfo> getRelateConts() {
        return relateConts;
    }

    public void setRelateConts(List<ListContInfo> relateConts) {
        this.relateConts = relateConts;
    }
}
