/*
 * Describes one network request by its time taken, status, request id and api, and serializes it
 * under the keys at, ts, st, rid and api. The action type starts as "net_req" and the constructor
 * does not touch it, so only fromJson can change it. toJson writes all five keys and uses
 * LogConfig.extraInfo wherever a field is null or empty.
 */
package com.mobile.li.mobilelog.bean.info.appActionInfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkMonitorActionInfo implements BaseBeanInterface {
    private String act_type = "net_req";

    /**
     * 网络请求时间消耗
     */
    private String time_consume;

    /**
     * 状态
     */
    private String status;

    /**
     * 请求ID
     */
    private String req_id;

    /**
     * 接口url
     */
    private String api;


    public NetworkMonitorActionInfo(String time_consume, String status, String req_id, String api) {
        this.time_consume = time_consume;
        this.status = status;
        this.req_id = req_id;
        this.api = api;
    }

    @Override
    public void fromJson(JSONObject jobj) {
        if (jobj != null) {
            // If "at" is missing, optString returns "" and the default "net_req" is lost. The next
            // toJson then writes LogConfig.extraInfo for "at".
            this.act_type = jobj.optString("at");
            this.time_consume = jobj.optString("ts");
            this.status = jobj.optString("st");
            this.req_id = jobj.optString("rid");
            this.api = jobj.optString("api");
        }
    }

    @Override
    public JSONObject toJson() {
        // Each key is checked on its own. For example, a null status with a set api yields "st" as
        // LogConfig.extraInfo and "api" as given.
        JSONObject content = new JSONObject();
        try {
            if (!TextUtils.isEmpty(act_type))
                content.put("at", act_type);
            else
                content.put("at", LogConfig.extraInfo);
            if (!TextUtils.isEmpty(time_consume))
                content.put("ts", time_consume);
            else
                content.put("ts", LogConfig.extraInfo);
            if (!TextUtils.isEmpty(status))
                content.put("st", status);
            else
                content.put("st", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(req_id))
                content.put("rid", req_id);
            else
                content.put("rid", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(api))
                content.put("api", api);
            else
                content.put("api", LogConfig.extraInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }

    public String getTime_consume() {
        return time_consume;
    }

    /**
     * Setters replace the field directly. toJson reads the fields at call time, so a change made
     * after construction shows up in the next output.
     */
    public void setTime_consume(String time_consume) {
        this.time_consume = time_consume;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReq_id() {
        return req_id;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }
}
