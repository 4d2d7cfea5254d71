// Stand-in for okhttputils (see com.zhy.http.okhttp.OkHttpUtils): a POST request with a
// plain-text body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

	private String content;

	public PostStringBuilder content(String content) {
		this.content = content;
		return this;
	}

	@Override
	public RequestCall build() {
		RequestBody body = RequestBody.create(MediaType.get("text/plain;charset=utf-8"), content);
		return new RequestCall(request().url(url).post(body).build());
	}
}
