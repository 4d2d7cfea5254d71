// Stand-in for okhttputils (see com.zhy.http.okhttp.OkHttpUtils): a GET request whose
// parameters (none when null) go into the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

	private Map<String, String> params;

	public GetBuilder params(Map<String, String> params) {
		this.params = params;
		return this;
	}

	@Override
	public RequestCall build() {
		HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
		if (params != null) {
			for (String name : params.keySet()) {
				query.addQueryParameter(name, params.get(name));
			}
		}
		return new RequestCall(request().url(query.build()).build());
	}
}
