package com.mobile.videonews.li.video.net.http.client;

import c.m;
import c.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Cookie管理
 */
public class MemoryCookieStore implements com.a.a.a.c.a.a_2 {

  private String tag=getClass().getSimpleName();
	private final HashMap<String, List<m>> cookies = new HashMap<String, List<m>>();
	@Override
	public void a(u url, List<m> cookies) {
      List<m> storedCookies=this.cookies.get(url.i());

      Iterator<m> cookiesIts=cookies.iterator();
      //移除过期cookie
      Iterator<m> storedCookiesIts_valid= storedCookies.iterator();
      while(storedCookiesIts_valid.hasNext()){
        m tmpCookie= storedCookiesIts_valid.next();
        if(tmpCookie.d()<=0) storedCookiesIts_valid.remove();
      }


      while(cookiesIts.hasNext()){
         String key= cookiesIts.next().a();
         Iterator<m> storedCookiesIts= storedCookies.iterator();

        while(key!=null&& storedCookiesIts.hasNext()){
          m storedCookie= storedCookiesIts.next();
          String storedKey = storedCookie.a();
          if(storedKey!=null&& key.equals(storedKey)) {
            storedCookiesIts.remove();
          }
        }
      }

      for(m cookie:cookies){
        if(cookie.d()>0){
          storedCookies.add(cookie);
        }
      }

    }

	@Override
	public List<m> a(u url) {
		List<m> cookies = this.cookies.get(url.i());
        if (cookies == null) {
            cookies = new ArrayList<m>();
            this.cookies.put(url.i(), cookies);
        }
        return cookies;
	}

	@Override
	public boolean a() {
        cookies.clear();
        return true;
	}

	@Override
	public List<m> b() {
		List<m> allCookies=new ArrayList<m>();
		for(String keys:cookies.keySet()){
			allCookies.addAll(cookies.get(keys));
		}
		return allCookies;
	}

	@Override
	public boolean a(u uri, m cookie) {
		List<m> cookies = cookie != null ? this.cookies.get(uri.i()) : null;
    return (cookies != null) ? cookies.remove(cookie) : false;
	}

}
