/*
 * Builds the header map sent with each API call: a fresh map of device headers from DeviceHeaders,
 * plus the user id and long token taken from the application object when the user is logged in.
 */
package com.mobile.videonews.li.video.net.http.client;

import com.mobile.videonews.li.video.app.LiVideoApplication;

import java.util.Map;

/**
 * 网络请求头基类
 */
public abstract class CommonHeaders {
  public static final String LONG_TOKEN_HEADER = "X-Long-Token";
  public static final String USER_ID_HEADER = "X-User-ID";
  public static final String RESULT_CODE_HEADER = "X-Result-Code";


  public static Map<String, String> buildCommonHeaders() {
    Map<String, String> result = DeviceHeaders.getInstance().buildHeaders();
    if (LiVideoApplication.getLiVideoApplication().isLoggedIn()) {
      String userId = LiVideoApplication.getLiVideoApplication().getEncryptedUserId();
      String token = LiVideoApplication.getLiVideoApplication().getToken();
      result.put(USER_ID_HEADER, userId);
      result.put(LONG_TOKEN_HEADER, token);
    }else{
      // Logged-out calls still carry both keys, set to empty strings, so the header map has the
      // same keys either way.
      result.put(USER_ID_HEADER, "");
      result.put(LONG_TOKEN_HEADER, "");
    }
    return result;
  }

}
