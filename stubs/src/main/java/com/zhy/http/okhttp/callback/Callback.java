// Stand-in for okhttputils (see com.zhy.http.okhttp.OkHttpUtils): what a request reports to.
// parseNetworkResponse turns the response into a result on okhttp's thread; onResponse, onError and
// inProgress are then called on the main thread with the result, a failure, or download progress.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

	public abstract T parseNetworkResponse(Response response, int id) throws Exception;

	public abstract void onResponse(T response, int id);

	public abstract void onError(Call call, Exception e, int id);

	/** Progress of a download, 0 to 1 of total bytes; nothing by default. */
	public void inProgress(float progress, long total, int id) {
	}
}
