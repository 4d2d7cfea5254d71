/*
 * Runs the update flow against served data whose versionCode is raised to 2. The tests cover the
 * offer at start and its no-remind choice, download and install, cancelling, and a finished or
 * damaged file. setUp grants storage permission before launching, so the update check goes
 * straight to its dialog. The first test stops and restarts the host on an edited copy of the data
 * to check a second start. The helpers search ShadowDialog's list, which keeps every dialog shown,
 * including dismissed ones.
 */
package com.mobile.videonews.li.video.tv.act.presenter;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.app.BaseApplication;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.net.http.protocol.common.ConfigInfo;
import com.mobile.videonews.li.video.store.ProtocolCache;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.SetUpActivity;
import com.mobile.videonews.li.video.tv.widget.DownloadDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.TvHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server offers versionCode 2; the installed app is 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class UpdateTest {
    private final Application app = BaseApplication.getInstance();
    /**
     * Kept so a test can edit the served data and restart the host on it.
     */
    private File data;
    private TvHost host;

    @Before
    public void setUp() throws Exception {
        data = File.createTempFile("data", ".json");
        data.deleteOnExit();
        String json = new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8);
        // The replace needs this exact text. If the spacing differs, nothing changes and the
        // server keeps offering version 1.
        Files.write(data.toPath(), json.replace("{\"versionCode\": \"1\"", "{\"versionCode\": \"2\"").getBytes(StandardCharsets.UTF_8));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = TvHost.start(data);
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void startCheckOffersNewVersionUntilNoRemind() throws Exception {
        assertEquals(app.getString(R.string.title_download_find), title(showing()));
        // Left then OK presses the no-remind button. The offered version 2 is stored under
        // VERSION_IGNORE.
        host.press("left", "ok");
        assertEquals(null, showing());
        assertEquals("2", SharedPrefsHelper.getInstance().getString("VERSION_IGNORE", ""));
        // The next start stays silent but stores the server's new config; the settings check
        // still offers it.
        host.stop();
        String json = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
        // The second start serves a changed weibo link. Even though no dialog shows, the new
        // config still reaches the cache.
        Files.write(data.toPath(), json.replace("weibo.example/li-video", "weibo.example/li-news").getBytes(StandardCharsets.UTF_8));
        host = TvHost.start(data);
        host.launch();
        assertEquals(null, showing());
        assertEquals("https://weibo.example/li-news", ((ConfigInfo) ProtocolCache.loadLogProtocol("CONFIG_INFO", ConfigInfo.class)).getOfficialWeiboUrl());
        checkInSettings();
        assertEquals(app.getString(R.string.title_download_find), title(showing()));
    }

    @Test
    public void updateNowDownloadsAndInstalls() {
        host.press("right", "ok");
        ProgressBar bar = downloadDialog().findViewById(R.id.dialog_bar);
        assertEquals(100, bar.getProgress());
        assertEquals(app.getString(R.string.title_download_done), title(showing()));
        host.press("right", "ok");
        // The install intent is meant for the system installer, so the host queues it instead of
        // opening it. The apk it points to is 65536 bytes long.
        Intent install = host.nextOtherIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(65536, new File(install.getData().getPath()).length());
    }

    @Test
    public void cancelStopsDownloadWithoutInstallPrompt() {
        host.press("right");
        // hold keeps the server from answering until release, so the download is still running
        // when the second OK cancels it.
        host.server().hold();
        host.press("ok", "ok");
        host.server().release();
        // settleUntil waits at most its fifteen settles for any dialog to show. The assertion then
        // checks that none did.
        host.settleUntil(() -> showing() != null);
        assertEquals(null, showing());
    }

    @Test
    public void finishedFileIsOfferedStraightAndDamagedOneFetchedAgain() throws Exception {
        // Downloads the file, then leaves the done dialog with left and OK, which also stores
        // version 2 as ignored.
        host.press("right", "ok", "left", "ok");
        assertEquals("2", SharedPrefsHelper.getInstance().getString("VERSION_IGNORE", ""));
        int shown = ShadowDialog.getShownDialogs().size();
        checkInSettings();
        assertEquals(app.getString(R.string.title_download_done), title(showing()));
        // The settings check adds exactly one dialog, the done dialog, because the finished file
        // is found and no new download starts.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        host.press("left", "ok");
        // Takes the first file in the apk folder and truncates it to 1000 bytes. OK on install
        // then shows the damaged-file toast and offers the download again.
        File apk = new File(app.getExternalFilesDir(null), "apk").listFiles()[0];
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(1000);
        }
        host.press("ok");
        assertEquals("文件损坏", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.title_download_find), title(showing()));
        host.press("right", "ok");
        assertEquals(app.getString(R.string.title_download_done), title(showing()));
        // Downloading again writes the full 65536 bytes back into the same file.
        assertEquals(65536, apk.length());
    }

    private void checkInSettings() {
        // Settings opens on top of the current screen, and its check button is one down from where
        // focus starts.
        host.open(new Intent(app, SetUpActivity.class));
        host.press("down", "ok");
    }

    private static Dialog showing() {
        // Dismissed dialogs stay in ShadowDialog's list, so isShowing picks the first one still on
        // screen. Returns null if none is.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private static Dialog downloadDialog() {
        // Finds the DownloadDialog even after it has closed, because the list keeps every dialog
        // that was shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DownloadDialog) {
                return dialog;
            }
        }
        return null;
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString();
    }
}
