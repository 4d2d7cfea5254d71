package com.mobile.li.mobilelog.bean.info;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A log part that reads and writes its short-keyed JSON. Serializable, since app beans that are
 * written out (PlayItem, LogIntentData) hold these parts.
 */
public interface BaseBeanInterface extends Serializable {

    void fromJson(JSONObject jobj);

    JSONObject toJson();
}
