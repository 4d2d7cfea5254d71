// Stand-in for the okhttputils wrapper's GetBuilder (obfuscated as com.a.a.a.a.a_2):
// a GET with the params appended to the query string.
package com.a.a.a.a;

import com.a.a.a.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class a_2 extends d<a_2> {

	private Map<String, String> params;

	/** params */
	public a_2 a(Map<String, String> params) {
		this.params = params;
		return this;
	}

	@Override
	public RequestCall a() {
		HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
			}
		}
		return new RequestCall(newRequest().url(urlBuilder.build()).get().build());
	}
}
