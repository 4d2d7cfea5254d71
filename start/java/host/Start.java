/*
 * The start: runs the app the way a TV runs it, with Robolectric as the host (see TvHost). It starts
 * the stand-in server, lets Robolectric create the application from the manifest and launch the
 * launcher activity, then takes remote-control keys (up, down, left, right, ok, back, menu, letters
 * and digits) from the command line, then line by line from standard input when run with java. After
 * each key it prints the current activity, the focused view (id name and text) and the visible
 * texts, and writes a PNG of the window under target/.
 */
package host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mobile.videonews.li.sdk.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
        host = TvHost.start(null);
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
        Activity activity = host.current();
        if (activity == null) {
            System.out.println("activity: none (the app has finished)");
            return;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getSimpleName());
        System.out.println("focused: " + describe(host.focused()));
        System.out.println("texts: " + String.join(" | ", TvHost.texts(root)));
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
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("screen: " + file.getPath());
        } catch (Exception e) {
            System.out.println("screen: not written (" + e + ")");
        }
    }
}
