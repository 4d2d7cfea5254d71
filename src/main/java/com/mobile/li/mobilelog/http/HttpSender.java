/*
 * Runs every request on one shared single-thread executor, so requests go out one at a time in the
 * order they were sent, and their callbacks run on that thread. Each request joins url and params
 * into one URL and opens a connection with fixed timeouts. It calls onFail on a non-2xx status or
 * an IOException, and otherwise calls onSuccess with the body.
 */
package com.mobile.li.mobilelog.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests one after another on a worker thread, so callers (the UI thread too) never wait
 * on the network.
 */
public class HttpSender {

    public enum HttpMethod {
        GET
    }

    /**
     * 15 s for connecting and 15 s for reading. A server that does not answer holds up the queue
     * until that time runs out and onFail is called.
     */
    private static final int TIMEOUT_MILLIS = 15 * 1000;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * params is a ready query string (values already URL-encoded); it is appended after "?".
     */
    public static void send(final HttpMethod method, final String url, final String params, final HttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url + "?" + params).openConnection();
                    conn.setRequestMethod(method.name());
                    conn.setConnectTimeout(TIMEOUT_MILLIS);
                    conn.setReadTimeout(TIMEOUT_MILLIS);
                    int code = conn.getResponseCode();
                    // Any status outside 200 to 299, redirects included, is reported as a failure
                    // and the body is not read.
                    if (code < 200 || code >= 300) {
                        callback.onFail();
                        return;
                    }
                    StringBuilder result = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    // Lines are joined without their line breaks, so a body of several lines
                    // reaches onSuccess as one line.
                    for (String line; (line = reader.readLine()) != null; ) {
                        result.append(line);
                    }
                    reader.close();
                    callback.onSuccess(result.toString());
                } catch (IOException e) {
                    callback.onFail();
                } finally {
                    // Runs on every path, the early return on a non-2xx code included, so the
                    // connection is always released.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }
}
