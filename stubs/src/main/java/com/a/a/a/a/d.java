// Stand-in for the app's okhttp convenience wrapper (no registry serves it; the app calls it under
// the obfuscated names com.a.a.a.*). This is the part every request builder shares: the url, a tag
// the request can be cancelled by, and the HTTP headers. It hands on to okhttp3.
package com.a.a.a.a;

import com.a.a.a.RequestCall;

import java.util.Map;

import okhttp3.Request;

public abstract class d<T extends d<T>> {

	protected String url;
	private Object tag;
	private Map<String, String> headers;

	public T a(String url) {
		this.url = url;
		return self();
	}

	public T a(Object tag) {
		this.tag = tag;
		return self();
	}

	public T c(Map<String, String> headers) {
		this.headers = headers;
		return self();
	}

	/** The request, ready to be run with RequestCall.b(callback). */
	public abstract RequestCall a();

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
