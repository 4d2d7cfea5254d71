package com.mobile.li.mobilelog;

import android.os.Looper;

import com.mobile.li.mobilelog.bean.AppActionNetworkLog;
import com.mobile.li.mobilelog.bean.BaseLog;
import com.mobile.li.mobilelog.bean.ExpLog;
import com.mobile.li.mobilelog.bean.PVLog;
import com.mobile.li.mobilelog.bean.UserActionLog;
import com.mobile.li.mobilelog.bean.info.appActionInfo.NetworkMonitorActionInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.PageInfo;
import com.mobile.li.mobilelog.http.HttpCallback;
import com.mobile.li.mobilelog.http.HttpSender;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import host.TvHost;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MobileLogTest {
    private TvHost host;

    @Before
    public void setUp() throws Exception {
        host = TvHost.start(null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Job 2: flush sends the stored log without waiting on the server on the calling thread; onSend sends at once. */
    @Test
    public void flushUploadsOffTheCallingThreadAndOnSendSendsAtOnce() throws Exception {
        String stored = MobileLog.onEvent(pv("p1"));
        host.server().hold();
        long start = System.nanoTime();
        MobileLog.flush();
        // The server answers nothing while held: a send on this thread would wait for its 15 s timeout.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(10));
        host.server().release();
        assertEquals(Collections.singletonList(stored), awaitLogs(host.server(), 1));
        String sent = MobileLog.onSend(pv("p2"));
        assertEquals(Arrays.asList(stored, sent), awaitLogs(host.server(), 2));
    }

    /** A refused send keeps the record for the next round; an accepted one is removed and not sent again. */
    @Test
    public void refusedSendKeepsTheRecordUntilAccepted() throws Exception {
        String stored = MobileLog.onEvent(pv("p1"));
        host.server().setLogStatus(500);
        MobileLog.flush();
        awaitSends();
        assertTrue(host.server().logs().isEmpty());
        host.server().setLogStatus(200);
        MobileLog.flush();
        awaitSends();
        MobileLog.flush();
        awaitSends();
        assertEquals(Collections.singletonList(stored), host.server().logs());
    }

    /** Job 3: a new upload interval restarts the timer, whose first run uploads; debug mode switches the library's output. */
    @Test
    public void uploadIntervalRestartsTheTimerAndDebugModeSwitchesOutput() throws Exception {
        MobileLog.setDebugMode(true);
        String stored = MobileLog.onEvent(pv("p1"));
        assertFalse(ShadowLog.getLogsForTag("LogFrameWork").isEmpty());
        MobileLog.setUploadInterval(120000);
        assertEquals(Collections.singletonList(stored), awaitLogs(host.server(), 1));
        MobileLog.setDebugMode(false);
        ShadowLog.reset();
        MobileLog.onEvent(pv("p2"));
        assertTrue(ShadowLog.getLogsForTag("LogFrameWork").isEmpty());
    }

    /** Each kind gets the basic parts and its own part; an unknown kind gives an empty object. */
    @Test
    public void jsonIsBuiltByKind() throws Exception {
        JSONObject pv = new JSONObject(MobileLog.onEvent(pv("p1")));
        assertEquals("PV", pv.getJSONObject("lbi").getString("lt"));
        assertEquals("p1", pv.getJSONObject("pi").getString("rid"));
        assertFalse(pv.has("pua"));
        JSONObject exp = new JSONObject(MobileLog.onEvent(new ExpLog()));
        assertEquals("Exp", exp.getJSONObject("lbi").getString("lt"));
        assertEquals(0, exp.getJSONArray("eii").length());
        UserActionLog action = new UserActionLog();
        action.setPageInfo(new PageInfo("p2", "Home", "tab"));
        JSONObject ua = new JSONObject(MobileLog.onEvent(action));
        assertEquals("p2", ua.getJSONObject("uai").getJSONObject("pi").getString("rid"));
        AppActionNetworkLog net = new AppActionNetworkLog();
        net.setNetworkMonitorActionInfo(new NetworkMonitorActionInfo("12", "200", "r1", "/api"));
        JSONObject app = new JSONObject(MobileLog.onEvent(net));
        assertEquals("AppAction", app.getJSONObject("lbi").getString("lt"));
        assertEquals("net_req", app.getJSONObject("aai").getJSONObject("daai").getString("at"));
        assertTrue(app.has("abi") && app.has("dbi") && app.has("nbi") && app.has("ubi") && app.has("lci"));
        BaseLog unknown = new BaseLog();
        unknown.setLog_type("Other");
        assertEquals("{}", MobileLog.onEvent(unknown));
    }

    private static PVLog pv(String pageId) {
        PVLog log = new PVLog();
        log.setPageInfo(new PageInfo(pageId, "Home", "tab"));
        return log;
    }

    /** Waits (bounded) until the stand-in has received count logs; the upload runs on other threads. */
    public static List<String> awaitLogs(ApiServer server, int count) throws InterruptedException {
        for (int i = 0; i < 100 && server.logs().size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return server.logs();
    }

    /** Waits until the requests queued so far are answered: the sender sends them one after another. */
    private void awaitSends() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        HttpSender.send(HttpSender.HttpMethod.GET, host.server().url() + "/", "", new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                done.countDown();
            }

            @Override
            public void onFail() {
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }
}
