// Stand-in for the okhttputils wrapper's OkHttpUtils (obfuscated as com.a.a.a.b_2): holds the
// OkHttpClient and a main-thread Handler, hands out request builders and cancels calls by tag.
package com.a.a.a;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class b_2 {

	private static b_2 instance;

	final OkHttpClient client;
	final Handler handler = new Handler(Looper.getMainLooper());

	private b_2(OkHttpClient client) {
		this.client = client != null ? client : new OkHttpClient();
	}

	/** initClient */
	public static b_2 a(OkHttpClient client) {
		synchronized (b_2.class) {
			instance = new b_2(client);
		}
		return instance;
	}

	/** getInstance */
	public static b_2 a() {
		synchronized (b_2.class) {
			if (instance == null) {
				instance = new b_2(null);
			}
		}
		return instance;
	}

	/** GET, params in the query string */
	public static com.a.a.a.a.a_2 d() {
		return new com.a.a.a.a.a_2();
	}

	/** POST with a string body */
	public static com.a.a.a.a.h e() {
		return new com.a.a.a.a.h();
	}

	/** POST, params as a form body */
	public static com.a.a.a.a.g g() {
		return new com.a.a.a.a.g();
	}

	/** cancelTag: cancels the queued and running calls whose request carries this tag */
	public void a(Object tag) {
		for (Call call : client.dispatcher().queuedCalls()) {
			if (tag.equals(call.request().tag())) {
				call.cancel();
			}
		}
		for (Call call : client.dispatcher().runningCalls()) {
			if (tag.equals(call.request().tag())) {
				call.cancel();
			}
		}
	}
}
