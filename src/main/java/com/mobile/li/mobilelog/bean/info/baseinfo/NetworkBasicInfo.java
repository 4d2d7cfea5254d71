/*
 * Carries one request's network context, the provider, network type and IP address, and converts
 * it to and from a JSON object keyed "pro", "nt" and "ip". Instances are built per use through the
 * constructor rather than shared. toJson writes LogConfig.extraInfo for any field that is null or
 * empty, so all three keys are attempted.
 */
package com.mobile.li.mobilelog.bean.info.baseinfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络基础信息，不是单例
 */
public class NetworkBasicInfo implements BaseBeanInterface{
    /**
     *移动供应商
     */
    private String provider;
    /**
     * 网络类型
     */
    private String net_type;
    /**
     * ip地址
     */
    private String ip;


    public NetworkBasicInfo(String provider,String net_type,String ip){

        // All three arguments are stored unchecked, and null is allowed. Validation happens only
        // through the empty check in toJson.
        this.provider = provider;
        this.net_type = net_type;
        this.ip = ip;
    }

    @Override
    public void fromJson(JSONObject object) {

        if (object != null){
            provider = object.optString("pro");
            net_type = object.optString("nt");
            ip = object.optString("ip");
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        try {
            // The same fallback is applied independently per key, so one empty field does not
            // affect the others.
            if (!TextUtils.isEmpty(provider)){
                object.put("pro",provider);
            }else {

                object.put("pro",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(net_type)){
                object.put("nt",net_type);
            }else {
                object.put("nt",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(ip)){
                object.put("ip",ip);
            }else {
                object.put("ip",LogConfig.extraInfo);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return object;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getNet_type() {
        return net_type;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
