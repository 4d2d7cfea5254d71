/*
 * An example of the log library, run as the start is run (see the README): with the stand-in server
 * started through TvHost, it records a click on a card, the page view that follows it and an
 * exposure of a row through LogReporter, flushes them and prints each record the stand-in received
 * at /log.gif.
 */
package host;

import com.mobile.li.mobilelog.bean.info.ExpItemsInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.AreaInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.ItemInfo;
import com.mobile.videonews.li.video.stats.LogReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LogExample {

    @Test
    public void run() throws Exception {
        TvHost host = TvHost.start(null);
        // A click on the card of content 101 in the home screen's hot row, then the detail page it opens.
        LogReporter.itemLog("home", "首页", "tab", new AreaInfo("req1", "hot"), new ItemInfo("req1", "101", "1", null));
        LogReporter.pageViewLog("detail_101", "详情", "page");
        // The row of the detail page showed two cards.
        LogReporter.expLog("detail_101", "详情", "page", Arrays.asList(new ExpItemsInfo(new AreaInfo("req2", "related"),
                Arrays.asList(new ItemInfo("req2", "102", "1", null), new ItemInfo("req2", "103", "1", null)))));
        LogReporter.flushLogs();
        // The library sends off the calling thread, one record after another.
        host.settleUntil(() -> host.server().logs().size() >= 3);
        for (String record : host.server().logs()) {
            System.out.println("/log.gif received: " + record);
        }
        host.stop();
    }
}
