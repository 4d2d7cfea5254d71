/*
 * Wraps one content entry of a response and passes both steps on to it: invalidate and operateData
 * each run the base class step first, then the same step on the content if it is non-null.
 */
package com.mobile.videonews.li.video.net.http.protocol.contbaseinfo;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ContentInfo;

public class ContBaseInfoProtocol extends BaseProtocol {

    private ContentInfo content;
    @Override
    public void invalidate() {
        super.invalidate();
        if(content!=null) {
            content.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        if(content!=null) {
            content.operateData();
        }
    }

    public ContentInfo getContent() {
        return content;
    }

    public void setContent(ContentInfo content) {
        this.content = content;
    }
}
