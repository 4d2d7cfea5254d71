// Stand-in for the app's okhttp convenience wrapper (see com.a.a.a.a.d): what a request reports
// to. b(..) turns the response into a result on okhttp's thread; the a(..) methods are then called
// on the main thread with the result, a failure, or download progress.
package com.a.a.a.b;

import okhttp3.Call;
import okhttp3.Response;

public abstract class b_2<T> {

	public abstract T b(Response response, int id) throws Exception;

	public abstract void a(T result, int id);

	public abstract void a(Call call, Exception e, int id);

	/** Progress of a download, 0 to 1 of total bytes; nothing by default. */
	public void a(float progress, long total, int id) {
	}
}
