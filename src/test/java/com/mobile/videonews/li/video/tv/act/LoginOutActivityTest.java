/*
 * Covers LoginOutActivity, the exit screen that back on home opens. It lists three hot contents as
 * cards, taken from the hotList extra or loaded from the server when that list is empty or absent.
 * A card opens DetailActivity with its content id and destroys the exit screen. Keep watching
 * returns to the same home activity, and the other button finishes everything.
 */
package com.mobile.videonews.li.video.tv.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mobile.videonews.li.video.tv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.TvHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LoginOutActivityTest {
    /** The three most liked contents (107, 101, 110), as hotRecom.jsp ranks them. */
    private static final List<String> HOT = Arrays.asList("Cup final in extra time", "Storm reaches the city", "Rocket launch at dawn");
    /**
     * Same order as HOT, so an index found in one list gives the matching id in the other.
     */
    private static final List<String> HOT_IDS = Arrays.asList("107", "101", "110");
    private TvHost host;

    @Before
    public void setUp() throws Exception {
        host = TvHost.start(null);
        // Every test starts from the home screen, reaching the exit screen by back or by opening
        // it directly.
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void showsPassedHotPicksAndCardOpensDetail() {
        Activity home = host.current();
        // Without a server the cards can only come from what home passes in.
        host.server().stop();
        host.press("back");
        Activity exit = host.current();
        // The titles match even with the server stopped, so they come from the list home passed
        // in.
        assertEquals(HOT, cardTitles(exit));
        host.press("down");
        View card = host.focused();
        assertEquals(View.VISIBLE, card.findViewById(R.id.card_border).getVisibility());
        String title = ((TextView) card.findViewById(R.id.card_title)).getText().toString();
        host.press("ok");
        assertEquals(DetailActivity.class, host.current().getClass());
        // Any of the three cards may be focused, so its title is looked up in HOT to find the
        // expected contId.
        assertEquals(HOT_IDS.get(HOT.indexOf(title)), host.current().getIntent().getStringExtra("contId"));
        // The exit screen is destroyed once the detail opens, while home stays alive underneath.
        assertTrue(exit.isDestroyed());
        assertFalse(home.isFinishing());
    }

    @Test
    public void keepWatchingReturnsHomeAndExitFinishesAll() {
        Activity home = host.current();
        host.press("back");
        assertEquals(LoginOutActivity.class, host.current().getClass());
        // Right, ok picks keep watching, which returns to the same home instance rather than a new
        // one.
        host.press("right", "ok");
        assertSame(home, host.current());
        // Back opens the exit screen again, and ok on its first focused button finishes every
        // activity.
        host.press("back", "ok");
        assertNull(host.current());
    }

    @Test
    public void loadsHotPicksWhenNonePassed() {
        // An empty hotList is treated like a missing extra: both screens load the same three
        // titles.
        Activity exit = host.open(new Intent(host.current(), LoginOutActivity.class).putExtra("hotList", new ArrayList<>()));
        assertEquals(HOT, cardTitles(exit));
        Activity bare = host.open(new Intent(host.current(), LoginOutActivity.class));
        assertEquals(HOT, cardTitles(bare));
    }

    private static List<String> cardTitles(Activity exit) {
        // Collects every text under the recycler view in order; the equality checks rely on each
        // card showing only its title.
        return new ArrayList<>(TvHost.texts(exit.findViewById(R.id.logout_recyclerview)));
    }
}
