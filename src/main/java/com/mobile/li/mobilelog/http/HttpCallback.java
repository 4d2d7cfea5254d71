package com.mobile.li.mobilelog.http;

/**
 * Outcome of one HttpSender request: onStart, then onSuccess on a 2xx reply or onFail otherwise.
 * Called on the sender's worker thread.
 */
public interface HttpCallback {

    void onStart();

    void onSuccess(String result);

    void onFail();
}
