package com.mobile.videonews.li.video.net.http.client;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Cookie管理
 */
public class MemoryCookieStore implements com.a.a.a.c.a.a_2 {

  private String tag=getClass().getSimpleName();
	private final HashMap<String, List<Cookie>> cookies = new HashMap<String, List<Cookie>>();
	@Override
	public void a(HttpUrl url, List<Cookie> cookies) {
      List<Cookie> storedCookies=a(url);

      Iterator<Cookie> cookiesIts=cookies.iterator();
      //移除过期cookie
      Iterator<Cookie> storedCookiesIts_valid= storedCookies.iterator();
      while(storedCookiesIts_valid.hasNext()){
        Cookie tmpCookie= storedCookiesIts_valid.next();
        if(tmpCookie.expiresAt()<=0) storedCookiesIts_valid.remove();
      }


      while(cookiesIts.hasNext()){
         String key= cookiesIts.next().name();
         Iterator<Cookie> storedCookiesIts= storedCookies.iterator();

        while(key!=null&& storedCookiesIts.hasNext()){
          Cookie storedCookie= storedCookiesIts.next();
          String storedKey = storedCookie.name();
          if(storedKey!=null&& key.equals(storedKey)) {
            storedCookiesIts.remove();
          }
        }
      }

      for(Cookie cookie:cookies){
        if(cookie.expiresAt()>0){
          storedCookies.add(cookie);
        }
      }

    }

	@Override
	public List<Cookie> a(HttpUrl url) {
		List<Cookie> cookies = this.cookies.get(url.host());
        if (cookies == null) {
            cookies = new ArrayList<Cookie>();
            this.cookies.put(url.host(), cookies);
        }
        return cookies;
	}

	@Override
	public boolean a() {
        cookies.clear();
        return true;
	}

	@Override
	public List<Cookie> b() {
		List<Cookie> allCookies=new ArrayList<Cookie>();
		for(String keys:cookies.keySet()){
			allCookies.addAll(cookies.get(keys));
		}
		return allCookies;
	}

	@Override
	public boolean a(HttpUrl uri, Cookie cookie) {
		List<Cookie> cookies = cookie != null ? this.cookies.get(uri.host()) : null;
    return (cookies != null) ? cookies.remove(cookie) : false;
	}

}
