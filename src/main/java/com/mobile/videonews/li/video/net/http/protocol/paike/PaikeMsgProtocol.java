/*
 * Carries one paike message. invalidate passes through to it after the base step and leaves the
 * field null when the response had none, so getPaikeMsg may return null.
 */
package com.mobile.videonews.li.video.net.http.protocol.paike;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeMsg;

public class PaikeMsgProtocol extends BaseProtocol {
    private PaikeMsg paikeMsg;
    @Override
    public void invalidate() {
        super.invalidate();
        if(paikeMsg!=null){
            paikeMsg.invalidate();
        }
    }

    public PaikeMsg getPaikeMsg() {
        return paikeMsg;
    }

    public void setPaikeMsg(PaikeMsg paikeMsg) {
        this.paikeMsg = paikeMsg;
    }
}
