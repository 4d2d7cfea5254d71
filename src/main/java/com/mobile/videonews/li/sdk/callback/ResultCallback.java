/*
 * Start, success and failure callbacks; each outcome carries message and response strings.
 */
package com.mobile.videonews.li.sdk.callback;

public interface ResultCallback {

    void onStart();

    void onSuccess(String message, String response);

    void onFailure(String message, String response);

}
