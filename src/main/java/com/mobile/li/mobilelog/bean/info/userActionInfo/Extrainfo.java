/*
 * Holds free string pairs for a user action and copies them to and from one flat JSON object.
 */
package com.mobile.li.mobilelog.bean.info.userActionInfo;

import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Free key/value pairs attached to a user action, written as one JSON object.
 */
public class Extrainfo implements BaseBeanInterface {

    private HashMap<String, String> values = new HashMap<String, String>();

    @Override
    public void fromJson(JSONObject jobj) {
        if (jobj != null) {
            // Keys already present are overwritten, and keys missing from jobj keep their old
            // values.
            for (Iterator<String> keys = jobj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns numbers or nested objects into their string form.
                values.put(key, jobj.optString(key));
            }
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject content = new JSONObject();
        try {
            // The JSON key order follows the HashMap, not the order in which keys were added.
            for (Map.Entry<String, String> entry : values.entrySet()) {
                content.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }
}
