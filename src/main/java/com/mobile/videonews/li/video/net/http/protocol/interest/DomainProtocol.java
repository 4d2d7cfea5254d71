/*
 * Holds one DomainInfo list and a sex string; invalidate supplies an empty list and a "" default
 * and normalises each entry, then operateData processes the entries in list order.
 */
package com.mobile.videonews.li.video.net.http.protocol.interest;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

import java.util.ArrayList;
import java.util.List;

public class DomainProtocol extends BaseProtocol {

    public static final String ALL = "ALL";
    public static final String INTEREST = "INTEREST";

    private List<DomainInfo> domainList;
    private String sex;

    @Override
    public void invalidate() {
        super.invalidate();
        if (domainList == null) {
            domainList = new ArrayList<DomainInfo>();
        }
        for (DomainInfo info : domainList) {
            info.invalidate();
        }

        // Like the list, sex is never null after invalidate, so getSex returns a non-null value
        // once invalidate has run.
        if (TextUtils.isEmpty(sex)) {
            sex = "";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // Throws on a null list, so invalidate must be called first.
        for (DomainInfo info : domainList) {
            info.operateData();
        }
    }

    public List<DomainInfo> getDomainList() {
        return domainList;
    }

    public void setDomainList(List<DomainInfo> domainList) {
        this.domainList = domainList;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
