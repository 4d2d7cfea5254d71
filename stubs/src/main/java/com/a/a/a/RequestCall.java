// Stand-in for the app's okhttp convenience wrapper (see com.a.a.a.a.d): a built request. b(callback)
// runs it on okhttp's threads; the callback turns a 2xx response into its result there, and gets the
// result or the failure (a non-2xx status, a network fault, a parse exception) on the main thread.
package com.a.a.a;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

	private final Request request;

	public RequestCall(Request request) {
		this.request = request;
	}

	public <T> void b(final com.a.a.a.b.b_2<T> callback) {
		final b_2 wrapper = b_2.a();
		wrapper.client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// The app tells a timeout from a refused connection by the failure's cause.
				deliver(call, null, new IOException(e.getMessage(), e));
			}

			@Override
			public void onResponse(Call call, Response response) {
				try (Response closed = response) {
					if (closed.code() / 100 != 2) {
						throw new IOException("HTTP " + closed.code() + " for " + request.url());
					}
					deliver(call, callback.b(closed, 0), null);
				} catch (Exception e) {
					deliver(call, null, e);
				}
			}

			private void deliver(final Call call, final T result, final Exception failure) {
				wrapper.handler.post(new Runnable() {
					@Override
					public void run() {
						if (failure != null) {
							callback.a(call, failure, 0);
						} else {
							callback.a(result, 0);
						}
					}
				});
			}
		});
	}
}
