/*
 * Wraps one location string per instance and converts it to and from JSON under the key "loc".
 * Unlike the singleton beans, each log builds its own instance through the constructor.
 */
package com.mobile.li.mobilelog.bean.info.baseinfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位置信息，不是单例
 */

public class LocationInfo implements BaseBeanInterface {
    /**
     * 	位置信息
     */
    private String location;

    public LocationInfo(String location){

        this.location = location;
    }

    @Override
    public void fromJson(JSONObject object) {
        if (object != null){
            // An input without "loc" sets location to "", and toJson then writes extraInfo
            // instead. A null object keeps the current value.
            location = object.optString("loc");
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        try {
            if (!TextUtils.isEmpty(location)){
                object.put("loc",location);
            }else {
                object.put("loc",LogConfig.extraInfo);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return object;
    }
}
