/*
 * Checks that the application Robolectric creates from the manifest has run its start-up work. The
 * static accessor returns that same instance, the protocol cache and the play-position store work
 * right away, and the production package sends logs to the production log server. No host or local
 * server is started here.
 */
package com.mobile.videonews.li.video.tv.app;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.videonews.li.video.db.dao.PlayPositionDao;
import com.mobile.videonews.li.video.net.http.protocol.classify.CategoryListProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.CategoryInfo;
import com.mobile.videonews.li.video.store.ProtocolCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppBootTest {

    /** The application Robolectric creates from the manifest has run its init steps. */
    @Test
    public void applicationRunsItsInitSteps() {
        // The static accessor must return the very object Robolectric created, not another
        // instance.
        assertSame(RuntimeEnvironment.getApplication(), LiTVApplication.getLiTVApplication());

        CategoryInfo news = new CategoryInfo();
        news.setName("News");
        CategoryListProtocol categories = new CategoryListProtocol();
        categories.setCategoryList(Collections.singletonList(news));
        // A save followed by a load gives the same category name, so the cache's storage is ready
        // right after start.
        ProtocolCache.saveProtocol(ProtocolCache.CATEGORY_INFO, categories);
        CategoryListProtocol loaded = (CategoryListProtocol) ProtocolCache.loadProtocol(ProtocolCache.CATEGORY_INFO, CategoryListProtocol.class);
        assertEquals("News", loaded.getCategoryList().get(0).getName());

        PlayPositionDao.getInstance().savePosition("101", 12000L);
        // The DAO returns the 12000 ms just saved for content 101.
        assertEquals(12000L, PlayPositionDao.getInstance().getPlayPositionTime("101"));
    }

    /** The manifest's product package logs to the production log server, as it uses the production API server. */
    @Test
    public void productPackageLogsToTheProductionServer() {
        // Calls updateServerType, as TvHost.start does. The production choice it makes must set
        // LogConfig.serverUrl to SERVER_IP_URL.
        LiTVApplication.getLiTVApplication().updateServerType();
        assertTrue(LiTVApplication.getLiTVApplication().isProductionServer());
        assertEquals(LogConfig.SERVER_IP_URL, LogConfig.serverUrl);
    }
}
