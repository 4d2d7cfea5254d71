// Stand-in for the app's okhttp convenience wrapper (see com.a.a.a.a.d): the store the cookie jar
// keeps cookies in. The app's MemoryCookieStore implements it.
package com.a.a.a.c.a;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface a_2 {

	/** Keeps the cookies a response for url set. */
	void a(HttpUrl url, List<Cookie> cookies);

	/** The cookies to send with a request for url. */
	List<Cookie> a(HttpUrl url);

	/** Every cookie kept. */
	List<Cookie> b();

	/** Drops one cookie; true if it was kept. */
	boolean a(HttpUrl url, Cookie cookie);

	/** Drops every cookie; true if any was kept. */
	boolean a();
}
