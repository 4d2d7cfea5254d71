/*
 * Exercises the detail page's player under Robolectric. It measures playback by the engine
 * position from PlayerProvider and moves time with the main looper's clock. open starts the page
 * and waits until the position passes zero, so each test begins with the video running. quick
 * sends a key and lets only 100 ms pass, so a burst of seek keys can be told from single presses.
 * Saved positions are cleared before each test and the clarity choice is set back to 1 after it,
 * because both live in process singletons.
 */
package com.mobile.videonews.li.video.tv.act;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.app.BaseApplication;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.db.dao.PlayPositionDao;
import com.mobile.videonews.li.video.store.VideoBitManager;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeVideoInfo;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.player.model.PlayItem;
import com.mobile.videonews.li.video.tv.player.view.LiMediaPlayerView;
import com.mobile.videonews.li.video.tv.player.view.PlayerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import host.TvHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playback on the detail page: clarity, saved position, full screen keys, panels and the next video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class DetailPlaybackTest {

    private TvHost host;
    /**
     * Set by open; every helper below reads views from it, so open must run first in each test.
     */
    private DetailActivity detail;

    @Before
    public void setUp() throws Exception {
        host = TvHost.start(null);
        // The position store and the clarity choice are process singletons: each test starts clean.
        PlayPositionDao.getInstance().clearRecords();
    }

    @After
    public void tearDown() {
        host.stop();
        // Without this reset, a test that switches or requests another clarity would leave it for
        // the next test. With 1, the tests expect 高清 to play.
        VideoBitManager.getInstance().setVideoBit(1);
    }

    private void open(String contId) {
        detail = (DetailActivity) host.open(new Intent(BaseApplication.getInstance(), DetailActivity.class)
                .putExtra("contId", contId));
        // A position above 0 means the stream has opened and is advancing, so assertions on timing
        // start from real playback.
        assertTrue(host.settleUntil(() -> position() > 0));
    }

    /** The engine's play position in ms. */
    private static long position() {
        return PlayerProvider.getPlayer().getCurrentPosition();
    }

    private void idle(long ms) {
        // Advances the main looper's virtual clock and runs tasks due in that span; the timing
        // checks rely on playback moving with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A key pressed in quick succession: only 100 ms pass before the next. */
    private void quick(int keyCode) {
        // Down and up go straight to the activity, bypassing host.press, so that only the 100 ms
        // below separate keys.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle(100);
    }

    private boolean shown(int id) {
        return detail.findViewById(id).isShown();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private boolean fullScreen() {
        // Full screen is detected by the player view being as wide as the window, not by a flag on
        // the page.
        return detail.findViewById(R.id.li_playerView).getWidth() == detail.getWindow().getDecorView().getWidth();
    }

    @Test
    public void playsPreferredClarityFromSavedPosition() {
        // A saved 20000 ms makes playback start there; the 4 s upper bound covers the time open
        // spends waiting for playback to begin.
        PlayPositionDao.getInstance().savePosition("101", 20000);
        open("101");
        assertTrue(position() >= 20000 && position() < 24000);
        assertEquals("高清", text(R.id.media_progress_clarify));
    }

    @Test
    public void itemWithoutContentIdResumesWhereItWasLeft() {
        open("101");
        LiMediaPlayerView player = (LiMediaPlayerView) detail.findViewById(R.id.li_playerView);
        PaikeVideoInfo clip = new PaikeVideoInfo();
        clip.setVideoId("v1");
        clip.setUrl(host.server().url() + "/media/101_hd.mp4");
        clip.setDuration("45");
        // Played as the page switches videos: release, then the new item from its saved position.
        player.releasePlayer();
        player.setVideo(new PlayItem(clip));
        player.playFromSavedPosition();
        assertTrue(host.settleUntil(() -> position() > 0));
        // After 20 s of play the item is released, which saves its position under video id v1
        // because the clip carries no content id. The same clip then restarts at 20000 ms or
        // later.
        idle(20000);
        player.releasePlayer();
        player.setVideo(new PlayItem(clip));
        player.playFromSavedPosition();
        assertTrue(host.settleUntil(() -> position() > 0));
        assertTrue(position() >= 20000);
    }

    @Test
    public void okEntersFullScreenWithTipOnceThenPausesAndResumes() {
        open("101");
        host.press("ok");
        assertTrue(fullScreen());
        // The full screen tip is shown on the first entry only.
        assertTrue(shown(R.id.fullScreenTip));

        // In full screen the first ok hides the tip and pauses: the position stays fixed through a
        // settle. The next ok resumes and the position moves on.
        host.press("ok");
        assertTrue(!shown(R.id.fullScreenTip));
        long paused = position();
        host.settle();
        assertEquals(paused, position());
        host.press("ok");
        assertTrue(position() > paused);

        // Two backs leave full screen; entering again with ok no longer shows the tip.
        host.press("back", "back");
        assertTrue(!fullScreen());
        host.press("ok");
        assertTrue(fullScreen());
        assertTrue(!shown(R.id.fullScreenTip));
    }

    @Test
    public void seekBurstMovesOnceAndOverlayShowsThenHides() {
        open("101");
        host.press("ok");
        long start = position();
        // Three rights 100 ms apart are merged: during the burst the position barely moves. One
        // second after the last key it jumps in one seek to 23 to 26 s past start.
        quick(KeyEvent.KEYCODE_DPAD_RIGHT);
        quick(KeyEvent.KEYCODE_DPAD_RIGHT);
        quick(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(position() < start + 1000);
        assertTrue(shown(R.id.fullScreenProgress));
        assertEquals("Storm reaches the city", text(R.id.media_progress_title));
        // /00:45 is the total length of the 45 s clip, written as mm:ss after a slash.
        assertEquals("/00:45", text(R.id.media_progress_timeall));
        assertEquals("高清", text(R.id.media_progress_clarify));

        idle(1000);
        assertTrue(position() >= start + 23000 && position() < start + 26000);
        // With no keys for a further 4 s the overlay hides itself.
        idle(4000);
        assertTrue(!shown(R.id.fullScreenProgress));
    }

    @Test
    public void seekClampsToClipBounds() {
        open("101");
        host.press("ok");
        for (int i = 0; i < 3; i++) {
            // Three lefts early in the clip would pass the start, so the seek clamps to 0. The
            // 1000 to 1500 window is the time played afterwards: 300 ms of quick idles plus 1 s.
            quick(KeyEvent.KEYCODE_DPAD_LEFT);
        }
        idle(1000);
        assertTrue(position() >= 1000 && position() < 1500);
        // Eight rights would run past the 45 s end; the seek stops short of it, and playback keeps
        // running in a fixed window below the end.
        for (int i = 0; i < 8; i++) {
            quick(KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        idle(1000);
        assertTrue(position() >= 37000 && position() < 37500);
    }

    @Test
    public void menuSwitchesClarityAtPositionAndStoresIt() {
        open("101");
        host.settle();
        host.press("ok", "menu");
        assertTrue(shown(R.id.fullScreenClarify));
        long before = position();
        // Rows run ld, sd, hd from the top; focus starts on the playing hd.
        host.press("up", "ok");
        assertTrue(host.settleUntil(() -> position() > 0));
        // Switching reopens the stream at the current position; the window allows 1.5 s earlier to
        // 5 s later for the reopen.
        assertTrue(position() >= before - 1500 && position() < before + 5000);
        assertEquals("标清", text(R.id.media_progress_clarify));
        // The choice, 2, is stored both in VideoBitManager and in prefs under CURRENT_VIDEO_BIT,
        // which is why tearDown writes 1 back.
        assertEquals(2, VideoBitManager.getInstance().getVideoBit());
        assertEquals(2, SharedPrefsHelper.getInstance().getInt("CURRENT_VIDEO_BIT", 1));
    }

    @Test
    public void clarityFallsToNearestAvailable() {
        // Ultra clear is asked for; 101 has hd, sd and ld.
        VideoBitManager.getInstance().setVideoBit(0);
        open("101");
        assertEquals("高清", text(R.id.media_progress_clarify));
        // Smooth is asked for; 102 has only hd and sd, so the lowest it has plays.
        VideoBitManager.getInstance().setVideoBit(3);
        // Down, ok opens the first related card, 102, in place. The wait needs both its title and
        // a running position, since the title can show before playback starts.
        host.press("down", "ok");
        assertTrue(host.settleUntil(() -> "New bridge opens".equals(text(R.id.detail_name)) && position() > 0));
        assertEquals("标清", text(R.id.media_progress_clarify));
    }

    @Test
    public void upDownToggleRelateStripAndOkPlaysCard() {
        open("101");
        // In full screen, down shows the related strip and up hides it. Up, right, ok then plays a
        // related card.
        host.press("ok", "down");
        assertTrue(shown(R.id.fullScreenRelate));
        host.press("up");
        assertTrue(!shown(R.id.fullScreenRelate));
        host.press("up", "right", "ok");
        assertTrue(host.settleUntil(() -> "Council votes on the budget".equals(text(R.id.detail_name)) && position() > 0));
        // The chosen card starts near 0, not from a saved spot, and stays in full screen.
        assertTrue(position() < 3000);
        assertTrue(fullScreen());
    }

    @Test
    public void nextTitleAnnouncedThenNextContentPlays() {
        open("102");
        host.press("ok");
        // Idles to 1.5 s past the point 10 s before the 30000 ms end of 102, counted from the
        // current position. From there the next title is announced.
        idle(30000 - 10000 - position() + 1500);
        assertTrue(shown(R.id.next_text));
        assertEquals("即将播放：Council votes on the budget", text(R.id.next_text));
        // After the remaining 10 s the next content plays. Having finished, 102 is saved at 0.
        idle(10000);
        assertTrue(host.settleUntil(() -> "Council votes on the budget".equals(text(R.id.detail_name)) && position() > 0));
        assertEquals(0, PlayPositionDao.getInstance().getPlayPositionTime("102"));
    }

    @Test
    public void backClosesPanelThenFullScreenThenPageSavingPosition() {
        open("101");
        // Back closes the clarity panel first and keeps full screen; the next back leaves full
        // screen.
        host.press("ok", "menu", "back");
        assertTrue(!shown(R.id.fullScreenClarify));
        assertTrue(fullScreen());
        host.press("back");
        assertTrue(!fullScreen());
        // Playback goes on in the small player; leaving saves where it is now.
        host.settle();
        // Two settles let playback run on in the small player, so the saved value is a fresh
        // position, not the one at the full screen exit.
        host.settle();
        long at = position();
        host.press("back");
        assertNull(host.current());
        // Leaving the page must store within 2 s of the position read just before the last back.
        assertTrue(Math.abs(PlayPositionDao.getInstance().getPlayPositionTime("101") - at) <= 2000);
    }

    @Test
    public void finishedVideoStartsOverNextTime() {
        // 114 has nothing playable after it.
        open("114");
        // 66 s plays past the end of 114. Since nothing follows it, the page is still there for
        // back, which stores 0 so the next open starts over.
        idle(66000);
        host.press("back");
        assertNull(host.current());
        assertEquals(0, PlayPositionDao.getInstance().getPlayPositionTime("114"));
    }
}
