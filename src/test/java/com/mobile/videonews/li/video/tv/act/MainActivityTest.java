/*
 * Drives MainActivity through TvHost: a server-loaded tab strip with home first, and card feeds in
 * a grid that grows by pages. It covers arrow focus moves with a shake at feed edges, back steps
 * toward the exit screen, and the buttons and cards that open other screens. It also checks the
 * network error panel and the head video in the big card. launchHome returns only once 头条 is on
 * screen, so later presses act on a loaded home. The helpers reach views through the tab strip's
 * first child and the focused card's RecyclerView parent, so they depend on that nesting.
 */
package com.mobile.videonews.li.video.tv.act;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.net.http.api.ApiPaths;
import com.mobile.videonews.li.video.store.ProtocolCache;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.adapter.CardAdapter;
import com.mobile.videonews.li.video.tv.model.TabInfo;
import com.mobile.videonews.li.video.tv.model.TextPairProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import host.TvHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as the start opens it, against the stand-in server (stubs/server/data.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MainActivityTest {

    private TvHost host;

    @Before
    public void setUp() throws Exception {
        host = TvHost.start(null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private MainActivity launchHome() {
        host.launch();
        // Waits for the 头条 label of the head card, which appears only once the home feed has
        // loaded.
        assertTrue(host.settleUntil(() -> TvHost.texts(host.current().getWindow().getDecorView()).contains("头条")));
        return (MainActivity) host.current();
    }

    private View tab(MainActivity main, int position) {
        // The strip's first child holds one view per tab in order; position 0 is home and 4 is
        // Travel.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.act_main_tab)).getChildAt(0)).getChildAt(position);
    }

    /**
     * Window-relative y of the top edge, used to compare the vertical order of cards and the
     * strip.
     */
    private static int top(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return xy[1];
    }

    private CardAdapter focusedFeed() {
        // Needs focus on a direct child of a feed's RecyclerView; the cast fails if a tab or
        // button is focused.
        return (CardAdapter) ((RecyclerView) host.focused().getParent()).getAdapter();
    }

    private String focusedName() {
        return ((TextView) host.focused().findViewById(R.id.card_title)).getText().toString();
    }

    @Test
    public void tabsComeFromTheServerWithHomeFirstAndAreStyledByFocus() {
        MainActivity main = launchHome();
        assertEquals("[首页, News, Sport, Science, Travel]",
                TvHost.texts(main.findViewById(R.id.act_main_tab)).toString());
        TextView home = (TextView) tab(main, 0);
        assertEquals(home, host.focused());
        // The focused tab is white at 26 px; once focus moves on it turns grey at 24 px.
        assertEquals(Color.WHITE, home.getCurrentTextColor());
        assertEquals(26f, home.getTextSize(), 0f);

        host.press("right");
        TextView news = (TextView) tab(main, 1);
        assertEquals(news, host.focused());
        assertEquals(0xFFC1C1C1, home.getCurrentTextColor());
        assertEquals(24f, home.getTextSize(), 0f);

        host.press("up");
        // Moving from a tab into its feed marks that tab yellow and bold.
        assertEquals(0xFFFFE100, news.getCurrentTextColor());
        assertEquals(Typeface.BOLD, news.getTypeface().getStyle());
    }

    @Test
    public void feedsShowHomeAndCategoryCardsInATwoRowGridAndAppendPages() {
        MainActivity main = launchHome();
        host.press("up");
        View big = host.focused();
        assertEquals("[头条, Storm reaches the city]", TvHost.texts(big).toString());
        CardAdapter home = focusedFeed();
        int[] pages = new int[7];
        for (int i = 0; i < 7; i++) {
            // Card types of the first 7 home items: 2 for the head card, then 1 and 0 alternating.
            // Item 3 is the labelled Hot now card.
            pages[i] = ((TabInfo) home.getItem(i)).getCardType();
        }
        assertEquals("[2, 1, 0, 1, 0, 1, 0]", Arrays.toString(pages));
        assertEquals("Hot now", ((TabInfo) home.getItem(3)).getTitle());
        // The focused card is scaled under the visible focus frame.
        assertEquals(1.1f, big.findViewById(R.id.card_framelayout).getScaleX(), 0.001f);
        assertEquals(View.VISIBLE, main.findViewById(R.id.act_mainUpView).getVisibility());

        host.press("right");
        assertEquals("Cup final in extra time", focusedName());
        // Focus leaving the big card scales it back to 1.
        assertEquals(1f, big.findViewById(R.id.card_framelayout).getScaleX(), 0.001f);
        // The labelled middle card sits above the small one, and the tab strip below both.
        RecyclerView grid = (RecyclerView) host.focused().getParent();
        View small = grid.findViewHolderForAdapterPosition(2).itemView;
        // The focused card's bottom edge lies at or above the small card's top, and the small card
        // lies above the first tab.
        assertTrue(top(host.focused()) + host.focused().getHeight() <= top(small));
        assertTrue(top(small) < top(tab(main, 0)));
        // Near the end of the first page the second one is appended.
        assertTrue(host.settleUntil(() -> focusedFeed().getItemCount() == 11));

        // A category tab: its hot section, then its latest one.
        host.press("down", "down", "right");
        assertTrue(host.settleUntil(() -> TvHost.texts(main.getWindow().getDecorView()).contains("热门")));
        host.press("up");
        // The category feed opens with its 热门 section card, and 最新 sits in the same list.
        assertEquals("热门", ((TextView) host.focused().findViewById(R.id.card_name)).getText().toString());
        assertTrue(TvHost.texts((View) host.focused().getParent()).contains("最新"));
        // Once it has loaded its next page, that feed holds 8 items.
        assertTrue(host.settleUntil(() -> focusedFeed().getItemCount() == 8));
    }

    /** Presses key with frames paused, then lets 100 ms pass frame by frame: an edge shake is under way. */
    private float shakeOf(int keyCode) {
        View root = host.current().getWindow().getDecorView();
        View frame = host.focused().findViewById(R.id.card_framelayout);
        // With frames paused, the key goes straight to the view root, then the looper is stepped 5
        // times by 20 ms. The x translation read after unpausing is nonzero only while a shake is
        // running.
        ShadowChoreographer.setPaused(true);
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        ShadowChoreographer.setPaused(false);
        return frame.getTranslationX();
    }

    /** Home, then tab 4 (Travel: 114 and 113 hot, 113 and 114 latest, two columns). */
    private void openTravel(MainActivity main) {
        host.press("right", "right", "right", "right");
        // The wait for the webcam card ensures the Travel page has loaded before up enters it.
        assertTrue(host.settleUntil(() -> TvHost.texts(main.getWindow().getDecorView()).contains("Live: harbour webcam")));
        host.press("up");
    }

    @Test
    public void arrowsMoveBetweenCardsAndTheTabAndShakeAtBothEnds() {
        MainActivity main = launchHome();
        // Up enters the big card, right moves to the next column and down reaches Rocket launch.
        host.press("up", "right", "down");
        View rocket = host.focused();
        assertEquals("Rocket launch at dawn", focusedName());
        host.press("down");
        // Down from the grid's lower row leaves the feed for the home tab, and up then returns to
        // the same card, not the first one.
        assertEquals(tab(main, 0), host.focused());
        host.press("up");
        assertEquals(rocket, host.focused());
        host.press("left");
        assertEquals("Storm reaches the city", focusedName());
        // Left in the first column has nowhere to go, so the card shakes and focus stays put.
        assertNotEquals(0f, shakeOf(KeyEvent.KEYCODE_DPAD_LEFT), 0f);
        assertEquals("Storm reaches the city", focusedName());

        // A tab whose page was still loading when it was selected: UP reaches its first card.
        host.press("down");
        openTravel(main);
        assertEquals("Walking the coast path", focusedName());
        host.press("right");
        assertEquals("Live: harbour webcam", focusedName());
        // Right on the last of Travel's two columns shakes the same way.
        assertNotEquals(0f, shakeOf(KeyEvent.KEYCODE_DPAD_RIGHT), 0f);
        assertEquals("Live: harbour webcam", focusedName());
    }

    @Test
    public void backWalksTheTabStripThenHomeThenTheExitScreen() {
        MainActivity main = launchHome();
        openTravel(main);
        host.press("back");
        // Back from a feed first goes to its own tab, then to home, then to the exit screen.
        assertEquals(tab(main, 4), host.focused());
        host.press("back");
        assertEquals(tab(main, 0), host.focused());
        assertTrue(TvHost.texts(main.getWindow().getDecorView()).contains("头条"));
        host.press("back");
        assertEquals(LoginOutActivity.class, host.current().getClass());
    }

    @Test
    public void buttonsAndCardsOpenTheirScreens() {
        MainActivity main = launchHome();
        // Two ups from the strip reach the setup button at the top; search sits left of it.
        host.press("up", "up");
        assertEquals(R.id.act_main_setup, host.focused().getId());
        host.press("ok");
        assertEquals(SetUpActivity.class, host.current().getClass());
        host.current().finish();
        host.settle();
        host.press("left", "ok");
        assertEquals(SearchActivity.class, host.current().getClass());
        host.current().finish();
        host.settle();

        host.press("down", "ok");
        assertEquals(DetailActivity.class, host.current().getClass());
        assertEquals("101", host.current().getIntent().getStringExtra("contId"));
        host.current().finish();
        host.settle();

        host.press("down");
        openTravel(main);
        // Down, ok in Travel picks a card that cannot play here: home stays current and the
        // content tip dialog shows.
        host.press("down", "ok");
        assertEquals(main, host.current());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(TvHost.texts(tip.getWindow().getDecorView()).contains(main.getString(R.string.content_tips)));
    }

    @Test
    public void serverDownShowsTheNetErrorPanelAndRetryReloads() throws Exception {
        int server = SharedPrefsHelper.getInstance().getInt("CURRENT_SERVER", 0);
        MainActivity main;
        // A socket that never answers: closing it fails the requests once the screen is shown.
        try (ServerSocket silent = new ServerSocket(0)) {
            ApiPaths.HOST_LIST[server] = "http://127.0.0.1:" + silent.getLocalPort();
            main = (MainActivity) host.launch();
        }
        // The waits pass once the requests fail and focus reaches the visible retry button.
        assertTrue(host.settleUntil(() -> host.focused() != null && host.focused().getId() == R.id.btn_retry));
        assertTrue(host.focused().isShown());

        // The API base goes back to the running server before retry, so the reload lands on home
        // with its first tab focused.
        ApiPaths.HOST_LIST[server] = host.server().url();
        host.press("ok");
        assertTrue(host.settleUntil(() -> TvHost.texts(main.getWindow().getDecorView()).contains("头条")));
        assertEquals(tab(main, 0), host.focused());
    }

    @Test
    public void headVideoLoopsInTheBigCardUntilATabTakesFocus() {
        MainActivity main = launchHome();
        host.press("up");
        View player = main.findViewById(R.id.li_playerView);
        // Waits until getPlayerStatus reports 3 and the player is fully opaque; it must sit inside
        // the big card's image container.
        assertTrue(host.settleUntil(() -> main.getPlayerStatus() == 3 && player.getAlpha() == 1f));
        assertEquals(host.focused().findViewById(R.id.card_main), player.getParent());
        assertEquals(View.VISIBLE, player.getVisibility());
        // The head video is cached under HEAD_VIDEO, with content id 101 in the description and a
        // local path in the name. That path must be an existing file.
        TextPairProtocol cached = (TextPairProtocol) ProtocolCache.loadProtocol("HEAD_VIDEO", TextPairProtocol.class);
        assertEquals("101", cached.getDescription());
        assertTrue(new File(cached.getName()).isFile());

        // Past the end of the 45 s clip it is still playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(3, main.getPlayerStatus());

        host.press("down");
        // Focus on a tab resets the status to 0 and hides the player.
        assertEquals(0, main.getPlayerStatus());
        assertEquals(View.GONE, player.getVisibility());
    }
}
