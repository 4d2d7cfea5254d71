// Stand-in for the okhttputils wrapper's CookieStore interface (obfuscated as com.a.a.a.c.a.a_2).
package com.a.a.a.c.a;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface a_2 {

	/** add */
	void a(HttpUrl url, List<Cookie> cookies);

	/** get */
	List<Cookie> a(HttpUrl url);

	/** getCookies */
	List<Cookie> b();

	/** remove */
	boolean a(HttpUrl url, Cookie cookie);

	/** removeAll */
	boolean a();
}
