/*
 * In-memory cookie store keyed by host name, used through the OkHttpUtils CookieStore interface.
 * add first drops stored cookies whose expiresAt is zero or below, then removes each stored cookie
 * that shares a name with an incoming one, then appends the incoming cookies with a positive
 * expiry. get creates and registers an empty list for an unknown host, so lookups grow the map and
 * return the live list that add edits.
 */
package com.mobile.videonews.li.video.net.http.client;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import com.zhy.http.okhttp.cookie.store.CookieStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Cookie管理
 */
public class MemoryCookieStore implements CookieStore {

  private String tag=getClass().getSimpleName();
	private final HashMap<String, List<Cookie>> cookies = new HashMap<String, List<Cookie>>();
	@Override
	public void add(HttpUrl url, List<Cookie> cookies) {
      // get returns the stored list itself, so the removals and appends below change the map entry
      // directly.
      List<Cookie> storedCookies=get(url);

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

        // Matching is by name only. For example, stored session=a and incoming session=b leave
        // only b.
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
	public List<Cookie> get(HttpUrl url) {
		List<Cookie> cookies = this.cookies.get(url.host());
        if (cookies == null) {
            cookies = new ArrayList<Cookie>();
            this.cookies.put(url.host(), cookies);
        }
        return cookies;
	}

	@Override
	public boolean removeAll() {
        cookies.clear();
        return true;
	}

	@Override
	public List<Cookie> getCookies() {
		List<Cookie> allCookies=new ArrayList<Cookie>();
		// Copies every host's list into a new list, so changes to the result do not touch the
		// store.
		for(String keys:cookies.keySet()){
			allCookies.addAll(cookies.get(keys));
		}
		return allCookies;
	}

	@Override
	public boolean remove(HttpUrl uri, Cookie cookie) {
		// A null cookie returns false without a lookup; only the URL's host selects the list.
		List<Cookie> cookies = cookie != null ? this.cookies.get(uri.host()) : null;
    return (cookies != null) ? cookies.remove(cookie) : false;
	}

}
