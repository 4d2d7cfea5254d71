/*
 * Checks connectivity through ConnectivityManager. Any exception thrown during the check is
 * swallowed and reported as false, so both methods return a plain boolean and never throw.
 */
package com.mobile.videonews.li.video.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			// The active network must both exist and report isAvailable; otherwise the result is
			// false.
			if (conn.getActiveNetworkInfo() == null
					|| !conn.getActiveNetworkInfo().isAvailable()) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * 判断当前WIfi是否可用
	 * 
	 * @param context
	 * @return 是否可用
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			if (cm.getActiveNetworkInfo() == null
					|| !cm.getActiveNetworkInfo().isAvailable()) {
				return false;
			} else {
				NetworkInfo mWifi = cm
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// Looks at the Wi-Fi network's own state, not the active one; CONNECTING also
				// counts as connected. A null Wi-Fi NetworkInfo throws here and falls into the
				// catch, yielding false.
				NetworkInfo.State checkConnecte = mWifi.getState();
				if (checkConnecte == NetworkInfo.State.CONNECTED
						|| checkConnecte == NetworkInfo.State.CONNECTING) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}
}
