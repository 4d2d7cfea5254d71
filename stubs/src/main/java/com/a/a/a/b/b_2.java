// Stand-in for the okhttputils wrapper's Callback (obfuscated as com.a.a.a.b.b_2): b(..) parses the
// response on the okhttp thread, the a(..) methods are then called on the main thread.
package com.a.a.a.b;

import okhttp3.Call;
import okhttp3.Response;

public abstract class b_2<T> {

	/** parseNetworkResponse */
	public abstract T b(Response response, int id) throws Exception;

	/** onResponse */
	public abstract void a(T response, int id);

	/** onError */
	public abstract void a(Call call, Exception e, int id);

	/** inProgress */
	public void a(float progress, long total, int id) {
	}
}
