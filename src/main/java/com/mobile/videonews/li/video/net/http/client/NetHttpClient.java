/*
 * Static entry point that sends HttpRequest objects through OkHttpUtils, re-logs in and replays a
 * request when the server reports an expired token, and downloads files into a directory under an
 * MD5-based name. The common headers are rebuilt at send time, so a replay after re-login reads
 * the login state as it is at that point. The HttpRequest itself is the OkHttpUtils callback, so
 * its parse and delivery methods run on every send, replays included.
 */
package com.mobile.videonews.li.video.net.http.client;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.mobile.videonews.li.sdk.activity.CrashReportHelper;
import com.mobile.li.mobilelog.util.Md5Util;
import com.mobile.videonews.li.sdk.app.BaseApplication;
import com.mobile.videonews.li.sdk.log.Logger;
import com.mobile.videonews.li.sdk.callback.ResultCallback;
import com.mobile.videonews.li.sdk.callback.TypedCallback;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.R;
import com.mobile.videonews.li.video.app.LiVideoApplication;
import com.mobile.videonews.li.video.net.http.api.ApiRequests;
import com.mobile.videonews.li.video.net.http.protocol.login.LoginProtocol;
import com.mobile.videonews.li.video.storage.StorageUtils;
import com.mobile.videonews.li.video.util.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @描述 网络请求
 */
public class NetHttpClient extends CommonHeaders {

	private static final String TAG = "NetHttpClient";


	private static void postRequest(HttpRequest request) {
		OkHttpUtils.get().url(request.getUrl())
				.headers(buildCommonHeaders()).params(request.getHeaders()).build().execute(request);
	}

	private static void getRequest(HttpRequest request) {
		OkHttpUtils.post().url(request.getUrl())
				.headers(buildCommonHeaders()).params(request.getHeaders()).build().execute(request);
	}

	private static void putRequest(HttpRequest request) {
		OkHttpUtils.postString().url(request.getUrl())
				.headers(buildCommonHeaders()).content(request.getBody()).build().execute(request);
	}

	/**
	 * 执行请求
	 */
	public static void execute(HttpRequest request) {
		// A method value other than the three constants sends nothing, and no callback fires.
		switch (request.getMethod()) {
		case HttpRequest.METHOD_POST:
			postRequest(request);
			break;
		case HttpRequest.METHOD_GET:
			getRequest(request);
			break;
		case HttpRequest.METHOD_PUT:
			putRequest(request);
		default:
			break;
		}
	}

	/**
	 * 刷新token并重新登录
	 */
	public static void refreshLoginAndRetry(final HttpRequest request) {
		Logger.error("NetClientRefresh URL=", request.getUrl());
		// The stored credentials are read before logout runs, and the login callbacks below use
		// these values.
		String account=SharedPrefsHelper.getInstance().getString("CURRENT_USER_ACCOUNT","");
		String pwd=SharedPrefsHelper.getInstance().getString("CURRENT_USER_PASSWORD","");
		int type=LiVideoApplication.getLiVideoApplication().getLoginType();

		// Logout runs on every path, so the user ends up logged out even when no re-login is
		// attempted.
		LiVideoApplication.getLiVideoApplication().logout();
		// 0为账号密码登录
		if(type==0&&!TextUtils.isEmpty(account)&&!TextUtils.isEmpty(pwd)){
			// Re-login is tried only for login type 0 with a non-empty stored account and
			// password.
			HttpRequest<LoginProtocol> loginRequest = new HttpRequest<>(HttpRequest.METHOD_GET, ApiRequests.buildUrl("/clt/v3/login.msp"),
					LoginProtocol.class,
					new TypedCallback<LoginProtocol>() {
						@Override
						public void onStart() {
						}

						@Override
						public void onSuccess(LoginProtocol returnObj) {
							LiVideoApplication.getLiVideoApplication().saveLoginInfo(returnObj,0, account, pwd);
							// pwd is the kept hash already, which saveLoginInfo would hash again
							SharedPrefsHelper.getInstance().putString("CURRENT_USER_PASSWORD", pwd);
							// Replays the original object; its retried flag is already set, so
							// another code 3 is passed to its callback.
							NetHttpClient.execute(request);
						}

						@Override
						public void onFailure(String code, String msg) {
							// A failed login is reported to the original caller as code 3 with the
							// token-expired text, not with the login's own code.
							if(request.getCallback()!=null)request.getCallback().onFailure(ApiResultCodes.RESULT_CODE_3, BaseApplication.getInstance().getString(R.string.token_is_exp));
						}
					});

			// The credentials go in the parameter map that the send methods pass as request
			// parameters.
			Map<String, String> headers = new HashMap<>();
			headers.put("loginName", account);
			headers.put("pwd", pwd);

			loginRequest.setHeaders(headers);
			NetHttpClient.execute(loginRequest);
		}else{
			if(request.getCallback()!=null)request.getCallback().onFailure(ApiResultCodes.RESULT_CODE_3, BaseApplication.getInstance().getString(R.string.token_is_exp));
		}
	}


	/**
	 * 根据请求标签取消请求
	 */
	public static void cancelByTag(String requestTag) {
		// Downloads are tagged with their URL, so passing a download URL here cancels that
		// download.
		OkHttpUtils.getInstance().cancelTag(requestTag);
	}

	public static  void downloadFileToDefaultDir(final String url,final String contentId,final ResultCallback callback){
		downloadFile(url,contentId, StorageUtils.getVideoPath(),callback);
	}

	/**
	 * An empty URL fails at once. An existing file is returned without a network call, but only
	 * when a callback is given; with no callback the file is fetched again.
	 */
	public static  void downloadFile(final String url,final String contentId,String dir,final ResultCallback callback){
		if(TextUtils.isEmpty(url)){
			if(callback!=null)callback.onFailure(contentId, "download url is null");
			return ;
		}

		// The extension of the last path segment, without the query
		String lastSegment=url.split("[?#]")[0];
		lastSegment=lastSegment.substring(lastSegment.lastIndexOf("/") + 1);
		String extension=lastSegment.substring(lastSegment.lastIndexOf(".") + 1);
		// The hash covers the full URL, query included, so URLs that differ only in the query get
		// different file names.
		final String filename= Md5Util.toMd5(url)+"."+extension;

		final String filePath=dir + File.separator + filename;
		if(AppUtils.isFilePathExists(filePath)&&callback!=null){
			callback.onSuccess(contentId,filePath);
		}else{
			Logger.error(TAG, "DOWN LOAD VIDEO FILRURL=" + url);

			// http下载
			OkHttpUtils.get().url(url).tag(url)
					.build()
					.execute(new FileCallBack(dir, filename) {
						@Override
						public void onError(Call call, Exception e, int stId) {
							// Removes a partly written file, so a later call does not treat it as
							// a finished download.
							if(AppUtils.isFilePathExists(filePath))
								CrashReportHelper.deleteFile(filePath);
							if(callback!=null)callback.onFailure(contentId, e.toString());
						}

						@Override
						public void onResponse(File outputfile, int stId) {
							Log.i("~~~~~~~","完成");
							if(callback!=null)callback.onSuccess(contentId,outputfile.getAbsolutePath());
						}

						@Override
						public void inProgress(float progress, long total, int stId) {
							Log.i("~~~~~~~","" + progress);

						}
					});
		}
	}

}
