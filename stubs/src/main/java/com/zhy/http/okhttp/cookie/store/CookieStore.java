// Stand-in for okhttputils (see com.zhy.http.okhttp.OkHttpUtils): the store the cookie jar
// keeps cookies in. The app's MemoryCookieStore implements it.
package com.zhy.http.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

	/** Keeps the cookies a response for url set. */
	void add(HttpUrl url, List<Cookie> cookies);

	/** The cookies to send with a request for url. */
	List<Cookie> get(HttpUrl url);

	/** Every cookie kept. */
	List<Cookie> getCookies();

	/** Drops one cookie; true if it was kept. */
	boolean remove(HttpUrl url, Cookie cookie);

	/** Drops every cookie; true if any was kept. */
	boolean removeAll();
}
