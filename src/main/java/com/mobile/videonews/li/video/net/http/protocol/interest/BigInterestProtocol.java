/*
 * Holds two DomainInfo lists, male and female, and a sex string. invalidate makes both lists
 * non-null, normalises every entry and defaults sex to "". operateData then processes the male
 * entries before the female ones and relies on invalidate having run.
 */
package com.mobile.videonews.li.video.net.http.protocol.interest;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

import java.util.ArrayList;
import java.util.List;

//获取推荐大兴趣列表
public class BigInterestProtocol extends BaseProtocol {

    private List<DomainInfo> maleList;
    private List<DomainInfo> femaleList;
    private String sex;

    @Override
    public void invalidate() {
        super.invalidate();
        // Each list is handled on its own, so one missing list does not affect the other.
        if (maleList == null) {
            maleList = new ArrayList<DomainInfo>();
        }
        for (DomainInfo info : maleList) {
            info.invalidate();
        }
        if (femaleList == null) {
            femaleList = new ArrayList<DomainInfo>();
        }
        for (DomainInfo info : femaleList) {
            info.invalidate();
        }

        // sex is only defaulted and never checked against the lists: null or empty becomes "", and
        // any other value is left as sent.
        if (TextUtils.isEmpty(sex)) {
            sex = "";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        for (DomainInfo info : maleList) {
            info.operateData();
        }
        for (DomainInfo info : femaleList) {
            info.operateData();
        }
    }

    public List<DomainInfo> getMaleList() {
        return maleList;
    }

    public void setMaleList(List<DomainInfo> maleList) {
        this.maleList = maleList;
    }

    public List<DomainInfo> getFemaleList() {
        return femaleList;
    }

    public void setFemaleList(List<DomainInfo> femaleList) {
        this.femaleList = femaleList;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
