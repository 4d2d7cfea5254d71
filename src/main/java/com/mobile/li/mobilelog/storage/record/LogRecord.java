package com.mobile.li.mobilelog.storage.record;

/**
 * One row of the log table: its id, the raw log JSON and the time it was stored (ms).
 */
public class LogRecord {

    private int id;

    private String data;

    private long time;

    public LogRecord() {
    }

    public LogRecord(String data) {
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
