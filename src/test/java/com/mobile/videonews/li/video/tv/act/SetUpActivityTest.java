/*
 * Checks the settings screen, opened on top of the launched home screen. It covers the clarity
 * choice shown and stored for the player, the QR codes built from the config's links, and an
 * update check that first asks for storage permission. setUp starts the host and launches the app
 * before each test. tearDown stops the host and sets VideoBitManager back to 1.
 */
package com.mobile.videonews.li.video.tv.act;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mobile.videonews.li.sdk.app.BaseApplication;
import com.mobile.videonews.li.video.store.VideoBitManager;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import host.TvHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SetUpActivityTest {
    /**
     * Robolectric's application object, used here to build intents and to read colours and
     * strings.
     */
    private final Application app = BaseApplication.getInstance();
    private TvHost host;

    @Before
    public void setUp() throws Exception {
        host = TvHost.start(null);
        // The launcher opens first, so settings is opened on top of the home screen.
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
        // VideoBitManager keeps its value for the process; later tests start from the default.
        VideoBitManager.getInstance().setVideoBit(1);
    }

    @Test
    public void clarityShowsStoredChoiceAndStoresNewOneForPlayer() {
        // A stored value of 2 shows as the sd option, selected and in the select colour.
        VideoBitManager.getInstance().setVideoBit(2);
        Activity setUp = host.open(new Intent(app, SetUpActivity.class));
        assertTrue(TvHost.texts(setUp.getWindow().getDecorView()).contains("1.0.0"));
        TextView sd = setUp.findViewById(R.id.setup_sdText);
        assertTrue(sd.isSelected());
        assertEquals(app.getColor(R.color.clarity_selectColor), sd.getCurrentTextColor());
        // Three presses of left move from sd to the first option, and OK stores 0. sd then loses
        // the select colour.
        host.press("left", "left", "left", "ok");
        assertEquals(0, VideoBitManager.getInstance().getVideoBit());
        assertEquals(app.getColor(R.color.clarity_nomalColor), sd.getCurrentTextColor());
        // Content 104 has fhd, hd, sd and ld: the player takes fhd, labelled 超清.
        Activity detail = host.open(new Intent(app, DetailActivity.class).putExtra("contId", "104"));
        assertEquals("超清", ((TextView) detail.findViewById(R.id.media_progress_clarify)).getText().toString());
    }

    @Test
    public void qrCodesShowConfigLinks() throws Exception {
        // AppConfig keeps the first config it reads for the process; this test's start cached its own.
        ReflectionHelpers.setStaticField(AppConfig.class, "instance", null);
        Activity setUp = host.open(new Intent(app, SetUpActivity.class));
        // Each image is decoded back to its text. The download link is built on the local server's
        // url, and the two social links come from the config unchanged.
        assertEquals(host.server().url() + "/apk/li-video-tv.apk", decode(setUp.findViewById(R.id.setup_downloadImage)));
        assertEquals("https://weixin.example/li-video", decode(setUp.findViewById(R.id.setup_weixinImage)));
        assertEquals("https://weibo.example/li-video", decode(setUp.findViewById(R.id.setup_weiboImage)));
    }

    @Test
    public void checkAsksForStorageThenReportsCurrentVersion() {
        Activity setUp = host.open(new Intent(app, SetUpActivity.class));
        // Down reaches the check button, and OK asks for storage write permission before anything
        // else.
        host.press("down", "ok");
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, host.askedPermissions());
        // The system's dialog: BACK refuses, then OK on the button asks again and OK allows.
        host.press("back");
        assertEquals(app.getString(R.string.permission_storage_start_desc), ShadowToast.getTextOfLatestToast());
        host.press("ok", "ok");
        // Once permission is allowed, the served version equals the installed one, so the app
        // reports that it is current.
        assertEquals(app.getString(R.string.version_new), ShadowToast.getTextOfLatestToast());
    }

    private static String decode(ImageView view) throws Exception {
        // The drawable must be a BitmapDrawable. Its ARGB pixels are read row by row into an array
        // of width times height.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white for ZXing's QR reader. decode
        // throws when no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
