// Stand-in for the okhttputils wrapper's OkHttpRequestBuilder (obfuscated as com.a.a.a.a.d):
// the url, tag and headers every request builder shares.
package com.a.a.a.a;

import com.a.a.a.RequestCall;

import java.util.Map;

import okhttp3.Request;

public abstract class d<T extends d<T>> {

	protected String url;
	protected Object tag;
	protected Map<String, String> headers;

	/** url */
	@SuppressWarnings("unchecked")
	public T a(String url) {
		this.url = url;
		return (T) this;
	}

	/** tag */
	@SuppressWarnings("unchecked")
	public T a(Object tag) {
		this.tag = tag;
		return (T) this;
	}

	/** headers */
	@SuppressWarnings("unchecked")
	public T c(Map<String, String> headers) {
		this.headers = headers;
		return (T) this;
	}

	/** build */
	public abstract RequestCall a();

	protected Request.Builder newRequest() {
		Request.Builder builder = new Request.Builder().tag(tag);
		if (headers != null) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				builder.header(entry.getKey(), entry.getValue());
			}
		}
		return builder;
	}
}
