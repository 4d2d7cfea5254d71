// Stand-in for the okhttputils wrapper's CookieJarImpl (obfuscated as com.a.a.a.c.a_2):
// an okhttp3 CookieJar backed by a cookie store.
package com.a.a.a.c;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a_2 implements CookieJar {

	private final com.a.a.a.c.a.a_2 cookieStore;

	public a_2(com.a.a.a.c.a.a_2 cookieStore) {
		this.cookieStore = cookieStore;
	}

	@Override
	public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
		cookieStore.a(url, cookies);
	}

	@Override
	public synchronized List<Cookie> loadForRequest(HttpUrl url) {
		return cookieStore.a(url);
	}
}
