/*
 * Records where an item sits, as the page size of its area and its position within that area, and
 * converts both to and from JSON under "aps" and "pos". Both values are kept as strings. Empty
 * values serialize as LogConfig.extraInfo. ItemInfo creates and nests instances of this class
 * under its "ipi" key.
 */
package com.mobile.li.mobilelog.bean.info.sceneInfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemPositionInfo implements BaseBeanInterface {
    /**
     * 分区所属页面大小
     */
    private String area_page_size;
    /**
     * 资源位在分区的位置
     */
    private String pos;

    /**
     * Used by ItemInfo.fromJson before filling the fields. Both fields start as null.
     */
    public ItemPositionInfo() {
    }

    public ItemPositionInfo(String area_page_size, String pos) {
        this.area_page_size = area_page_size;
        this.pos = pos;
    }

    @Override
    public void fromJson(JSONObject object) {

        if (object != null){
            // Numeric-looking values are read with optString, so {"pos":3} still yields the string
            // "3". A missing key yields "", which toJson replaces with extraInfo.
            area_page_size = object.optString("aps");
            pos = object.optString("pos");
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        try {
            // Each key is checked separately, so only the empty field is replaced.
            if (!TextUtils.isEmpty(area_page_size)){
                object.put("aps",area_page_size);
            }else {
                object.put("aps",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(pos)){
                object.put("pos",pos);
            }else {
                object.put("pos",LogConfig.extraInfo);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return object;
    }

    public String getArea_page_size() {
        return area_page_size;
    }

    public void setArea_page_size(String area_page_size) {
        this.area_page_size = area_page_size;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
