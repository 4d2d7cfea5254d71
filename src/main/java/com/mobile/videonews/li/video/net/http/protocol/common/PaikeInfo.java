/*
 * Holds an account's balance view: user id, balance, total income, and profile data such as real
 * name, mobile, address, profession, id card and Alipay account, plus a type string. invalidate
 * replaces each of the ten string fields with "" when it is null or empty. operateData adds
 * nothing of its own. Every value stays a string, so amounts such as balance are never parsed
 * here.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

/**
 * Description :  查询余额
 */
public class PaikeInfo extends BaseLogProtocol {

    private String userId;
    private String balance;
    private String totalIncoming;
    private String realName;

    /**
     * type is declared further down. Java field order does not affect its use in this getter.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * type is read and written only through the accessors above. invalidate defaults it like the
     * other fields, but toString leaves it out.
     */
    private String type;

    private String mobile;
    private String address;
    private String profession;
    private String idCard;
    private String aliPayAccount;

    @Override
    public void invalidate() {
        super.invalidate();
        // The checks run in a different order from the field declarations. Each check is
        // independent, so the order has no effect on the result.
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        if (TextUtils.isEmpty(aliPayAccount)) {
            aliPayAccount = "";
        }
        if (TextUtils.isEmpty(profession)) {
            profession = "";
        }
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
        if (TextUtils.isEmpty(realName)) {
            realName = "";
        }
        if (TextUtils.isEmpty(totalIncoming)) {
            totalIncoming = "";
        }
        // balance and totalIncoming become "" rather than "0", so any caller doing arithmetic must
        // handle the empty string itself.
        if (TextUtils.isEmpty(balance)) {
            balance = "";
        }
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        if (TextUtils.isEmpty(idCard)) {
            idCard = "";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
    }

    public String getUserId() {
        return userId;
    }

    public String getBalance() {
        return balance;
    }

    public String getTotalIncoming() {
        return totalIncoming;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getProfession() {
        return profession;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setTotalIncoming(String totalIncoming) {
        this.totalIncoming = totalIncoming;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }

    /**
     * Prints nine fields and not type. Before invalidate has run, missing values appear as the
     * text null.
     */
    @Override
    public String toString() {
        return "PaikeInfo{" +
                "userId='" + userId + '\'' +
                ", balance='" + balance + '\'' +
                ", totalIncoming='" + totalIncoming + '\'' +
                ", realName='" + realName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                ", profession='" + profession + '\'' +
                ", idCard='" + idCard + '\'' +
                ", aliPayAccount='" + aliPayAccount + '\'' +
                '}';
    }
}
