// Plain stand-in for the Umeng analytics SDK's UMConfigure: the analytics service is not available here,
// so init does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

	public static final int DEVICE_TYPE_BOX = 2;

	public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
	}
}
