/*
 * Identifies one page view, with its request id, page-view id and page id, and converts it to and
 * from a JSON object keyed "rid", "pvid" and "pid". Each use builds its own instance. toJson
 * replaces any null or empty field with LogConfig.extraInfo, so all three keys are attempted.
 */
package com.mobile.li.mobilelog.bean.info.sceneInfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面信息
 */
public class PageInfo implements BaseBeanInterface{
    /**
     * 请求id
     */
    private String req_id;
    /**
     * 页面展示id
     */
    private String pv_id;
    /**
     * 页面id
     */
    private String page_id;

    public PageInfo(String req_id,String pv_id,String page_id){

        // The arguments are stored without checks, and null is permitted until serialization.
        this.req_id = req_id;
        this.pv_id = pv_id;
        this.page_id = page_id;
    }

    @Override
    public void fromJson(JSONObject object) {

        if (object != null){
            // Every field is overwritten. For example, {"pid":"home"} leaves req_id and pv_id as
            // "", so toJson writes extraInfo for "rid" and "pvid". A null object changes nothing.
            req_id = object.optString("rid");
            pv_id = object.optString("pvid");
            page_id = object.optString("pid");
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        try {
            // The "rid" key and fallback match those of AreaInfo and ItemInfo, so the request id
            // appears under the same key in all three beans.
            if (!TextUtils.isEmpty(req_id)){
                object.put("rid",req_id);
            }else {
                object.put("rid",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(pv_id)){
                object.put("pvid",pv_id);
            }else {
                object.put("pvid",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(page_id)){
                object.put("pid",page_id);
            }else {
                object.put("pid",LogConfig.extraInfo);
            }
        } catch (JSONException e) {

            // Only the stack trace is printed, so a failed put returns whatever keys were already
            // added.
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

    public String getPv_id() {
        return pv_id;
    }

    public void setPv_id(String pv_id) {
        this.pv_id = pv_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }
}
