/*
 * Serializes one area record and a list of item records into a JSON object. "ai" holds the area
 * and "iil" holds an array of the items in list order. Both parts come from the constructor or the
 * setters and are read only when toJson runs; fromJson leaves the object unchanged.
 */
package com.mobile.li.mobilelog.bean.info;

import com.mobile.li.mobilelog.bean.info.sceneInfo.AreaInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.ItemInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpItemsInfo implements BaseBeanInterface {

    /**
     * 区域上报
     */
    private AreaInfo areaInfo;

    /**
     * 卡片上报
     */
    private List<ItemInfo> itemInfoList;


    public ExpItemsInfo(AreaInfo areaInfo, List<ItemInfo> itemInfoList) {
        this.areaInfo = areaInfo;
        this.itemInfoList = itemInfoList;
    }

    @Override
    public void fromJson(JSONObject jobj) {

    }

    @Override
    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        try {
            if (areaInfo != null)
                jobj.put("ai", areaInfo.toJson());

            // A null or empty list leaves the "iil" key out entirely rather than writing an empty
            // array, and a null area drops "ai" the same way.
            if (itemInfoList != null && itemInfoList.size() > 0) {
                JSONArray itemArray = new JSONArray();
                for (ItemInfo ii: itemInfoList) {
                    itemArray.put(ii.toJson());
                }
                jobj.put("iil", itemArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in the next toJson.
     */
    public List<ItemInfo> getItemInfoList() {
        return itemInfoList;
    }

    public void setItemInfoList(List<ItemInfo> itemInfoList) {
        this.itemInfoList = itemInfoList;
    }
}
