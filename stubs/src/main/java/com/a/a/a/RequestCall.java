// Stand-in for the okhttputils wrapper's built request (its class name is never used by callers):
// enqueues the okhttp3 request and hands the result to the callback on the main thread.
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

	/** execute: parse on the okhttp thread, deliver onResponse/onError on the main thread */
	public <T> void b(final com.a.a.a.b.b_2<T> callback) {
		final b_2 utils = b_2.a();
		utils.client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// callers read the network fault from getCause()
				sendError(utils, call, new IOException(e.getMessage(), e), callback);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if (call.isCanceled()) {
						sendError(utils, call, new IOException("Canceled"), callback);
					} else if (!response.isSuccessful()) {
						sendError(utils, call, new IOException("request failed, response code is " + response.code()), callback);
					} else {
						final T result = callback.b(response, 0);
						utils.handler.post(new Runnable() {
							@Override
							public void run() {
								callback.a(result, 0);
							}
						});
					}
				} catch (Exception e) {
					sendError(utils, call, e, callback);
				} finally {
					response.close();
				}
			}
		});
	}

	private static void sendError(b_2 utils, final Call call, final Exception e, final com.a.a.a.b.b_2<?> callback) {
		utils.handler.post(new Runnable() {
			@Override
			public void run() {
				callback.a(call, e, 0);
			}
		});
	}
}
