/*
 * Gathers device and network facts for log records and builds hashed identifiers. The four id
 * builders each start from getDeviceId, which prefers the telephony device id and otherwise reads
 * or creates a value stored under the preference key "DeviceId". They then append the current time
 * and random digits and hash the whole string with Md5Util. The network helpers query the system
 * services afresh on each call, and getIpAddress chooses its source from getNetworkTypeCode. The
 * class keeps no fields; the "DeviceId" preference is the only state shared between calls.
 */
package com.mobile.li.mobilelog.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.core.log.Logger;
import com.mobile.li.mobilelog.core.preference.PreferenceUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfoUtil {
	/**
	 * The context argument is not used; msg goes to Logger.e under the tag "LogFrameWork".
	 */
	public static void logMessage(Context context, String msg) {
		Logger.e("LogFrameWork",msg);
	}

	/**
	 * 构建本地唯一的 uid
	 * 
	 * @param context
	 *            应用上下文
	 */
	public static String generateUniqueId(Context context) {
		// Millisecond time plus six random digits makes each call differ even for the same device.
		// The MD5 result is a 32-character uppercase hex string.
		String rawUid = DeviceInfoUtil.getDeviceId(context) + new Date().getTime() + DeviceInfoUtil.randomDigits(6) ;
		return Md5Util.toMd5(rawUid) ;
	}

	/**
	 * 构建唯一的 tid
	 */
	public static String buildTrackingId(Context context, String seed) {
		// Same scheme as generateUniqueId, but the caller's seed is placed between the device id
		// and the time.
		String rawTid = DeviceInfoUtil.getDeviceId(context) +  seed + new Date().getTime() + DeviceInfoUtil.randomDigits(6) ;
		return Md5Util.toMd5(rawTid) ;
	}
	
	/**
	 * 构建session 唯一ID
	 */
	public static String buildSessionId(Context context, String seed) {
		// Built exactly like buildTrackingId and buildEventId; only the callers give these ids
		// different roles.
		String rawSid = DeviceInfoUtil.getDeviceId(context) +  seed + new Date().getTime() +DeviceInfoUtil.randomDigits(6) ;
		return Md5Util.toMd5(rawSid) ;
	}
	
	/**
	 * 构建event 唯一ID
	 */
	public static String buildEventId(Context context, String seed) {
		String rawSid = DeviceInfoUtil.getDeviceId(context) +  seed + new Date().getTime() + DeviceInfoUtil.randomDigits(6) ;
		return Md5Util.toMd5(rawSid) ;
	}
	/**
	 * 检查参数是否连续为数字0
	 */
	public static boolean isAllZeros(String raw) {
		// True only when the whole string is one or more '0' characters: "000" gives true, "0020"
		// and "" give false. A null argument would fail in matcher, so callers check for empty
		// first.
		Pattern p = Pattern.compile("^[0]+$");
		Matcher m = p.matcher(raw);
		return m.find();
	}

	/**
	 * 获取手机设备号
	 */
	public static String getDeviceId(Context context) {
		String deviceId ;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				deviceId = telephonyManager.getDeviceId() ;
				// TextUtils.isEmpty runs first and short-circuits, so isAllZeros never sees null.
				// An empty or all-zero device id falls back to the stored value.
				if(TextUtils.isEmpty(deviceId) || isAllZeros(deviceId)){
					deviceId = PreferenceUtil.getInstance().getString("DeviceId", "") ;
					if(TextUtils.isEmpty(deviceId)){
						// The generated id is stored so that later calls, and later runs, return
						// the same value instead of a new one.
						deviceId = LogConfig.appTag + new Date().getTime() + randomAlphanumeric(6) ;
						PreferenceUtil.getInstance().putString("DeviceId", deviceId);
					}
				}
			} else {
				// Without a telephony service the stored or newly generated id is used, the same
				// as the fallback above.
				deviceId = PreferenceUtil.getInstance().getString("DeviceId", "") ;
				if(TextUtils.isEmpty(deviceId)){
					deviceId = LogConfig.appTag +  new Date().getTime() + randomAlphanumeric(6) ;
					PreferenceUtil.getInstance().putString("DeviceId", deviceId);
				}
				
			}
		} catch (Exception e) {
			// Any exception from the telephony path also leads to the stored or generated id, so
			// this method always returns a non-empty string.
			deviceId = PreferenceUtil.getInstance().getString("DeviceId", "") ;
			if(TextUtils.isEmpty(deviceId)){
				deviceId = LogConfig.appTag +  new Date().getTime() + randomAlphanumeric(6) ;
				PreferenceUtil.getInstance().putString("DeviceId", deviceId);
			}
		}
        return deviceId;
    }
	
	/**
	 * 产生一个随机的字母数字组合的字符串
	 * @param len
	 *            字符串长度
	 */
	public static String randomAlphanumeric(int len) {
		// Each of the len characters is drawn uniformly from these 36 letters and digits; a len of
		// zero or less yields "".
		String resource = "abcdefghijklmnopqrstuvwxyz0123456789" ;
		Random rd = new Random() ;
		StringBuffer rst = new StringBuffer() ;
		for(int i=0;i<len;i++){
			rst.append(resource.charAt(rd.nextInt(resource.length()))) ;
		}
		return rst.toString() ;
	}

	/**
	 * Same loop as randomAlphanumeric but with digits only, so randomDigits(6) can return a string
	 * like "042917", leading zeros included.
	 */
	public static String randomDigits(int len) {
		String resource = "0123456789" ;
		Random rd = new Random() ;
		StringBuffer rst = new StringBuffer() ;
		for(int i=0;i<len;i++){
			rst.append(resource.charAt(rd.nextInt(resource.length()))) ;
		}
		return rst.toString() ;
	}

	public static String getIpAddress(Context context) {
		
		// Codes follow getNetworkTypeCode: -1 gives "", 1 reads the Wi-Fi address, and 0 or 2 scan
		// the interfaces. That last path can return null.
		int networkType = getNetworkTypeCode(context);

		String host = "";
		if (networkType == -1) {
			host = "";
		} else if (networkType == 1) {

			host = getWifiIpAddress(context);

		} else {
			// GPRS等其他网络
			host = getLocalIpAddress();
		}

		return host;
	}

	// 无网络 -1，移动网络 0，WIFI 1，其他 2
	public static int getNetworkTypeCode(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		int netType;
		// A null active network means no connection and maps to -1; any type other than mobile or
		// Wi-Fi maps to 2.
		if (info == null)
			netType = -1;
		else if (info.getType() == ConnectivityManager.TYPE_MOBILE)
			netType = 0;
		else if (info.getType() == ConnectivityManager.TYPE_WIFI)
			netType = 1;
		else
			netType = 2;
		return netType;
	}

	public static String getLocalIpAddress() {  
	    try {  
	        for (Enumeration<NetworkInterface> en = NetworkInterface.  
	                getNetworkInterfaces(); en.hasMoreElements();) {  
	            NetworkInterface intf = en.nextElement();  
	            for (Enumeration<InetAddress> enumIpAddr = intf.  
	                    getInetAddresses(); enumIpAddr.hasMoreElements();) {  
	                InetAddress inetAddress = enumIpAddr.nextElement();  
	                // The first non-loopback IPv4 address found, in the enumeration's order, is
	                // returned. IPv6 addresses are skipped, and null means none was found or a
	                // SocketException occurred.
	                if (!inetAddress.isLoopbackAddress()) {  
	                    if (inetAddress instanceof Inet4Address) {  
	                        return inetAddress.getHostAddress().toString();  
	                    }  
	                }  
	            }  
	        }  
	    } catch (SocketException ex) {  
	    }  
	    return null; 
	}

	// 获取WIFI下IP地址
	@SuppressLint("DefaultLocale")
	public static String getWifiIpAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

		// 获取32位整型IP地址
		int ipAddress = wifiInfo.getIpAddress();

		// 返回整型地址转换成“*.*.*.*”地址
		return String.format(Locale.getDefault(), "%d.%d.%d.%d",
				(ipAddress & 0xff), (ipAddress >> 8 & 0xff),
				(ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
	}

	// 获取设备厂商
	public static String getBrand() {
		return Build.BRAND;
	}

	// 获取手机型号
	public static String getModel() {
		return Build.MODEL;
	}

	// 获取操作系统Android版本
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	// 获取SDK版本
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	// 获取网络类型
	public static String  getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// Only a connected network counts; otherwise, or for types other than Wi-Fi and mobile,
		// the result is "".
		if (info != null && info.isConnected()) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				// wifi
				return "wifi";
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE){
				String subtypeName = info.getSubtypeName();
				switch(info.getSubtype()){
				case TelephonyManager.NETWORK_TYPE_IDEN:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					// 2G的
					return "2g";
					
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					// 3G的
					return "3g";
				case TelephonyManager.NETWORK_TYPE_LTE:
					// 4g
					return "4g";
				// Unlisted subtypes match these names case-insensitively for "3g"; any other
				// subtype name is returned as it is.
				default:
					if(subtypeName.equalsIgnoreCase("TD-SCDMA") ||
							subtypeName.equalsIgnoreCase("WCDMA") ||
							subtypeName.equalsIgnoreCase("CDMA2000")){
						return "3g";
					}else{
						return subtypeName ;
					}
				}
			}
		}
		return "" ;
	}
	
	// 获取运营商
	public static String getOperatorName(Context context) {
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operatorName = LogConfig.extraInfo;
		// An empty subscriber id, or one whose prefix matches none of the cases below, gives
		// LogConfig.extraInfo.
		String operator = telManager.getSubscriberId();
		if (TextUtils.isEmpty(operator)) {
			return LogConfig.extraInfo;
		}
		// Prefix 46000 or 46002 gives "cmcc", 46001 gives "cucc" and 46003 gives "ctcc".
		if (operator.startsWith("46000") || operator.startsWith("46002")) {
			operatorName = "cmcc";
		} else if (operator.startsWith("46001")) {
			operatorName = "cucc";
		} else if (operator.startsWith("46003")) {
			operatorName = "ctcc";
		}
		return operatorName;
	}
	
	public static void printZeroCheckSamples(String[] args) {
		// Of these nine samples, only "0000000000" and "0" print true; any other digit anywhere
		// makes isAllZeros false.
		System.out.println("shuzi is "+isAllZeros("0000000000"));
		System.out.println("shuzi is "+isAllZeros("0000010000"));
		System.out.println("shuzi is "+isAllZeros("0000000200"));
		System.out.println("shuzi is "+isAllZeros("0020000200"));
		System.out.println("shuzi is "+isAllZeros("1110000000200"));
		System.out.println("shuzi is "+isAllZeros("1"));
		System.out.println("shuzi is "+isAllZeros("0"));
		System.out.println("shuzi is "+isAllZeros("10"));
		System.out.println("shuzi is "+isAllZeros("02"));
	}
}
