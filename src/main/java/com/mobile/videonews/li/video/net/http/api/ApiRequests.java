/*
 * Builds and immediately sends typed HTTP requests for the video app's backend, and provides a
 * helper that signs a parameter map. Each create method follows the same path: resolve a URL
 * through buildUrl (which picks a host from the stored server index), construct an HttpRequest
 * with an HTTP method, a protocol class for parsing and the caller's callback, hand any parameters
 * to setHeaders, call NetHttpClient.execute, and return the request object. Results reach the
 * caller only through the TypedCallback. signRequest and getSignSalt share the static SIGN_SECRET,
 * and the salt depends on the same timestamp that signRequest writes into the map.
 */
package com.mobile.videonews.li.video.net.http.api;

import android.text.TextUtils;

import com.mobile.videonews.li.sdk.callback.TypedCallback;
import com.mobile.videonews.li.sdk.log.Logger;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.li.mobilelog.util.Md5Util;
import com.mobile.videonews.li.video.net.http.client.HttpRequest;
import com.mobile.videonews.li.video.net.http.client.NetHttpClient;
import com.mobile.videonews.li.video.util.AppUtils;
import com.mobile.videonews.li.video.util.SignUtil;
import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.classify.CategoryListProtocol;
import com.mobile.videonews.li.video.net.http.protocol.classify.ClassifyListProtocol;
import com.mobile.videonews.li.video.net.http.protocol.detail.DetailProtocol;
import com.mobile.videonews.li.video.net.http.protocol.home.HotRecomProtocol;
import com.mobile.videonews.li.video.net.http.protocol.home.TVHomeProtocol;
import com.mobile.videonews.li.video.net.http.protocol.loading.LoadingProtocol;
import com.mobile.videonews.li.video.net.http.protocol.login.LoginProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.HotSearchKeysProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchHotRecomProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchPagaProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchRelateProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchSuggestProtocol;
import com.mobile.videonews.li.video.net.http.protocol.videolist.VideoListItemProtocol;

import java.security.DigestException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ApiRequests {

    public static String LOG_TAG = "ApiService";
    /**
     * Secret from which getSignSalt takes every other character; changing it changes every
     * signature signRequest produces.
     */
    public static String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /* 相对路径拼接当前服务器地址，服务器下标越界时返回空串 */
    public static String buildUrl(String url, boolean isHttps) {
        if (!url.toLowerCase().startsWith("http")) {
            // The server choice is persisted under "CURRENT_SERVER" and defaults to index 0 when
            // nothing is stored, so relative paths resolve against HOST_LIST[0] until a different
            // index is saved.
            int serverIndex = SharedPrefsHelper.getInstance().getInt("CURRENT_SERVER", 0);
            if (serverIndex < ApiPaths.HOST_LIST.length) {
                String currentServer = ApiPaths.HOST_LIST[serverIndex];
                String currentUrl = currentServer + url;
                // When the selected host is the plain HTTP one and the caller asked for HTTPS, the
                // HTTPS host replaces it; any other selected host is used as-is, even with isHttps
                // true.
                if (currentServer.equals(ApiPaths.HOST_HTTP) && isHttps)
                    currentUrl = ApiPaths.HOST_HTTPS + url;
                Logger.error(LOG_TAG, "---->url = " + currentUrl);
                return currentUrl;
            } else {
                // A stored index at or past the end of HOST_LIST yields an empty URL rather than
                // an exception, so callers get a request pointing nowhere.
                return "";
            }
        }
        return url;
    }

    /**
     * Convenience form that never upgrades to HTTPS.
     */
    public static String buildUrl(String url) {
        return buildUrl(url, false);
    }

    //签名
    public static Map<String, String> signRequest(Map<String, String> params) {
        String signatureSrc = "";
        String signatureDst = "";
        // Unix time in whole seconds; its parity also selects which half of the secret getSignSalt
        // returns.
        long timestamp = (new Date()).getTime() / 1000L;
        // The nonce is the MD5 of 32 random characters plus the timestamp, so two calls in the
        // same second still differ.
        String nonce = Md5Util.toMd5(AppUtils.randomString(32) + timestamp);
        params.put("timestamp", String.valueOf(timestamp));
        params.put("nonce", nonce);
        // Timestamp and nonce are put into the map before the sign string is built, so they are
        // covered by the signature; the salt is appended after an "&" separator. The caller's map
        // is changed in place and also returned.
        signatureSrc = SignUtil.buildSignString(params) + "&" + getSignSalt(timestamp);
        try {
            signatureDst = SignUtil.sha1Hex(signatureSrc);
        } catch (DigestException e) {
            e.printStackTrace();
        }
        // If SHA-1 hashing throws, signatureDst keeps its initial empty value and that empty
        // string is stored as the signature.
        params.put("signature", signatureDst);
        return params;
    }

    /**
     * 取得签名用的 secret（按时间戳奇偶取偶数位或奇数位字符）
     */
    public static String getSignSalt(long timestamp) {
        StringBuffer signSalt = new StringBuffer();
        // Even timestamps take characters at indices 0, 2, 4…, odd ones take indices 1, 3, 5…. For
        // a secret "abcdef", timestamp 1000 gives "ace" and timestamp 1001 gives "bdf".
        if ((timestamp % 2) == 0) {
            for (int i = 0; i < SIGN_SECRET.length(); i++) {
                if (i % 2 == 0) {
                    signSalt.append(SIGN_SECRET.charAt(i));
                }
            }
        } else {
            for (int i = 0; i < SIGN_SECRET.length(); i++) {
                if (i % 2 != 0) {
                    signSalt.append(SIGN_SECRET.charAt(i));
                }
            }
        }
        return signSalt.toString();
    }

    public static HttpRequest createLoginRequest(String phone, String pwd, TypedCallback<LoginProtocol> cb) {
        // Only the login request passes isHttps true, so it is moved to the HTTPS host when the
        // current server is the plain HTTP one.
        HttpRequest<LoginProtocol> httpRequest = new HttpRequest<>(HttpRequest.METHOD_GET, ApiRequests.buildUrl(ApiPaths.LOGIN, true),
                LoginProtocol.class, cb);
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginName", phone);
        // The password is MD5-hashed before being added, so the raw value is never put into the
        // request map.
        map.put("pwd", Md5Util.toMd5(pwd));
        httpRequest.setHeaders(map);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    /**
     * An empty map is still passed to setHeaders, giving the request a non-null parameter set with
     * no entries.
     */
    public static HttpRequest createLogoutRequest(TypedCallback<BaseProtocol> cb) {
        HttpRequest<BaseProtocol> httpRequest = new HttpRequest<>(HttpRequest.METHOD_POST, ApiRequests.buildUrl(ApiPaths.LOGOUT),
                BaseProtocol.class, cb);
        Map<String, String> map = new HashMap<String, String>();
        httpRequest.setHeaders(map);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    public static HttpRequest createTvHomeRequest(String path, TypedCallback<TVHomeProtocol> cb) {
        // A non-empty path is used exactly as given, without buildUrl, so the caller must supply a
        // complete URL; only the empty or null case falls back to the resolved TV home path.
        if (TextUtils.isEmpty(path)) {
            path = ApiRequests.buildUrl(ApiPaths.TV_HOME);
        }
        HttpRequest<TVHomeProtocol> httpRequest = new HttpRequest<>(HttpRequest.METHOD_POST, path,
                TVHomeProtocol.class, cb);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    /**
     * The raw TypedCallback is passed unchecked, so the callback's type is not tied to
     * CategoryListProtocol at compile time.
     */
    public static HttpRequest createCategoryListRequest(TypedCallback cb) {
        HttpRequest<CategoryListProtocol> httpRequest = new HttpRequest<>(HttpRequest.METHOD_POST, buildUrl(ApiPaths.GET_CATEGORYS),
                CategoryListProtocol.class, cb);
        Map<String, String> map = new HashMap<>();
        httpRequest.setHeaders(map);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    public static HttpRequest createUserInfoRequest(TypedCallback cb) {
        HttpRequest<LoginProtocol> httpRequest = new HttpRequest<>(HttpRequest.METHOD_POST, buildUrl(ApiPaths.MY_USER_INFO),
                LoginProtocol.class, cb);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    public static HttpRequest createClassifyListRequest(String path, String key, int pageindex, TypedCallback cb) {
        // A caller-supplied path goes through buildUrl, so it may be relative or absolute; empty
        // or null falls back to the category contents path.
        String requestPath = path;
        if (TextUtils.isEmpty(path)) {
            requestPath = ApiPaths.GET_CATEGORY_CONTS;
        }
        HttpRequest<ClassifyListProtocol> httpRequest = new HttpRequest<>(HttpRequest.METHOD_POST, buildUrl(requestPath),
                ClassifyListProtocol.class, cb);
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", key);
        // The page index is sent only on the default path; for example pageindex 3 becomes "3"
        // under "hotPageidx", while a custom path sends just "categoryId".
        if (TextUtils.isEmpty(path)) {
            map.put("hotPageidx", pageindex + "");
        }
        httpRequest.setHeaders(map);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    public static HttpRequest createDetailRequest(String contId, TypedCallback<DetailProtocol> cb) {
        HttpRequest<DetailProtocol> httpRequest = new HttpRequest<>(HttpRequest.METHOD_POST, buildUrl(ApiPaths.CONTENT),
                DetailProtocol.class, cb);
        Map<String, String> map = new HashMap<>();
        map.put("contId", contId);
        httpRequest.setHeaders(map);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    public static HttpRequest createHotRecomRequest(TypedCallback<HotRecomProtocol> cb) {
        HttpRequest<HotRecomProtocol> httpRequest = new HttpRequest<>(HttpRequest.METHOD_POST, buildUrl(ApiPaths.HOT_RECOM),
                HotRecomProtocol.class, cb);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    public static HttpRequest createLoadingRequest(TypedCallback cb) {
        // Uses GET and tags the request with a fixed app type of "android_tv".
        HttpRequest<LoadingProtocol> httpRequest = new HttpRequest<LoadingProtocol>(HttpRequest.METHOD_GET, buildUrl(ApiPaths.LOADING),
                LoadingProtocol.class, cb);
        Map<String, String> map = new HashMap<String, String>();
        map.put("appType", "android_tv");
        httpRequest.setHeaders(map);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }


    /**
     * 资讯的点赞操作
     */
    public static HttpRequest createContPraiseRequest(String contId, TypedCallback cb) {

        // The praise action is sent as a GET with only the content id, and the response is parsed
        // as a VideoListItemProtocol.
        HttpRequest<VideoListItemProtocol> httpRequest = new HttpRequest<VideoListItemProtocol>(HttpRequest.METHOD_GET, buildUrl(ApiPaths.CONT_PRAISE),
                VideoListItemProtocol.class, cb);
        Map<String, String> map = new HashMap<String, String>();
        map.put("contId", contId);
        httpRequest.setHeaders(map);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    /**
     * 搜索联想词
     */
    public static HttpRequest createSearchRelateRequest(String key, TypedCallback cb) {
        // Sends the typed text under the single key "k"; the suggest and search-page requests use
        // the same key.
        HttpRequest<SearchRelateProtocol> httpRequest = new HttpRequest<SearchRelateProtocol>(HttpRequest.METHOD_GET, buildUrl(ApiPaths.SEARCH_RELATE), SearchRelateProtocol.class, cb);
        Map<String, String> map = new HashMap<String, String>();
        map.put("k", key);
        httpRequest.setHeaders(map);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    /**
     * C端获得搜索关建字
     */
    public static HttpRequest createSearchSuggestRequest(String key, TypedCallback cb) {
        HttpRequest<SearchSuggestProtocol> httpRequest = new HttpRequest<SearchSuggestProtocol>(HttpRequest.METHOD_GET, buildUrl(ApiPaths.SEARCH_SUGGEST), SearchSuggestProtocol.class, cb);
        Map<String, String> map = new HashMap<String, String>();
        map.put("k", key);
        httpRequest.setHeaders(map);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    /**
     * 热门推荐--热词   key 为空
     */
    public static HttpRequest createSearchHotRecomRequest(TypedCallback cb) {
        // No parameters are set, matching the note that the key is empty for this request.
        HttpRequest<SearchHotRecomProtocol> httpRequest = new HttpRequest<SearchHotRecomProtocol>(HttpRequest.METHOD_GET, buildUrl(ApiPaths.SEARCH_HOT_RECOM), SearchHotRecomProtocol.class, cb);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }


    public static HttpRequest createSearchPageRequest(String path, String key, TypedCallback cb) {
        // Unlike the other search requests the endpoint comes from the caller, and it may be
        // relative or absolute because it goes through buildUrl.
        HttpRequest<SearchPagaProtocol> httpRequest = new HttpRequest<>(HttpRequest.METHOD_GET, buildUrl(path),
                SearchPagaProtocol.class, cb);
        Map<String, String> map = new HashMap<String, String>();
        map.put("k", key);
        httpRequest.setHeaders(map);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }

    /**
     * 热门搜索 key
     */
    public static HttpRequest createHotSearchKeysRequest(TypedCallback cb) {
        // Sends no parameters; the response is parsed into HotSearchKeysProtocol and delivered
        // through the callback.
        HttpRequest<HotSearchKeysProtocol> httpRequest = new HttpRequest<>(HttpRequest.METHOD_GET, buildUrl(ApiPaths.HOT_SEARCH_KEYS),
                HotSearchKeysProtocol.class, cb);
        NetHttpClient.execute(httpRequest);
        return httpRequest;
    }
}
