// Stand-in for the app's okhttp convenience wrapper (see com.a.a.a.a.d): okhttp's cookie jar over
// the app's cookie store.
package com.a.a.a.c;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a_2 implements CookieJar {

	private final com.a.a.a.c.a.a_2 store;

	public a_2(com.a.a.a.c.a.a_2 store) {
		this.store = store;
	}

	@Override
	public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
		store.a(url, cookies);
	}

	@Override
	public List<Cookie> loadForRequest(HttpUrl url) {
		return store.a(url);
	}
}
