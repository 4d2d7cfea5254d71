package com.mobile.li.mobilelog.bean;

import com.mobile.li.mobilelog.base.LogBase;
import com.mobile.li.mobilelog.core.LogConfig;

/**
 * Base of every log event. LogJsonBuilder picks the JSON layout by log_type ("PV", "Exp",
 * "UserAction" or "AppAction"); user_id starts as the id given to MobileLog.setUserId.
 */
public class BaseLog extends LogBase {

    private String log_type;

    private String user_id = LogConfig.userId;

    public BaseLog() {
    }

    public String getLog_type() {
        return log_type;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
