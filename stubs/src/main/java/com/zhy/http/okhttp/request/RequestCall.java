// Stand-in for okhttputils (see com.zhy.http.okhttp.OkHttpUtils): a built request. execute(callback)
// runs it on okhttp's threads; the callback turns a 2xx response into its result there, and gets the
// result or the failure (a non-2xx status, a network fault, a parse exception) on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

	private final Request request;

	public RequestCall(Request request) {
		this.request = request;
	}

	public <T> void execute(final Callback<T> callback) {
		final Handler mainThread = new Handler(Looper.getMainLooper());
		OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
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
					deliver(call, callback.parseNetworkResponse(closed, 0), null);
				} catch (Exception e) {
					deliver(call, null, e);
				}
			}

			private void deliver(final Call call, final T result, final Exception failure) {
				mainThread.post(new Runnable() {
					@Override
					public void run() {
						if (failure != null) {
							callback.onError(call, failure, 0);
						} else {
							callback.onResponse(result, 0);
						}
					}
				});
			}
		});
	}
}
