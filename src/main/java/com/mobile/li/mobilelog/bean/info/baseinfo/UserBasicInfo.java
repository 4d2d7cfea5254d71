/*
 * Wraps one user id per instance and converts it to and from JSON under the key "uid". When the id
 * is null or empty, the output carries LogConfig.extraInfo instead.
 */
package com.mobile.li.mobilelog.bean.info.baseinfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户基础信息，不是单例
 */
public class UserBasicInfo implements BaseBeanInterface{
    /**
     * 用户ID
     */
    private String user_id;

    public UserBasicInfo(String user_id){

        // A null or empty id is accepted here and substituted only at serialization time.
        this.user_id = user_id;
    }


    @Override
    public void fromJson(JSONObject object) {

        if (object != null){
            // A missing "uid" sets user_id to "", and a null object leaves it unchanged.
            user_id = object.optString("uid");
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        try {
            if (!TextUtils.isEmpty(user_id)){
                object.put("uid",user_id);
            }else {
                object.put("uid", LogConfig.extraInfo);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return object;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
