package com.mobile.li.mobilelog.bean;

/**
 * App action event. The subclass sets the action type that LogJsonBuilder dispatches on.
 */
public class AppActionLog extends BaseLog {

    private String log_action_type;

    public AppActionLog() {
        super();
        setLog_type("AppAction");
    }

    public String getLog_action_type() {
        return log_action_type;
    }

    public void setLog_action_type(String log_action_type) {
        this.log_action_type = log_action_type;
    }
}
