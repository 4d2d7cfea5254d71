/*
 * Checks that log records built by LogReporter reach the host's /log.gif endpoint unchanged. The
 * test caches an exposure area, then builds an item action, a page view and an exposure log. It
 * flushes MobileLog and waits for three records on the host's server. Each test gets a fresh
 * TvHost in setUp, which is stopped in tearDown.
 */
package com.mobile.videonews.li.video.stats;

import com.mobile.li.mobilelog.MobileLog;
import com.mobile.li.mobilelog.MobileLogTest;
import com.mobile.li.mobilelog.bean.info.ExpItemsInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.AreaInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.ExpInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.ItemInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.ExpAreaInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import host.TvHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LogReporterTest {
    private TvHost host;

    @Before
    public void setUp() throws Exception {
        host = TvHost.start(null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Job 1: an action, a page view and an exposure reach /log.gif as built, with the cached exposure info and the previous action. */
    @Test
    public void recordedLogsArriveAsBuilt() throws Exception {
        // The cached area id area9 equals the action's AreaInfo area, and the action's area info
        // then carries the cached F1 exposure info. The exposure log below uses area other, yet
        // its first item info must still carry fid F1.
        LogReporter.cacheExpInfo(Collections.singletonList(new ExpAreaInfo(new ExpInfo("F1", "A1", "S1"), "area9")));
        String action = LogReporter.itemLog("p1", "Home", "tab", new AreaInfo("r1", "area9"), new ItemInfo("r1", "101", "1", null));
        String pv = LogReporter.pageViewLog("p2", "Detail", "page");
        String exp = LogReporter.expLog("p2", "Detail", "page", Collections.singletonList(
                new ExpItemsInfo(new AreaInfo("r2", "other"), Collections.singletonList(new ItemInfo("r2", "102", "1", null)))));
        // Flushing pushes out the queued records; awaitLogs is asked for exactly 3, one for each
        // log built above.
        MobileLog.flush();
        List<String> logs = MobileLogTest.awaitLogs(host.server(), 3);
        assertTrue(logs.containsAll(Arrays.asList(action, pv, exp)));
        assertEquals("F1", new JSONObject(action).getJSONObject("uai").getJSONObject("ai").getJSONObject("ei").getString("fid"));
        assertEquals("click", new JSONObject(action).getJSONObject("uai").getJSONObject("duai").getString("at"));
        // The page view's pua object must equal the earlier action string. Its toString is
        // compared, so field order and formatting must match the action as built.
        assertEquals(action, new JSONObject(pv).getJSONObject("pua").toString());
        assertEquals("F1", new JSONObject(exp).getJSONArray("eii").getJSONObject(0).getJSONObject("ai").getJSONObject("ei").getString("fid"));
    }
}
