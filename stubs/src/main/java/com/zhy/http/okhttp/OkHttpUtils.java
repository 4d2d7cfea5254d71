// Stand-in for okhttputils (com.zhy.http.okhttp), the okhttp convenience wrapper the app calls; no
// registry serves it. This is its entry point. It holds the okhttp client the app sets up (a plain one
// until then), hands out the three request builders, and cancels the calls that carry a tag.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

	private static OkHttpUtils current;

	private final OkHttpClient client;

	private OkHttpUtils(OkHttpClient client) {
		this.client = client;
	}

	/** Uses client for every request from now on. */
	public static synchronized OkHttpUtils initClient(OkHttpClient client) {
		current = new OkHttpUtils(client);
		return current;
	}

	public static synchronized OkHttpUtils getInstance() {
		return current != null ? current : initClient(new OkHttpClient());
	}

	public OkHttpClient getOkHttpClient() {
		return client;
	}

	/** A GET request, parameters in the query. */
	public static GetBuilder get() {
		return new GetBuilder();
	}

	/** A POST request with a text body. */
	public static PostStringBuilder postString() {
		return new PostStringBuilder();
	}

	/** A POST request, parameters in a form body. */
	public static PostFormBuilder post() {
		return new PostFormBuilder();
	}

	/** Cancels every waiting or running call whose request carries tag. */
	public void cancelTag(Object tag) {
		List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
		calls.addAll(client.dispatcher().runningCalls());
		for (Call call : calls) {
			if (tag.equals(call.request().tag())) {
				call.cancel();
			}
		}
	}
}
