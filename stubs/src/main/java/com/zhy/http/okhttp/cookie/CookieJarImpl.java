// Stand-in for okhttputils (see com.zhy.http.okhttp.OkHttpUtils): okhttp's cookie jar over
// the app's cookie store.
package com.zhy.http.okhttp.cookie;

import com.zhy.http.okhttp.cookie.store.CookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {

	private final CookieStore store;

	public CookieJarImpl(CookieStore store) {
		this.store = store;
	}

	@Override
	public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
		store.add(url, cookies);
	}

	@Override
	public List<Cookie> loadForRequest(HttpUrl url) {
		return store.get(url);
	}
}
