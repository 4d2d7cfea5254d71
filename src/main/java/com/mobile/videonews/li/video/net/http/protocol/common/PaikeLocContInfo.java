package com.mobile.videonews.li.video.net.http.protocol.common;

/**
 * Adds no fields. Both overrides only delegate to PaikeListContInfo.
 */
public class PaikeLocContInfo  extends PaikeListContInfo {
    @Override
    public void invalidate() {
        super.invalidate();
    }
    @Override
    public void operateData() {
        super.operateData();

    }
}
