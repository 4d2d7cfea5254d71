// Stand-in for the app's okhttp convenience wrapper (see com.a.a.a.a.d): a POST request whose
// parameters (none when null) make a form body.
package com.a.a.a.a;

import com.a.a.a.RequestCall;

import java.util.Map;

import okhttp3.FormBody;

public class g extends d<g> {

	private Map<String, String> params;

	public g a(Map<String, String> params) {
		this.params = params;
		return this;
	}

	@Override
	public RequestCall a() {
		FormBody.Builder form = new FormBody.Builder();
		if (params != null) {
			for (String name : params.keySet()) {
				form.add(name, params.get(name));
			}
		}
		return new RequestCall(request().url(url).post(form.build()).build());
	}
}
