/*
 * The host's part of running the app under Robolectric, as a TV runs it: a stand-in server on
 * 127.0.0.1 that the app's settings point at, windows out of touch mode, remote keys delivered
 * through the window's input stages, activities the app starts created and finished ones destroyed.
 * Used by the start (host.Start) and by the tests; it holds no app logic.
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mobile.li.mobilelog.MobileLog;
import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.videonews.li.sdk.app.BaseApplication;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.app.LiVideoApplication;
import com.mobile.videonews.li.video.net.http.api.ApiPaths;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

public class TvHost {

    private final ApiServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> others = new ArrayDeque<>();
    private ShadowActivity.PermissionsRequest answered;

    private TvHost(ApiServer server) {
        this.server = server;
    }

    /**
     * Starts the stand-in server with the given data file (null: stubs/server/data.json) and points
     * the created application at it.
     */
    public static TvHost start(File data) throws IOException {
        TvHost host = new TvHost(ApiServer.start(0, data));
        LiVideoApplication app = (LiVideoApplication) BaseApplication.getInstance();
        // The same server choice the launcher activity makes, so the entry it selects is known.
        app.updateServerType();
        ApiPaths.HOST_LIST[SharedPrefsHelper.getInstance().getInt("CURRENT_SERVER", 0)] = host.server.url();
        LogConfig.serverUrl = host.server.url();
        // A TV has no touch screen, so its windows are never in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        return host;
    }

    public ApiServer server() {
        return server;
    }

    /**
     * Opens the launcher activity, as the TV's launcher does.
     */
    public Activity launch() {
        BaseApplication app = BaseApplication.getInstance();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity open(Intent intent) {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // What the screen asks while it starts is answered once its window is shown and focused,
        // as on a device.
        server.hold();
        try {
            final ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controller.windowFocusChanged(true);
            // Robolectric's Activity.getCurrentFocus() reports only what it is told: tell it each
            // focus change, as a device reports the focused view.
            View root = controller.get().getWindow().getDecorView();
            root.getViewTreeObserver().addOnGlobalFocusChangeListener(
                    (oldFocus, newFocus) -> shadowOf(controller.get()).setCurrentFocus(newFocus));
            shadowOf(controller.get()).setCurrentFocus(root.findFocus());
            stack.push(controller);
        } finally {
            server.release();
        }
        settle();
        return current();
    }

    /**
     * The activity on top, or null once the app has finished every activity.
     */
    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public View focused() {
        return stack.isEmpty() ? null : window().findFocus();
    }

    /**
     * The window keys go to: the dialog shown last while it shows, else the top activity's.
     */
    public View window() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return current().getWindow().getDecorView();
    }

    /**
     * The next intent the app started that names no activity of its own (e.g. the system
     * installer's), which the host does not open; null if none.
     */
    public Intent nextOtherIntent() {
        return others.poll();
    }

    /**
     * The permissions the top activity asked for that the system's dialog has not answered yet,
     * or null.
     */
    public String[] askedPermissions() {
        ShadowActivity.PermissionsRequest request = stack.isEmpty() ? null : shadowOf(current()).getLastRequestedPermission();
        return request == null || request == answered ? null : request.requestedPermissions;
    }

    /**
     * Answers the system's permission dialog as the system does: allowing grants the permissions
     * to the app; either answer reaches the activity with the request code it asked with.
     */
    private void answerPermissions(boolean allow) {
        answered = shadowOf(current()).getLastRequestedPermission();
        if (allow) {
            shadowOf(BaseApplication.getInstance()).grantPermissions(answered.requestedPermissions);
        }
        int[] results = new int[answered.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        current().onRequestPermissionsResult(answered.requestCode, answered.requestedPermissions, results);
    }

    /**
     * Presses each key (up, down, left, right, ok, back, menu, a letter or a digit) as a remote
     * does, letting the app settle after each. While the system's permission dialog shows, OK
     * allows, BACK refuses and other keys go to the dialog, not the app.
     */
    public void press(String... names) {
        for (String name : names) {
            int code = keyCode(name);
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                throw new IllegalArgumentException("Unknown key: " + name);
            }
            if (stack.isEmpty()) {
                return;
            }
            if (askedPermissions() != null) {
                if (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_BACK) {
                    answerPermissions(code == KeyEvent.KEYCODE_DPAD_CENTER);
                    settle();
                }
                continue;
            }
            View root = window();
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            settle();
        }
    }

    static int keyCode(String name) {
        switch (name.toLowerCase()) {
            case "up": return KeyEvent.KEYCODE_DPAD_UP;
            case "down": return KeyEvent.KEYCODE_DPAD_DOWN;
            case "left": return KeyEvent.KEYCODE_DPAD_LEFT;
            case "right": return KeyEvent.KEYCODE_DPAD_RIGHT;
            case "ok": return KeyEvent.KEYCODE_DPAD_CENTER;
            case "back": return KeyEvent.KEYCODE_BACK;
            case "menu": return KeyEvent.KEYCODE_MENU;
            default:
                return name.length() == 1 ? KeyEvent.keyCodeFromString("KEYCODE_" + name.toUpperCase())
                        : KeyEvent.KEYCODE_UNKNOWN;
        }
    }

    /**
     * Lets the app's clock run about two seconds while its posted work and network answers
     * arrive; starts the activities the app asked for and destroys the ones it finished.
     */
    public void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = false;
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume().windowFocusChanged(true);
                }
                changed = true;
            }
            // A dialog that shows takes the window focus, as on a device.
            if (!stack.isEmpty() && !window().hasWindowFocus()) {
                ((ShadowViewRootImpl) Shadow.extract(window().getViewRootImpl())).callWindowFocusChanged(true);
                changed = true;
            }
            Intent next = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // The system's permission dialog, which the host plays (see press).
            } else if (next != null && next.getComponent() != null) {
                open(next);
                changed = true;
            } else if (next != null) {
                others.add(next);
            }
            if (changed) {
                i = 0;
            }
        }
    }

    /**
     * Settles until cond holds, for what waits on the network or the app's threads (a cold JVM's
     * first answers can take a few seconds); returns whether it holds.
     */
    public boolean settleUntil(BooleanSupplier cond) {
        for (int i = 0; i < 15 && !cond.getAsBoolean(); i++) {
            settle();
        }
        return cond.getAsBoolean();
    }

    /**
     * The texts of the shown views under view, in layout order.
     */
    public static Set<String> texts(View view) {
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, Set<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    public void stop() {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        // The app's process ends here: its log library stops its upload timer.
        MobileLog.stop();
        server.stop();
    }
}
