/*
 * Like ResultCallback, except that success delivers a value of type T.
 */
package com.mobile.videonews.li.sdk.callback;

public interface TypedCallback<T> {

    void onStart();

    void onSuccess(T data);

    void onFailure(String message, String response);

}
