/*
 * Describes one content item shown in a response, with its request id, item id, item type id and
 * an optional nested ItemPositionInfo. It converts to and from a JSON object keyed "rid", "iid"
 * and "itid", with the position under "ipi". The string fields fall back to LogConfig.extraInfo
 * when empty. The position is written only when present. fromJson rebuilds the nested position
 * through ItemPositionInfo's no-argument constructor and its own fromJson.
 */
package com.mobile.li.mobilelog.bean.info.sceneInfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品信息
 */

public class ItemInfo implements BaseBeanInterface {
    /**
     * 请求id
     */
    private String req_id;
    /**
     * 内容资源id
     */
    private String item_id;
    /**
     * 内容资源类型id
     */
    private String item_type_id;
    /**
     * 商品在页面的位置信息
     */
    private ItemPositionInfo itemPositionInfo;

    /**
     * Leaves every field null, including itemPositionInfo. Until fromJson or the setters run,
     * toJson writes extraInfo for the three string keys and omits "ipi".
     */
    public ItemInfo(){}

    public ItemInfo(String req_id,String item_id,String item_type_id,ItemPositionInfo itemPositionInfo){

        // The position object is stored by reference. Later changes to that ItemPositionInfo show
        // up in this item's next toJson.
        this.req_id = req_id;
        this.item_id = item_id;
        this.item_type_id = item_type_id;
        this.itemPositionInfo = itemPositionInfo;
    }


    @Override
    public void fromJson(JSONObject object) {
        if (object != null){
            req_id = object.optString("rid");
            item_id = object.optString("iid");
            item_type_id = object.optString("itid");

            // A new position replaces any earlier one even when "ipi" is missing. optJSONObject
            // then returns null, the position's fields stay null, and toJson writes "ipi" with aps
            // and pos set to extraInfo.
            itemPositionInfo = new ItemPositionInfo();
            itemPositionInfo.fromJson(object.optJSONObject("ipi"));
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

            if (!TextUtils.isEmpty(item_id)){
                object.put("iid",item_id);
            }else {
                object.put("iid",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(item_type_id)){
                object.put("itid",item_type_id);
            }else {
                object.put("itid",LogConfig.extraInfo);
            }

            // Null means no position is known, so "ipi" is left out entirely rather than filled
            // with placeholders.
            if (itemPositionInfo != null){
                object.put("ipi",itemPositionInfo.toJson());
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

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_type_id() {
        return item_type_id;
    }

    public void setItem_type_id(String item_type_id) {
        this.item_type_id = item_type_id;
    }

    public ItemPositionInfo getItemPositionInfo() {
        return itemPositionInfo;
    }

    public void setItemPositionInfo(ItemPositionInfo itemPositionInfo) {
        this.itemPositionInfo = itemPositionInfo;
    }
}
