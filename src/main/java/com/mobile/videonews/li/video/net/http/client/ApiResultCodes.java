/*
 * Holds the HTTP status numbers and the string result codes that the request layer compares
 * against server replies and error paths.
 */
package com.mobile.videonews.li.video.net.http.client;

/**
 * @descrip API返回码
 */
public class ApiResultCodes {
  public static final int HTTP_TIMEOUT = 408;
  public static final int HTTP_OK= 200;

  /**
   * HttpRequest.onError passes this as the failure code on every transport-level error, so callers
   * can tell it apart from server result codes.
   */
  public static final String NET_ERROR_CODE = "-10086";


  public static final String RESULT_CODE_0 = "0";
  /**
   * HttpRequest.deliverProtocol treats only this code as success, and code 3 starts a single
   * re-login and retry.
   */
  public static final String RESULT_CODE_1 = "1";
  public static final String RESULT_CODE_3 = "3";
  public static final String RESULT_CODE_4 = "4";
  public static final String RESULT_CODE_5 = "5";
  public static final String RESULT_CODE_6 = "6";
  public static final String RESULT_CODE_7 = "7";
  public static final String RESULT_CODE_9 = "9";


}
