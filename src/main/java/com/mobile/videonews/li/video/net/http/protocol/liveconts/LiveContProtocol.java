/*
 * Splits a mixed content list into live and playback lists, next to a top list; the
 * BaseNextUrlProtocol versions of invalidate and operateData run first. invalidate makes all four
 * lists non-null and normalises their items. operateData then moves each contList item into
 * liveList or playBackList, empties contList, and runs operateData on the top, live and playback
 * items. contList has only a setter, so its items are reached through liveList and playBackList.
 */
package com.mobile.videonews.li.video.net.http.protocol.liveconts;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveContProtocol extends BaseNextUrlProtocol {

    private List<ListContInfo> topList;
    private List<ListContInfo> contList;

    private List<ListContInfo> liveList;
    private List<ListContInfo> playBackList;

    @Override
    public void invalidate() {
        super.invalidate();
        // All four lists must be non-null before operateData, which adds to liveList and
        // playBackList without checking them.
        if (contList == null) {
            contList = new ArrayList<ListContInfo>();
        }
        if (topList == null) {
            topList = new ArrayList<ListContInfo>();
        }

        if (playBackList == null) {
            playBackList = new ArrayList<ListContInfo>();
        }
        if (liveList == null) {
            liveList = new ArrayList<ListContInfo>();
        }
        // Items are normalised while still in contList, so the entries that operateData moves have
        // already been through invalidate.
        for (ListContInfo info : contList) {
            info.invalidate();
        }
        for (ListContInfo info : topList) {
            info.invalidate();
        }
        for (ListContInfo info : playBackList) {
            info.invalidate();
        }
        for (ListContInfo info : liveList) {
            info.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // Only contList is guarded; the other three lists depend on invalidate having run.
        if (contList != null) {
            // Split contents by live status: "2" goes to playback, everything else to live
            for (int i = 0; i < contList.size(); i++) {
                // The status is compared as a string, so null or "1" goes to liveList; for
                // example, statuses "2", "1", "2" give two playback items and one live item, each
                // list keeping the original order.
                if ("2".equals(contList.get(i).getLiveStatus())) {
                    playBackList.add(contList.get(i));
                } else {
                    liveList.add(contList.get(i));
                }
            }
            // Clearing means a second call splits nothing; without it the same items would be appended to
            // both lists again. Items already sent in liveList or playBackList are kept, and split
            // items go after them.
            contList.clear();
        }
        for (ListContInfo info : topList) {
            info.operateData();
        }
        for (ListContInfo info : liveList) {
            info.operateData();
        }
        for (ListContInfo info : playBackList) {
            info.operateData();
        }
    }

    public List<ListContInfo> getTopList() {
        return topList;
    }

    public void setTopList(List<ListContInfo> topList) {
        this.topList = topList;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }

    public List<ListContInfo> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<ListContInfo> liveList) {
        this.liveList = liveList;
    }

    public List<ListContInfo> getPlayBackList() {
        return playBackList;
    }

    public void setPlayBackList(List<ListContInfo> playBackList) {
        this.playBackList = playBackList;
    }


}
