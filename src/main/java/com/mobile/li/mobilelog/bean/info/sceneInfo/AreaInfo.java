/*
 * Describes one page area within a request and can nest an ExpInfo. It converts to and from a JSON
 * object keyed "rid" and "aid", with the nested experiment under "ei". The two string fields fall
 * back to LogConfig.extraInfo when empty. The nested object is written only when expInfo is
 * non-null. Its own fields are serialized by ExpInfo.toJson.
 */
package com.mobile.li.mobilelog.bean.info.sceneInfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分区信息，包含一个实验信息
 */
public class AreaInfo implements BaseBeanInterface{
    /**
     * 请求id
     */
    private String req_id;
    /**
     * 分区id
     */
    private String area_id;
    /**
     * 实验信息
     */
    private ExpInfo expInfo;

    public AreaInfo(String req_id,String area_id){

        this.req_id = req_id;
        // expInfo is left null here, so toJson omits "ei" until setExpInfo or fromJson supplies
        // one.
        this.area_id = area_id;
    }

    @Override
    public void fromJson(JSONObject object) {

        if (object != null){
            req_id = object.optString("rid");
            area_id = object.optString("aid");

            // A fresh ExpInfo is always created, even when "ei" is absent. optJSONObject then
            // returns null, ExpInfo.fromJson changes nothing, and a later toJson writes "ei" with
            // fid, aeid and s all set to extraInfo.
            expInfo = new ExpInfo();
            expInfo.fromJson(object.optJSONObject("ei"));
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        try {
            if (!TextUtils.isEmpty(req_id)){
                object.put("rid",req_id);
            }else {
                object.put("rid",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(area_id)){
                object.put("aid",area_id);
            }else {
                object.put("aid",LogConfig.extraInfo);
            }

            // Unlike the string fields, a missing experiment is dropped from the output rather
            // than replaced by a placeholder.
            if (expInfo != null){
                object.put("ei",expInfo.toJson());
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return object;
    }

    public String getReq_id() {
        return req_id;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public ExpInfo getExpInfo() {
        return expInfo;
    }

    public void setExpInfo(ExpInfo expInfo) {
        this.expInfo = expInfo;
    }
}
