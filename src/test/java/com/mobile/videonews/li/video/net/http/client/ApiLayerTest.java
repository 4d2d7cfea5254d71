/*
 * Runs the API layer end to end under Robolectric. Each test starts a fresh TvHost with its local
 * server and sends a request through ApiRequests or NetHttpClient with an Answer as the callback.
 * await then runs the main looper until a success or a failure arrives. Answer implements both
 * callback types, so one recorder takes typed protocols, raw strings and file paths. Stopping the
 * server partway through a test forces the network-failure case and the cached-download case.
 */
package com.mobile.videonews.li.video.net.http.client;

import android.os.Looper;

import com.google.gson.Gson;
import com.mobile.li.mobilelog.util.Md5Util;
import com.mobile.videonews.li.sdk.app.BaseApplication;
import com.mobile.videonews.li.sdk.callback.ResultCallback;
import com.mobile.videonews.li.sdk.callback.TypedCallback;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.R;
import com.mobile.videonews.li.video.app.LiVideoApplication;
import com.mobile.videonews.li.video.net.http.api.ApiRequests;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.detail.DetailProtocol;
import com.mobile.videonews.li.video.net.http.protocol.home.HotRecomProtocol;
import com.mobile.videonews.li.video.net.http.protocol.home.TVHomeProtocol;
import com.mobile.videonews.li.video.net.http.protocol.login.LoginProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchHotRecomProtocol;
import com.mobile.videonews.li.video.storage.StorageUtils;
import com.mobile.videonews.li.video.store.ProtocolCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.TvHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {
    private TvHost host;

    @Before
    public void setUp() throws Exception {
        host = TvHost.start(null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Records what a request's callback was given. */
    private static class Answer<T> implements TypedCallback<T>, ResultCallback {
        T data;
        String code;
        String msg;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(String message, String response) {
            // The raw-response overload stores the string as data, so it fits only Answer<String>
            // or Answer<Object>. Any other T fails with a ClassCastException where the data is
            // read.
            data = (T) response;
        }

        @Override
        public void onFailure(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * A non-null data or code counts as answered. A success with null data would look
         * unanswered and end in the "no answer" failure.
         */
        boolean done() {
            return data != null || code != null;
        }
    }

    /** Lets the main looper run until the answer has arrived (at most 10 s). */
    private static <T> Answer<T> await(Answer<T> answer) throws InterruptedException {
        // 500 rounds of 20 ms give the 10 s bound. idle runs the tasks posted to the main looper,
        // and Robolectric does not run them on its own.
        for (int i = 0; i < 500 && !answer.done(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // When time runs out, the test fails here instead of going on with an empty answer.
        assertTrue("no answer", answer.done());
        return answer;
    }

    /**
     * Keeps the content ids in order, so the assertions also check the order of the items.
     */
    private static List<String> ids(List<? extends ListContInfo> list) {
        List<String> ids = new ArrayList<>();
        for (ListContInfo info : list) {
            ids.add(info.getContId());
        }
        return ids;
    }

    @Test
    public void homeFeedPagesComeBackAsTheirProtocol() throws Exception {
        Answer<TVHomeProtocol> first = new Answer<>();
        ApiRequests.createTvHomeRequest("", first);
        TVHomeProtocol home = await(first).data;
        assertEquals(List.of("101", "107", "110"), ids(home.getHeadList()));
        assertEquals("Hot now", home.getHotTitle());
        assertEquals(4, home.getHotList().size());

        Answer<TVHomeProtocol> next = new Answer<>();
        // Page 2 is fetched through the first page's next URL. It has no head items, and its first
        // hot item must not be one already shown on page 1.
        ApiRequests.createTvHomeRequest(home.getNextUrl(), next);
        TVHomeProtocol page2 = await(next).data;
        assertTrue(page2.getHeadList().isEmpty());
        assertEquals(4, page2.getHotList().size());
        assertFalse(ids(home.getHotList()).contains(page2.getHotList().get(0).getContId()));
    }

    @Test
    public void detailComesBackAsItsProtocol() throws Exception {
        Answer<DetailProtocol> answer = new Answer<>();
        ApiRequests.createDetailRequest("101", answer);
        DetailProtocol detail = await(answer).data;
        assertEquals("Storm reaches the city", detail.getContent().getName());
        assertEquals("City Desk", detail.getContent().getNodeInfo().getName());
        assertEquals(3, detail.getContent().getVideos().size());
        assertEquals(List.of("102", "103", "104", "105", "106"), ids(detail.getRelateConts()));
        assertEquals("102", detail.getNextInfos().get(0).getContId());
    }

    @Test
    public void serverCodeAndNetworkFailureReachOnFailure() throws Exception {
        Answer<DetailProtocol> unknown = new Answer<>();
        // The server answers the unknown id 999 with code 5 and its own message, and both reach
        // onFailure unchanged.
        ApiRequests.createDetailRequest("999", unknown);
        await(unknown);
        assertEquals("5", unknown.code);
        assertEquals("content not found", unknown.msg);

        // With the server stopped the request cannot connect. The client then reports
        // NET_ERROR_CODE with the localized net_connect_error text, not a server message.
        host.server().stop();
        Answer<Object> down = new Answer<>();
        ApiRequests.createCategoryListRequest(down);
        await(down);
        assertEquals(ApiResultCodes.NET_ERROR_CODE, down.code);
        assertEquals(BaseApplication.getInstance().getString(R.string.net_connect_error), down.msg);
    }

    @Test
    public void expiredTokenLogsOutAndFailsWithTheTokenMessage() throws Exception {
        LiVideoApplication app = LiVideoApplication.getLiVideoApplication();
        // A login saved with the token "old" makes the next request carry that token, which the
        // server answers with RESULT_CODE_3.
        app.saveLoginInfo(new Gson().fromJson("{\"token\":\"old\"}", LoginProtocol.class), 1, "", "");
        Answer<HotRecomProtocol> answer = new Answer<>();
        ApiRequests.createHotRecomRequest(answer);
        await(answer);
        assertEquals(ApiResultCodes.RESULT_CODE_3, answer.code);
        assertEquals(app.getString(R.string.token_is_exp), answer.msg);
        // Besides failing the request, the expired token logs the user out and removes the cached
        // user info.
        assertFalse(app.isLoggedIn());
        assertNull(ProtocolCache.loadProtocol(ProtocolCache.CURRENT_USER_INFO, LoginProtocol.class));

        // The search screen's hot picks: the expired-token answer carries no list, and still fails with its code.
        app.saveLoginInfo(new Gson().fromJson("{\"token\":\"old\"}", LoginProtocol.class), 1, "", "");
        Answer<SearchHotRecomProtocol> search = new Answer<>();
        ApiRequests.createSearchHotRecomRequest(search);
        assertEquals(ApiResultCodes.RESULT_CODE_3, await(search).code);
    }

    /** A login keeps the password only in the hashed form the login request sends, never as typed. */
    @Test
    public void loginKeepsThePasswordHashedAsTheLoginRequestSendsIt() {
        LiVideoApplication.getLiVideoApplication().saveLoginInfo(new Gson().fromJson("{\"token\":\"t1\"}", LoginProtocol.class), 0, "user", "secret");
        assertEquals(Md5Util.toMd5("secret"), SharedPrefsHelper.getInstance().getString("CURRENT_USER_PASSWORD", ""));
    }

    @Test
    public void downloadSavesTheFileAndACachedFileIsNotFetchedAgain() throws Exception {
        String url = host.server().url() + "/media/101_hd.mp4";
        String dir = StorageUtils.getOfflineHeadVideoPath();
        Answer<String> first = new Answer<>();
        // downloadFile reports the saved file's path as the raw response, so Answer<String> holds
        // it, and the file on disk must be 45000 bytes long.
        NetHttpClient.downloadFile(url, "101", dir, first);
        String path = await(first).data;
        assertEquals(45000L, new File(path).length());

        // The server is down for the second call, so it can only succeed from the cached file, and
        // it must return the same path.
        host.server().stop();
        Answer<String> again = new Answer<>();
        NetHttpClient.downloadFile(url, "101", dir, again);
        assertEquals(path, await(again).data);
    }
}
