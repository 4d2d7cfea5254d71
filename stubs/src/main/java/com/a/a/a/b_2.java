// Stand-in for the app's okhttp convenience wrapper (see com.a.a.a.a.d): its entry point. It holds
// the okhttp client the app sets up (a plain one until then) and a main-thread handler, hands out
// the three request builders, and cancels the calls that carry a tag.
package com.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class b_2 {

	private static b_2 current;

	final OkHttpClient client;
	final Handler handler = new Handler(Looper.getMainLooper());

	private b_2(OkHttpClient client) {
		this.client = client;
	}

	/** Uses client for every request from now on. */
	public static synchronized b_2 a(OkHttpClient client) {
		current = new b_2(client);
		return current;
	}

	public static synchronized b_2 a() {
		return current != null ? current : a(new OkHttpClient());
	}

	/** A GET request, parameters in the query. */
	public static com.a.a.a.a.a_2 d() {
		return new com.a.a.a.a.a_2();
	}

	/** A POST request with a text body. */
	public static com.a.a.a.a.h e() {
		return new com.a.a.a.a.h();
	}

	/** A POST request, parameters in a form body. */
	public static com.a.a.a.a.g g() {
		return new com.a.a.a.a.g();
	}

	/** Cancels every waiting or running call whose request carries tag. */
	public void a(Object tag) {
		List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
		calls.addAll(client.dispatcher().runningCalls());
		for (Call call : calls) {
			if (tag.equals(call.request().tag())) {
				call.cancel();
			}
		}
	}
}
