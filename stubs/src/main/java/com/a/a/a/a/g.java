// Stand-in for the okhttputils wrapper's PostFormBuilder (obfuscated as com.a.a.a.a.g):
// a POST with the params as a form-urlencoded body.
package com.a.a.a.a;

import com.a.a.a.RequestCall;

import java.util.Map;

import okhttp3.FormBody;

public class g extends d<g> {

	private Map<String, String> params;

	/** params */
	public g a(Map<String, String> params) {
		this.params = params;
		return this;
	}

	@Override
	public RequestCall a() {
		FormBody.Builder form = new FormBody.Builder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				form.add(entry.getKey(), entry.getValue());
			}
		}
		return new RequestCall(newRequest().url(url).post(form.build()).build());
	}
}
