// Stand-in for the app's okhttp convenience wrapper (see com.a.a.a.a.d): a GET request whose
// parameters (none when null) go into the query string.
package com.a.a.a.a;

import com.a.a.a.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class a_2 extends d<a_2> {

	private Map<String, String> params;

	public a_2 a(Map<String, String> params) {
		this.params = params;
		return this;
	}

	@Override
	public RequestCall a() {
		HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
		if (params != null) {
			for (String name : params.keySet()) {
				query.addQueryParameter(name, params.get(name));
			}
		}
		return new RequestCall(request().url(query.build()).build());
	}
}
