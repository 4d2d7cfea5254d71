// Stand-in for okhttputils (see com.zhy.http.okhttp.OkHttpUtils): a POST request whose
// parameters (none when null) make a form body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

	private Map<String, String> params;

	public PostFormBuilder params(Map<String, String> params) {
		this.params = params;
		return this;
	}

	@Override
	public RequestCall build() {
		FormBody.Builder form = new FormBody.Builder();
		if (params != null) {
			for (String name : params.keySet()) {
				form.add(name, params.get(name));
			}
		}
		return new RequestCall(request().url(url).post(form.build()).build());
	}
}
