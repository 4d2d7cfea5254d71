/*
 * The start: runs the app the way a TV runs it, with Robolectric as the host (see TvHost). It starts
 * the stand-in server, lets Robolectric create the application from the manifest and launch the
 * launcher activity, then takes remote-control keys (up, down, left, right, ok, back, menu, letters
 * and digits) from the command line, then line by line from standard input when run with java. After
 * each key it prints the intents started for other apps, the current activity, the focused view (id
 * name and text), the visible texts, a new toast, a showing dialog's texts and the permissions the
 * system's dialog asks for (the next key answers: ok allows, back refuses), and writes a PNG of the
 * screen under target/. -Ddata=<file> gives the stand-in server another data file.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.mobile.videonews.li.sdk.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private TvHost host;
    private int shot;
    private Toast toast;

    /**
     * java ... host.Start [keys...]: the keys given, then one key per line from standard input.
     */
    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, so it is told through properties.
        System.setProperty("keys", String.join(",", args));
        System.setProperty("start.stdin", "true");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("Application started: " + BaseApplication.getInstance().getClass().getName());
        String data = System.getProperty("data");
        host = TvHost.start(data == null ? null : new File(data));
        System.out.println("Stand-in server: " + host.server().url());
        host.launch();
        report("start");

        for (String key : System.getProperty("keys", "").trim().split("[,\\s]+")) {
            press(key);
        }
        if (Boolean.getBoolean("start.stdin")) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while (host.current() != null && (line = in.readLine()) != null) {
                press(line.trim());
            }
        }
        host.stop();
    }

    private void press(String key) {
        if (key.isEmpty()) {
            return;
        }
        try {
            host.press(key);
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
            return;
        }
        report(key);
    }

    private void report(String key) {
        System.out.println("== key: " + key);
        for (Intent other; (other = host.nextOtherIntent()) != null; ) {
            System.out.println("intent for another app: action " + other.getAction() + ", data "
                    + other.getData() + ", type " + other.getType());
        }
        Activity activity = host.current();
        if (activity == null) {
            System.out.println("activity: none (the app has finished)");
            return;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getSimpleName());
        System.out.println("focused: " + describe(host.focused()));
        System.out.println("texts: " + String.join(" | ", TvHost.texts(root)));
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (host.window() != root) {
            System.out.println("dialog: " + String.join(" | ", TvHost.texts(host.window())));
        }
        if (host.askedPermissions() != null) {
            System.out.println("permission dialog asks: " + String.join(", ", host.askedPermissions())
                    + " (ok allows, back refuses)");
        }
        writePng(root);
    }

    private static String describe(View view) {
        if (view == null) {
            return "none";
        }
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = name + "#" + view.getId();
            }
        }
        Set<String> texts = TvHost.texts(view);
        return texts.isEmpty() ? name : name + " \"" + String.join(" ", texts) + "\"";
    }

    private void writePng(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        File file = new File("target", "start-" + (shot++) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            // A dialog shows centred over the screen.
            View dialog = host.window();
            if (dialog != root) {
                canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
                dialog.draw(canvas);
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("screen: " + file.getPath());
        } catch (Exception e) {
            System.out.println("screen: not written (" + e + ")");
        }
    }
}
