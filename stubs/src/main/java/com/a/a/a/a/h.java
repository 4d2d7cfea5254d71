// Stand-in for the okhttputils wrapper's PostStringBuilder (obfuscated as com.a.a.a.a.h):
// a POST with a plain-text string body.
package com.a.a.a.a;

import com.a.a.a.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class h extends d<h> {

	private static final MediaType TEXT_PLAIN = MediaType.get("text/plain;charset=utf-8");

	private String content;

	/** content */
	public h b(String content) {
		this.content = content;
		return this;
	}

	@Override
	public RequestCall a() {
		return new RequestCall(newRequest().url(url).post(RequestBody.create(TEXT_PLAIN, content)).build());
	}
}
