/*
 * Callback object for one API call. It carries the method, URL, parameter map and body that
 * NetHttpClient sends, then parses the reply with Gson into the protocol class and routes the
 * result to a TypedCallback. Each instance takes an id from IdPool when built, and onError and
 * deliverProtocol notify the callback only when IdPool.release succeeds for that id. A result code
 * of 3 first hands the same object to NetHttpClient for a re-login and replay; the callback hears
 * nothing until that finishes.
 */
package com.mobile.videonews.li.video.net.http.client;

import okhttp3.Call;
import okhttp3.Response;

import com.google.gson.Gson;
import com.mobile.videonews.li.sdk.app.BaseApplication;
import com.mobile.videonews.li.sdk.log.Logger;
import com.mobile.videonews.li.sdk.callback.TypedCallback;
import com.mobile.videonews.li.sdk.idpool.IdPool;
import com.mobile.videonews.li.video.R;
import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.Map;

/**
 * <h3>描述：网络API请求实体</h3>
 */
public class HttpRequest<T extends BaseProtocol> extends Callback {

	public String tag=getClass().getSimpleName();
	private Integer requestTag;
	public static final int METHOD_POST = 0;
	public static final int METHOD_GET = 1;
	public static final int METHOD_PUT = 2;
	private int method;
	private String url;
	private Map<String, String> headers;
	private String body;
	private TypedCallback callback;
	private long startTime;
	private Class<T> protocolClass;
	private int responseCode;
	/**
	 * Set on the first code-3 reply, so a second token-expired reply goes to the callback as a
	 * failure and does not start another re-login.
	 */
	private boolean retried;


	@Override
	public void onResponse(Object response,int stId) {
		deliverProtocol((T) response,stId);
	}

	@Override
	public Object parseNetworkResponse(Response response,int stId) throws Exception {
		return parseProtocol(response,stId);
	}

	/**
	 * @描述 构造函数
	 */
	public HttpRequest(int method, String url, Class<T> pClass, TypedCallback callback) {
		this.method = method;
		this.url = url;
		this.protocolClass = pClass;
		this.callback = callback;
		// The id is taken at construction, and cancelRequest discards it, after which release
		// decides whether any outcome is still delivered.
		this.requestTag = IdPool.next();
		if (this.callback != null) {
			// onStart fires as soon as the object is built, before anything is sent.
			this.callback.onStart();
		}
		Date date = new Date();
		startTime = date.getTime();
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @描述 释放请求ID
	 */
	public void cancelRequest() {
		IdPool.discard(this.requestTag);
	}

	public int getMethod() {
		return method;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public TypedCallback getCallback() {
		return callback;
	}

	public void setCallback(TypedCallback callback) {
		this.callback = callback;
	}


	public T parseProtocol(Response response, int id) throws IOException {
		// Stored so onError can choose its message; it stays 0 when no response was ever parsed.
		responseCode=response.code();
		String body = response.body().string();
		Logger.error(tag, "NET RECEIVE MSG = " + body);
		Gson gson = new Gson();
		// Any parse exception thrown here, such as malformed JSON, leaves parseNetworkResponse and
		// does not reach deliverProtocol.
		T bean = gson.fromJson(body, protocolClass);
		bean.invalidate();
		bean.operateData();
		return bean;
	}
	@Override
	public void onError(Call call, Exception e, int stId) {
		Logger.error(tag, "code=" + responseCode + " net error:"+e.toString());
		if (callback != null&&IdPool.release(requestTag)) {
			String msg;
			// With status 200 the transport worked, so the failure came after it and gets the
			// generic request-error text. Otherwise a SocketTimeoutException cause gives the
			// timeout text, any other non-null cause except ConnectException gives request-error,
			// and a null cause or a ConnectException gives the connect-error text.
			if (responseCode == ApiResultCodes.HTTP_OK) {
				msg = BaseApplication.getInstance().getResources().getString(R.string.net_request_error);
			} else {
				if(e.getCause()!=null&&e.getCause() instanceof SocketTimeoutException){
					msg = BaseApplication.getInstance().getResources().getString(R.string.net_timeout_error);
				}else if(e.getCause()!=null&&!(e.getCause() instanceof ConnectException)){
					msg = BaseApplication.getInstance().getResources().getString(R.string.net_request_error);
				} else {
					msg = BaseApplication.getInstance().getResources().getString(R.string.net_connect_error);
				}
			}
			callback.onFailure(ApiResultCodes.NET_ERROR_CODE, msg);
		}
	}

	public void deliverProtocol(T response, int stId) {
		// Returns without releasing the id, so the replayed send of this same object can still
		// deliver its outcome under that id.
		if(response.getResultCode().equals(ApiResultCodes.RESULT_CODE_3)&&!retried){//Token过期
			retried=true;
			NetHttpClient.refreshLoginAndRetry(this);
			return;
		}

		if (callback != null&&IdPool.release(requestTag)) {
			// Any code other than 1 goes to onFailure with the server's own code and message.
			if(response.getResultCode().equals(ApiResultCodes.RESULT_CODE_1))
			callback.onSuccess(response);
			else
			callback.onFailure(response.getResultCode(), response.getResultMsg());
		}
	}

}
