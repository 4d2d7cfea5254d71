/*
 * Singleton that reads device and app identity once, in init, and then writes it into a new header
 * map for each request. Each map also gets a timestamp in seconds and an MD5 hash of that
 * timestamp joined with the client id. init must run before buildHeaders; until then the stored
 * fields are still null when they are put into the map. buildHeaders returns a new HashMap on
 * every call, so CommonHeaders can add user headers to it without touching other requests.
 */
package com.mobile.videonews.li.video.net.http.client;

import android.content.Context;

import com.mobile.li.mobilelog.util.DeviceInfoUtil;
import com.mobile.videonews.li.sdk.activity.AndroidUtils;
import com.mobile.li.mobilelog.util.Md5Util;
import com.mobile.videonews.li.video.app.LiVideoApplication;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DeviceHeaders {
  public static final String CLIENT_AGENT_HEADER = "X-Client-Agent";
  public static final String CLIENT_ID_HEADER = "X-Client-ID";
  public static final String CLIENT_HASH_HEADER = "X-Client-Hash";
  public static final String CLIENT_VERSION_HEADER = "X-Client-Version";
  public static final String PLATFORM_TYPE_HEADER = "X-Platform-Type";
  public static final String PLATFORM_VERSION_HEADER = "X-Platform-Version";
  public static final String SERIAL_NUM_HEADER = "X-Serial-Num";
  public static final String CHANNEL_CODE_HEADER = "X-Channel-Code";
  public static final String APP_TYPE_HEADER = "X-App-Type";

  private static DeviceHeaders instance;
  private Context context;

  private String clientId;
  private String clientVersion;
  private String platformVersion;
  private String clientAgent;
  private String channelCode;

  /**
   * Synchronized, so concurrent first calls create only one instance; it does not call init, so
   * the caller still has to do that once.
   */
  public static synchronized DeviceHeaders getInstance() {
    if(instance == null) {
      instance = new DeviceHeaders();
    }
    return instance;
  }

  private DeviceHeaders() {
  }

  public void init(Context context) {
    this.context = context;
    clientId = DeviceInfoUtil.getDeviceId(this.context);
    clientVersion = AndroidUtils.getVersionName(this.context);
    platformVersion = DeviceInfoUtil.getOsVersion() ;
    clientAgent = DeviceInfoUtil.getBrand() + "_" + DeviceInfoUtil.getModel() + "_" + DeviceInfoUtil.getOsVersion();
    // The channel comes from the application object, so the application must be set up before init
    // is called.
    channelCode=LiVideoApplication.getLiVideoApplication().getMarketChannel();
  }

  public Map<String, String> buildHeaders() {
    // 秒级时间戳
    long timestamp = new Date().getTime() / 1000L;

    Map<String, String> headers = new HashMap<>();
    // The same timestamp feeds the serial-number header and the hash, so the two headers always
    // agree; for example, timestamp 12345 with client id abc hashes the string 12345abc.
    headers.put(SERIAL_NUM_HEADER, timestamp + "");
    headers.put(CLIENT_AGENT_HEADER, clientAgent);
    headers.put(CLIENT_ID_HEADER, clientId);
    headers.put(CLIENT_HASH_HEADER,
        Md5Util.toMd5(timestamp + clientId));
    headers.put(CLIENT_VERSION_HEADER, clientVersion);
    headers.put(PLATFORM_TYPE_HEADER,"2");
    headers.put(PLATFORM_VERSION_HEADER, platformVersion);
    headers.put(CHANNEL_CODE_HEADER, channelCode);
    headers.put(APP_TYPE_HEADER, "tv");




    return  headers;
  }
}
