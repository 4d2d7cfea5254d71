/*
 * Fills in the BaseApplication setup hooks: screen metrics and manifest channel keys, the database
 * and cached login, crash reporting, logging, the OkHttp client with an in-memory cookie store,
 * and the image library. Token, user info and login type live in fields that mirror the protocol
 * cache and shared preferences. restoreUserSession, saveLoginInfo and logout must therefore keep
 * the same keys and defaults. The cookie store created in initThirdParty is read by getCookies to
 * copy cookies into WebViews.
 */
package com.mobile.videonews.li.video.app;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebView;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.mobile.li.mobilelog.MobileLog;
import com.mobile.li.mobilelog.util.Md5Util;
import com.mobile.videonews.li.sdk.activity.AndroidUtils;
import com.mobile.videonews.li.sdk.activity.CrashReportHelper;
import com.mobile.videonews.li.sdk.activity.ScreenUtil;
import com.mobile.videonews.li.sdk.app.BaseApplication;
import com.mobile.videonews.li.sdk.log.Logger;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.bean.LogIntentData;
import com.mobile.videonews.li.video.db.LiVideoDBHelper;
import com.mobile.videonews.li.video.db.dao.KeyValueDao;
import com.mobile.videonews.li.video.db.dao.PlayPositionDao;
import com.mobile.videonews.li.video.net.http.client.DeviceHeaders;
import com.mobile.videonews.li.video.net.http.client.MemoryCookieStore;
import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.UserInfo;
import com.mobile.videonews.li.video.net.http.protocol.login.LoginProtocol;
import com.mobile.videonews.li.video.store.ProtocolCache;
import com.mobile.videonews.li.video.storage.StorageUtils;
import com.mobile.videonews.li.video.util.AppUtils;
import com.mobile.videonews.li.video.util.DesCipher;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;

import java.util.List;


public abstract class LiVideoApplication extends BaseApplication {

	/**
	 * Values set before initModules win; otherwise they come from manifest meta-data.
	 */
	public String marketChannel;
	public String umengAppKey;

	@Override
	public void initModules() {

		ScreenUtil.init(getApplicationContext(), (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE), true);
		Logger.error(tag, "WIDTH=" + ScreenUtil.getScreenWidth() + ":" + "HEIGHT=" + ScreenUtil.getScreenHeight());

		if (TextUtils.isEmpty(marketChannel)) {
			marketChannel = AppUtils.getMetaDataString(getApplicationContext(), "UMENG_CHANNEL");
		}

		if (TextUtils.isEmpty(umengAppKey)) {
			umengAppKey = AppUtils.getMetaDataString(getApplicationContext(), "UMENG_APPKEY");
		}
		Logger.error(tag, "----------->market2=" + marketChannel);
	}

	@Override
	public void onLowMemoryEvent() {
		Logger.error(tag, "----------->onAppLowMemory");
	}

	@Override
	public void onTerminateEvent() {
	}

	private boolean loggedIn;

	@Override
	public void initDatabase() {
		LiVideoDBHelper.setDatabaseName("livideo_tv_db");
		LiVideoDBHelper.setDatabaseVersion(1);
		KeyValueDao.getInstance().onInit(this);
		PlayPositionDao.getInstance().onInit(this);
		restoreUserSession();
	}

	// Restores the cached login state, or clears it when no user is cached
	private void restoreUserSession() {
		// A cached LoginProtocol is the only sign of a session. With one, the token and type come
		// from preferences and default to empty and 0. Without one, the fields take the same
		// logged-out values that logout writes: an empty token and type -1.
		BaseProtocol lp = ProtocolCache.loadProtocol("CURRENT_USER_INFO", LoginProtocol.class);
		if (lp != null) {
			userInfo = ((LoginProtocol) lp).getUserInfo();
			loggedIn = true;
			token = SharedPrefsHelper.getInstance().getString("CURRENT_USER_TOKEN", "");
			loginType = SharedPrefsHelper.getInstance().getInt("CURRENT_LOGIN_TYPE", 0);
		} else {
			loggedIn = false;
			token = "";
			userInfo = null;
			loginType = -1;
		}
	}

	@Override
	public void initCrashReporting() {
		CrashReportHelper.init(StorageUtils.getRootPath(), "LiVideo", StorageUtils.ALL_DIR_NAMES);
	}

	@Override
	public void initThirdParty() {
		MobileLog.setDebugMode(debugMode);
		MobileLog.init(getApplicationContext(), AndroidUtils.getVersionName(getApplicationContext()), marketChannel);
		DeviceHeaders.getInstance().init(getInstance());

		// getCookies reads this store, so it needs initThirdParty to have run first.
		cookieStore = new MemoryCookieStore();
		CookieJarImpl cookieJar = new CookieJarImpl(cookieStore);
		OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar)
				.build();
		OkHttpUtils.initClient(client);
	}

	@Override
	public void initStatistics() {
		// product selects the production log server and any other non-empty value selects the test
		// server. A missing value leaves MobileLog's setting untouched.
		String inputPkgType = AppUtils.getMetaDataString(getApplicationContext(), "LI_VIDEO_PKG_TYPE");
		if (!TextUtils.isEmpty(inputPkgType)) {
			if (inputPkgType.equals("product")) {
				MobileLog.setTestServer(false);
			} else {
				MobileLog.setTestServer(true);
			}
		}
	}

	@Override
	public void initNetwork() {
		Fresco.initialize(getApplicationContext());
	}
	
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		Logger.error(tag, "onTrimMemory level="+level);
		// Only the main process clears caches. TRIM_MEMORY_RUNNING_MODERATE and
		// TRIM_MEMORY_RUNNING_LOW fall through without clearing.
		if (isMainProcess()) {
			boolean needClear = false;
			switch (level) {
			case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
			case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
			case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
			case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
			case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
				needClear = true;
				break;
			}
			if (needClear) {
				Fresco.getImagePipeline().clearMemoryCaches();
			}
		}
	}

	private MemoryCookieStore cookieStore;

	public void setWebViewCookies(WebView webView, String url) {
		AndroidUtils.syncCookies(getApplicationContext(), webView, url, getCookies(url));
	}

	/**
	 * Returns null, never an empty list, when url is empty, fails to parse or has no stored
	 * cookies; setWebViewCookies passes that on unchanged.
	 */
	public List<Cookie> getCookies(String url) {
		List<Cookie> cookies = null;
		if (!TextUtils.isEmpty(url)) {
			HttpUrl parse = HttpUrl.parse(url);
			if (parse != null && cookieStore.get(parse) != null && cookieStore.get(parse).size() != 0) 
				cookies = cookieStore.get(parse);
		}
		return cookies;
	}

	public static LiVideoApplication getLiVideoApplication() {
		return (LiVideoApplication) getInstance();
	}

	public String getToken() {
		return token;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * Null is ignored. Otherwise the info is also written into the cached login, so
	 * restoreUserSession sees it on the next start.
	 */
	public void setUserInfo(UserInfo userInfo) {
		if (userInfo != null) {
			this.userInfo = userInfo;
			LoginProtocol loginProtocol = (LoginProtocol) ProtocolCache.loadProtocol("CURRENT_USER_INFO", LoginProtocol.class);
			loginProtocol.setUserInfo(userInfo);
			ProtocolCache.saveProtocol("CURRENT_USER_INFO", loginProtocol);
		}
	}

	public String getEncryptedUserId() {
		// Empty string when no user is signed in.
		return this.getUserInfo() != null ? DesCipher.encrypt(userInfo.getUserId()) : "";
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	private int loginType;

	public int getLoginType() {
		return loginType;
	}

	private String token;

	private UserInfo userInfo;

	/**
	 * Clears memory, cache and preferences together, storing the empty token and type -1 that
	 * restoreUserSession also uses when nothing is cached.
	 */
	public void logout() {
		ProtocolCache.removeCache("CURRENT_USER_INFO");
		token = "";
		loggedIn = false;
		userInfo = null;
		loginType = -1;

		SharedPrefsHelper.getInstance().putString("CURRENT_USER_ACCOUNT", "");
		SharedPrefsHelper.getInstance().putString("CURRENT_USER_PASSWORD", "");
		SharedPrefsHelper.getInstance().putString("CURRENT_USER_TOKEN", token);
		SharedPrefsHelper.getInstance().putInt("CURRENT_LOGIN_TYPE", loginType);
	}

	/**
	 * Caches the protocol and writes the token and type under the keys restoreUserSession reads,
	 * so the session survives a restart.
	 */
	public void saveLoginInfo(LoginProtocol protocol, int type, String accountName, String pd) {

		ProtocolCache.saveProtocol("CURRENT_USER_INFO", protocol);
		token = protocol.getToken();
		loggedIn = true;
		userInfo = protocol.getUserInfo();
		loginType = type;

		SharedPrefsHelper.getInstance().putString("CURRENT_USER_ACCOUNT", accountName);
		// Kept as the hash the login request sends, never as typed
		SharedPrefsHelper.getInstance().putString("CURRENT_USER_PASSWORD", Md5Util.toMd5(pd));
		SharedPrefsHelper.getInstance().putString("CURRENT_USER_TOKEN", token);
		SharedPrefsHelper.getInstance().putInt("CURRENT_LOGIN_TYPE", type);

	}

	public String getMarketChannel() {
		return marketChannel;
	}

	public boolean isProductionServer() {
		// A missing CURRENT_SERVER counts as production, like an explicit 0; updateServerType
		// writes 1 for any other package type.
		if (SharedPrefsHelper.getInstance().getInt("CURRENT_SERVER", 0) == 0)
			return true;
		else
			return false;
	}

	public void updateServerType() {
		// Leaves the stored value alone when the meta-data is missing.
		String inputPkgType = AppUtils.getMetaDataString(getApplicationContext(), "LI_VIDEO_PKG_TYPE");
		if (!TextUtils.isEmpty(inputPkgType)) {
			if (inputPkgType.equals("product")) {
				SharedPrefsHelper.getInstance().putInt("CURRENT_SERVER", 0);
			} else {
				SharedPrefsHelper.getInstance().putInt("CURRENT_SERVER", 1);
			}
		}
	}
	
	/**
	 * Held in memory only and not persisted like the login state.
	 */
	private LogIntentData logIntentData;
	public LogIntentData getLogIntentData() {
		return logIntentData;
	}
	
	public void setLogIntentData(LogIntentData logIntentData) {
		this.logIntentData = logIntentData;
	}

}
