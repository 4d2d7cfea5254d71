/*
 * Drives the search screen through TvHost with remote keys and checks what it shows. The tests
 * cover hot keywords and picks at start, suggestions while typing, a keyword search and its
 * appended second page, opening a result, focus moving between the keyboard, keyword column and
 * result grid, and voice search. Each test sets host, either through open or by starting it
 * directly, and tearDown stops it. The helpers look views up by id on host.current(), so they only
 * see the activity on top of the host's stack.
 */
package com.mobile.videonews.li.video.tv.act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mobile.videonews.li.sdk.app.BaseApplication;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.AppConfig;
import com.mobile.videonews.li.video.tv.widget.ConfirmDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import host.TvHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers give a 1280 by 720 dp landscape screen at mdpi, which is the layout the row
 * widths and focus moves below are checked against.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SearchActivityTest {

    /**
     * Set by open or by the test itself. tearDown calls stop on it, which closes every activity
     * and the server this host started.
     */
    private TvHost host;

    /** Starts the server with data (null: the stand-in's own) and opens search as the home screen does. */
    private Activity open(File data) throws Exception {
        // With null, TvHost serves stubs/server/data.json. A file replaces that data for this host
        // only.
        host = TvHost.start(data);
        // host.open builds the activity, shows and focuses its window, then settles, so the
        // activity returned here has already received its first answers.
        return host.open(new Intent(BaseApplication.getInstance(), SearchActivity.class));
    }

    @After
    public void tearDown() {
        // After this, no activity from this test remains open and the server is down, so the next
        // test starts from nothing.
        host.stop();
    }

    private String text(int id) {
        // The cast needs the id to be a TextView on the current screen; any other view fails the
        // test with an exception.
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    /** The texts of the laid-out rows or cards of a list. */
    private ArrayList<String> rows(int id) {
        ArrayList<String> rows = new ArrayList<>();
        // Only the children the list has laid out are read, so items scrolled out of view are
        // missing; count gives the adapter's full size.
        ViewGroup list = (ViewGroup) host.current().findViewById(id);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The shown texts of each row are joined by spaces, and the assertions compare these
            // whole strings.
            rows.add(String.join(" ", TvHost.texts(list.getChildAt(i))));
        }
        return rows;
    }

    private int count(int id) {
        // Reads the adapter's item count, which includes rows that are not laid out.
        return ((RecyclerView) host.current().findViewById(id)).getAdapter().getItemCount();
    }

    private String focusedText() {
        return String.join(" ", TvHost.texts(host.focused()));
    }

    private int keyboardMargin() {
        // The tests read a negative left margin as the keyboard moved aside while focus is in the
        // keyword column, and zero as the keyboard back in place.
        View keyboard = host.current().findViewById(R.id.tv_search_view);
        return ((ViewGroup.MarginLayoutParams) keyboard.getLayoutParams()).leftMargin;
    }

    /** From the keyboard, right into the keyword column, then down to the row reading keyword. */
    private void focusKeyword(String keyword) {
        View column = host.current().findViewById(R.id.rv_frag_search_recommend);
        // At most six presses of right, stopping once focus sits directly in the keyword list. A
        // screen that never moves focus there ends the loop instead of hanging.
        for (int i = 0; i < 6 && host.focused().getParent() != column; i++) {
            host.press("right");
        }
        // At most six presses of down, so the keyword must lie within the first rows below where
        // focus entered the column.
        for (int i = 0; i < 6 && !keyword.equals(focusedText()); i++) {
            host.press("down");
        }
        // If either loop ran out, this fails and shows the text that was focused instead.
        assertEquals(keyword, focusedText());
    }

    @Test
    public void startShowsHotKeywordsAndHotPicks() throws Exception {
        open(null);
        assertEquals("热门搜索", text(R.id.tv_frag_search_recommend));
        assertEquals(Arrays.asList("football", "final", "city", "rain", "space", "weather"),
                rows(R.id.rv_frag_search_recommend));
        assertEquals("猜你喜欢", text(R.id.tv_frag_search_result));
        // count reads the adapter, so this holds even if not all six picks are laid out. Only the
        // first card's text is compared.
        assertEquals(6, count(R.id.rv_frag_search_result));
        assertEquals("Cup final in extra time", rows(R.id.rv_frag_search_result).get(0));
    }

    @Test
    public void typingEditsTheTextAndShowsSuggestions() throws Exception {
        open(null);
        // Focus starts on the A key. OK types A, then two presses of right reach C, giving AC.
        host.press("ok", "right", "right", "ok");
        assertEquals("AC", text(R.id.tv_search_text));
        assertEquals("AC", text(R.id.tv_frag_search_recommend));
        // The column's title follows the typed text, and the list narrows to a single suggestion.
        assertEquals(Arrays.asList("space"), rows(R.id.rv_frag_search_recommend));
        // Down past the six key rows to 清空, right to 删除.
        host.press("down", "down", "down", "down", "down", "down", "right", "ok");
        // Deleting one letter leaves A, and the suggestions widen back to ten, with rain first.
        assertEquals("A", text(R.id.tv_search_text));
        assertEquals(10, count(R.id.rv_frag_search_recommend));
        assertEquals("rain", rows(R.id.rv_frag_search_recommend).get(0));
        // Left from the delete key reaches the clear key. The text returns to its hint and the
        // list is emptied.
        host.press("left", "ok");
        assertEquals("首字母、全拼搜索", text(R.id.tv_search_text));
        assertEquals(0, count(R.id.rv_frag_search_recommend));
    }

    @Test
    public void pickingAKeywordSearchesAndAppendsTheNextPage() throws Exception {
        open(null);
        focusKeyword("city");
        host.press("ok");
        // Picking a keyword runs a search. The result title switches, and the first page holds
        // four results.
        assertEquals("全部视频", text(R.id.tv_frag_search_result));
        assertEquals(Arrays.asList("Storm reaches the city", "New bridge opens", "Council votes on the budget",
                "Night market returns"), rows(R.id.rv_frag_search_result));
        // Focus in the grid is near the end of the first page, so the second is appended; rows
        // are three cards wide.
        host.press("right", "down", "down");
        // Right enters the grid at the first card. With rows three wide, the first down lands on
        // card 4, near the end of the page, and the next down appends page two: 4 plus 4 gives 8,
        // with focus on card 5.
        assertEquals(8, count(R.id.rv_frag_search_result));
        assertEquals("A robot that sorts waste", focusedText());
    }

    @Test
    public void okOnAResultOpensDetailOrTheTip() throws Exception {
        // AppConfig keeps the config of the first app that asked; the home screen loads this one's.
        for (String name : new String[] {"instance", "configInfo"}) {
            Field field = AppConfig.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        host = TvHost.start(null);
        // The home screen is launched first, so search opens on top of it instead of alone as in
        // open.
        host.launch();
        host.open(new Intent(BaseApplication.getInstance(), SearchActivity.class));
        focusKeyword("city");
        // OK searches city. Right, down and right go from card 1 to card 4 and then card 5, which
        // the previous test shows is on the appended page.
        host.press("ok", "right", "down", "right");
        assertEquals("Read: the week in pictures", focusedText());
        host.press("ok");
        // OK on this card shows a ConfirmDialog instead of opening detail.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Once the dialog is dismissed, keys go back to the activity window. Up then left go from
        // card 5 to card 2 and then to card 1.
        ShadowDialog.getLatestDialog().dismiss();
        host.press("up", "left");
        assertEquals("Storm reaches the city", focusedText());
        host.press("ok");
        assertEquals(DetailActivity.class, host.current().getClass());
        // The detail screen receives the first result's content id in its contId extra.
        assertEquals("101", host.current().getIntent().getStringExtra("contId"));
    }

    @Test
    public void focusMovesTheStatesAndBackStepsThemBack() throws Exception {
        open(null);
        focusKeyword("final");
        // Focus in the keyword column pushes the keyboard aside. Left returns focus to the
        // keyboard and its margin to zero.
        assertTrue(keyboardMargin() < 0);
        host.press("left");
        assertEquals(0, keyboardMargin());
        focusKeyword("city");
        host.press("ok", "right");
        assertEquals("Storm reaches the city", focusedText());
        host.press("up");
        // Up from the grid's first row leaves focus where it is.
        assertEquals("Storm reaches the city", focusedText());
        // Each back steps one stage out: from the grid to the searched keyword, then to the
        // keyboard's L key, then out of search.
        host.press("back");
        assertEquals("city", focusedText());
        assertTrue(keyboardMargin() < 0);
        host.press("back");
        assertEquals("L", focusedText());
        assertEquals(0, keyboardMargin());
        host.press("back");
        // Search was the only activity opened, so finishing it empties the host's stack and
        // current returns null.
        assertNull(host.current());
    }

    @Test
    public void downIsHeldOnTheLastRowWhenItIsFull() throws Exception {
        // Four more contents tagged "rain": six results, two full rows.
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        // Adds rain to the keywords of every content whose contId is above 110. The edited copy is
        // served from a temp file, so the shared data stays as it is for other tests.
        for (JsonElement content : data.getAsJsonArray("contents")) {
            if (content.getAsJsonObject().get("contId").getAsInt() > 110) {
                content.getAsJsonObject().getAsJsonArray("keywords").add("rain");
            }
        }
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        open(file);
        focusKeyword("rain");
        host.press("ok", "right");
        assertEquals(6, count(R.id.rv_frag_search_result));
        assertEquals("A robot that sorts waste", focusedText());
        // With six results filling both rows, down leaves focus on the same card.
        host.press("down");
        assertEquals("A robot that sorts waste", focusedText());
    }

    @Test
    public void voiceResultIsSearchedAndNoRecognizerShowsTheTip() throws Exception {
        SearchActivity activity = (SearchActivity) open(null);
        // Makes Robolectric refuse activity starts that no installed activity resolves. With no
        // recognizer registered, the first call ends in the no-device toast.
        shadowOf(BaseApplication.getInstance()).checkActivities(true);
        activity.startVoiceSearch();
        assertEquals("找不到语音设备", ShadowToast.getTextOfLatestToast());

        Intent speech = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "recognizer";
        recognizer.activityInfo.name = "Recognizer";
        // Once a recognizer resolves ACTION_RECOGNIZE_SPEECH, the second call starts recognition
        // with request code 100.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(speech, recognizer);
        activity.startVoiceSearch();
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("city", "sitty")));
        // The result carries two candidates. receiveResult calls the activity directly, and settle
        // lets the search answer arrive.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        host.settle();
        assertEquals("全部视频", text(R.id.tv_frag_search_result));
        // Four results is the same count the keyword test gets for city, the first candidate.
        assertEquals(4, count(R.id.rv_frag_search_result));
    }
}
