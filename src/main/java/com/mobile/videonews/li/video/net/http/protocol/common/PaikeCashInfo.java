/*
 * Holds one cash withdrawal record: money, type, msg, status and creation time, all kept as
 * strings exactly as received. invalidate turns each null or empty field into "". operateData adds
 * nothing beyond the base class.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

/**
 * Description : 提现实体
 */
public class PaikeCashInfo extends BaseLogProtocol {

    private String money;
    private String type;
    private String msg;
    private String status;
    private String createTime;


    @Override
    public void invalidate() {
        super.invalidate();
        // The amount stays a string, so no number parsing or range check happens here; "" stands
        // for a missing value.
        if (TextUtils.isEmpty(money)) {
            money = "";
        }
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        if (TextUtils.isEmpty(status)) {
            status = "";
        }
        if (TextUtils.isEmpty(createTime)) {
            createTime = "";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Before invalidate has run, unset fields print as null here, for example money='null'.
     */
    @Override
    public String toString() {
        return "PaikeCashInfo{" +
                "money='" + money + '\'' +
                ", type='" + type + '\'' +
                ", msg='" + msg + '\'' +
                ", status='" + status + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
