// Stand-in for okhttputils (see com.zhy.http.okhttp.OkHttpUtils): the part every request builder
// shares: the url, a tag the request can be cancelled by, and the HTTP headers. It hands on to okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

	protected String url;
	private Object tag;
	private Map<String, String> headers;

	public T url(String url) {
		this.url = url;
		return self();
	}

	public T tag(Object tag) {
		this.tag = tag;
		return self();
	}

	public T headers(Map<String, String> headers) {
		this.headers = headers;
		return self();
	}

	/** The request, ready to be run with RequestCall.execute(callback). */
	public abstract RequestCall build();

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}

	/** An okhttp request with this builder's tag and headers; the subclass adds url and body. */
	protected Request.Builder request() {
		Request.Builder request = new Request.Builder().tag(tag);
		if (headers != null) {
			for (String name : headers.keySet()) {
				request.header(name, headers.get(name));
			}
		}
		return request;
	}
}
