package com.mobile.li.mobilelog.upload;

import android.content.Context;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.http.HttpCallback;
import com.mobile.li.mobilelog.http.HttpSender;
import com.mobile.li.mobilelog.storage.LogDatabase;
import com.mobile.li.mobilelog.storage.record.LogRecord;
import com.mobile.li.mobilelog.util.DeviceInfoUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

/**
 * Uploads the stored logs, run by LogManager's timer and by flush. Records go one per request, in
 * id order; each accepted one is deleted, and the first refused or failed send keeps it and the
 * rest for the next run. Records older than a day are dropped unsent.
 */
public class UploadTask extends TimerTask {

    private Context context;

    /**
     * True while a pass is sending, so a flush during a timer pass does not send records twice.
     */
    private boolean uploading;

    public UploadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        upload();
    }

    /**
     * Returns at once: the requests go through HttpSender's worker thread.
     */
    public void upload() {
        synchronized (this) {
            if (uploading) {
                return;
            }
            uploading = true;
        }
        LogDatabase.getInstance().deleteOlderThan(new Date().getTime() - LogConfig.ONE_DAY_MILLIS);
        List<LogRecord> records = LogDatabase.getInstance().getAllRecords();
        // deleteById removes every id up to the given one, so records must go in id order.
        Collections.sort(records, new Comparator<LogRecord>() {
            @Override
            public int compare(LogRecord a, LogRecord b) {
                return a.getId() < b.getId() ? -1 : (a.getId() == b.getId() ? 0 : 1);
            }
        });
        sendFrom(records, 0);
    }

    private void sendFrom(final List<LogRecord> records, final int index) {
        if (index >= records.size()) {
            finish();
            return;
        }
        final LogRecord record = records.get(index);
        String param;
        try {
            param = "data=" + URLEncoder.encode(record.getData(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            finish();
            return;
        }
        HttpSender.send(HttpSender.HttpMethod.GET, LogConfig.serverUrl + LogConfig.uploadPath, param, new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                LogDatabase.getInstance().deleteById(record.getId());
                sendFrom(records, index + 1);
            }

            @Override
            public void onFail() {
                DeviceInfoUtil.logMessage(context, "upload log " + record.getId() + " result:fail");
                finish();
            }
        });
    }

    private synchronized void finish() {
        uploading = false;
    }
}
