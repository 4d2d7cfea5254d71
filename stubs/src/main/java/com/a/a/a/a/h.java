// Stand-in for the app's okhttp convenience wrapper (see com.a.a.a.a.d): a POST request with a
// plain-text body.
package com.a.a.a.a;

import com.a.a.a.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class h extends d<h> {

	private String text;

	public h b(String text) {
		this.text = text;
		return this;
	}

	@Override
	public RequestCall a() {
		RequestBody body = RequestBody.create(MediaType.get("text/plain;charset=utf-8"), text);
		return new RequestCall(request().url(url).post(body).build());
	}
}
