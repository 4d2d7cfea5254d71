/*
 * Wraps one paike info object and a list of cash entries from a paged response. invalidate
 * guarantees both fields are non-null; operateData then processes the info object and each cash
 * entry, so calling it before invalidate can meet null fields.
 */
package com.mobile.videonews.li.video.net.http.protocol.paike;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeCashInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeInfo;

import java.util.ArrayList;
import java.util.List;

public class MyCashListProtocol extends BaseNextUrlProtocol {
    private PaikeInfo paikeInfo;
    private List<PaikeCashInfo> cashList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (paikeInfo == null) {
            paikeInfo = new PaikeInfo();
        }
        // A missing info object is replaced by a new one, and that new object is invalidated the
        // same way as a received one.
        paikeInfo.invalidate();
        if (cashList == null) {
            cashList = new ArrayList<>();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        paikeInfo.operateData();
        // The loop variable is each cash entry, not the paikeInfo field.
        for (PaikeCashInfo paikeInfo : cashList) {
            paikeInfo.operateData();
        }
    }

    public void setPaikeInfo(PaikeInfo paikeInfo) {
        this.paikeInfo = paikeInfo;
    }

    public void setCashList(List<PaikeCashInfo> cashList) {
        this.cashList = cashList;
    }

    public PaikeInfo getPaikeInfo() {
        return paikeInfo;
    }

    public List<PaikeCashInfo> getCashList() {
        return cashList;
    }
}
