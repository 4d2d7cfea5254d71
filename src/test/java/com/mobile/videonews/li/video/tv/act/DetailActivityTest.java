/*
 * Drives DetailActivity with TvHost key presses and checks what it shows: filled content with a
 * share QR code, and related cards that either replace the content or raise a tip dialog. It also
 * covers the like button with its praise count on the server, and the error panels for an
 * unreachable API host, an unknown content id and a stream that cannot open. Each test starts a
 * fresh host and clears saved play positions. It then walks in from the home screen, or opens the
 * page directly through open with a contId extra.
 */
package com.mobile.videonews.li.video.tv.act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mobile.videonews.li.sdk.app.BaseApplication;
import com.mobile.videonews.li.video.db.dao.PlayPositionDao;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.net.http.api.ApiPaths;
import com.mobile.videonews.li.video.tv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import host.TvHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The detail page's content, like button and load errors, as the home screen or a card opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class DetailActivityTest {

    private TvHost host;

    @Before
    public void setUp() throws Exception {
        host = TvHost.start(null);
        // Saved positions outlive a test (the store is a process singleton): start every video at 0.
        PlayPositionDao.getInstance().clearRecords();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The page reads its content id from the contId extra; the result of host.open is cast because
     * the tests then query this page's views.
     */
    private DetailActivity open(String contId) {
        return (DetailActivity) host.open(new Intent(BaseApplication.getInstance(), DetailActivity.class)
                .putExtra("contId", contId));
    }

    /**
     * Searches every text under the current activity's decor view for an exact match. A dialog has
     * its own window, which is why the tip test reads the dialog's decor view separately.
     */
    private boolean shows(String text) {
        return TvHost.texts(host.current().getWindow().getDecorView()).contains(text);
    }

    /**
     * Copies the bitmap into an int array, one pixel per entry in row order (a 200x200 image gives
     * 40000 ints), and decodes it as a QR code. PURE_BARCODE tells the reader the image holds only
     * the code.
     */
    private static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void homeCardOpensFilledDetailAndRelatedCardsLoadOrTip() throws Exception {
        host.launch();
        host.settle();
        // From the settled home screen, up then ok opens the focused big card, which is content
        // 101 as the checks below show.
        host.press("up", "ok");
        DetailActivity detail = (DetailActivity) host.current();
        for (String text : new String[]{"Storm reaches the city", "42", "City Desk", "2024-05-10 08:00",
                "Heavy rain floods the lower town overnight.", "New bridge opens", "Night market returns"}) {
            assertTrue(text, shows(text));
        }
        SimpleDraweeView qr = (SimpleDraweeView) detail.findViewById(R.id.detail_qrcode);
        // The QR image must encode the share link of content 101, so the page builds it from the
        // loaded content.
        assertEquals("https://share.example/video_101", decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertTrue(((SimpleDraweeView) detail.findViewById(R.id.card_main)).getController().toString()
                .contains("/img/101.png"));
        assertTrue(((SimpleDraweeView) detail.findViewById(R.id.detail_logoImg)).getController().toString()
                .contains("/img/node_n1.png"));

        // Related: 102, 103, 104, 105 (a picture story, not playable here), 106.
        host.press("down", "right", "right", "right", "ok");
        // Pressing ok on the picture story does not leave the page: the latest dialog shows the
        // content tip, and 101 stays on screen behind it.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(TvHost.texts(tip.getWindow().getDecorView()).contains(detail.getString(R.string.content_tips)));
        assertTrue(shows("Storm reaches the city"));

        // Closing the tip with its left button returns to the related strip, so left then ok lands
        // on 104. Its description replaces the page content inside the same activity.
        tip.findViewById(R.id.dialog_leftText).performClick();
        host.press("left", "ok");
        assertTrue(shows("Food stalls are back in the old square."));
        assertEquals(detail, host.current());
    }

    @Test
    public void likeAnimatesCountsAndSendsOncePerItem() {
        DetailActivity detail = open("101");
        // Right moves focus from the player to the like button.
        host.press("right");
        assertEquals(R.id.detail_admireButton, host.focused().getId());
        // The first like is sent as raw DPAD_CENTER events, and the heart image must then carry an
        // animation. The ok that follows is a second like on 101, yet the count goes from 42 only
        // to 43 on screen and on the server.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertNotNull(((ImageView) detail.findViewById(R.id.detail_admireImg)).getAnimation());
        host.press("ok");
        assertTrue(shows("43"));
        assertEquals(43, host.server().praises("101"));

        // Down from the button reaches the third card, 104.
        host.press("down", "ok", "up", "right", "ok");
        assertTrue(shows("Night market returns"));
        assertTrue(shows("26"));
        assertEquals(26, host.server().praises("104"));
    }

    @Test
    public void failedLoadShowsNetErrorAndRetryReloads() {
        DetailActivity detail = open("101");
        // CURRENT_SERVER picks the entry of HOST_LIST used as API base. Pointing it at port 1 on
        // localhost makes the next content request fail.
        int server = SharedPrefsHelper.getInstance().getInt("CURRENT_SERVER", 0);
        String url = ApiPaths.HOST_LIST[server];
        ApiPaths.HOST_LIST[server] = "http://127.0.0.1:1";
        host.press("down", "ok");
        // The failure arrives asynchronously, so the test waits for the net error layout; focus
        // moves to retry so a single ok reloads.
        assertTrue(host.settleUntil(() -> detail.findViewById(R.id.layout_error_net).getVisibility() == View.VISIBLE));
        assertEquals(R.id.btn_retry, host.focused().getId());

        // The original URL goes back before retry so the reload reaches the server. HOST_LIST is
        // static, and later tests would otherwise still see port 1.
        ApiPaths.HOST_LIST[server] = url;
        host.press("ok");
        assertTrue(shows("The river crossing opens to traffic after two years."));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_error).getVisibility());
    }

    @Test
    public void unknownContentShowsNotFoundWhoseButtonCloses() {
        // 999 is unknown to the server, which gives the 404 layout, not the network one; ok on it
        // finishes the page, leaving no current activity.
        DetailActivity detail = open("999");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_error_404).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_error_net).getVisibility());
        host.press("ok");
        assertNull(host.current());
    }

    @Test
    public void streamThatCannotOpenShowsRetryView() {
        DetailActivity detail = open("101");
        // With the server stopped after the page loaded, ok enters full screen, and menu, up, ok
        // picks another clarity. The new stream cannot open, so the no-net container shows with
        // its retry icon focused.
        host.server().stop();
        host.press("ok", "menu", "up", "ok");
        assertTrue(host.settleUntil(() -> detail.findViewById(R.id.container_no_net).getVisibility() == View.VISIBLE));
        assertEquals(R.id.iv_retry, host.focused().getId());
    }
}
