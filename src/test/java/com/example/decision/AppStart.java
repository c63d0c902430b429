/*
 * Runs the app's real startup against a local HTTP server on a 360x720 dp screen, then dumps what
 * the main screen shows. The server serves stubs/server/data.json on a free port, and its URL is
 * published as a system property before any activity starts. LoadingActivity's next intent is used
 * to build MainActivity1, and the main looper is run for about a second. The decor view is then
 * rendered to a PNG and walked for visible text, including any dialog on top.
 */
package com.example.decision;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.decision.ui.activity.LoadingActivity;
import com.example.decision.ui.activity.MainActivity1;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.Server;

/**
 * The host's part of a start (not a test; run it with -Dtest=AppStart): the server stand-in runs,
 * LoadingActivity is launched and opens MainActivity1, whose screen is written to
 * target/main-screen.png and whose visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; the actual port is read back on the next line.
        HttpServer server = Server.start(0, Paths.get("stubs/server/data.json"));
        System.setProperty("decision.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            // The intent LoadingActivity fired is reused, so MainActivity1 receives its extras.
            Intent next = shadowOf(loading).getNextStartedActivity();
            System.out.println("LoadingActivity finished: " + loading.isFinishing() + ", opened " + next.getComponent().getShortClassName());
            MainActivity1 main = Robolectric.buildActivity(MainActivity1.class, next).setup().get();
            // Each round waits 100 ms of real time for background threads, then advances the
            // paused main looper by 100 ms to run what they posted and any delayed tasks.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View decor = main.getWindow().getDecorView();
            // Native graphics mode draws real pixels, so the bitmap holds the rendered screen at
            // the decor's laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/main-screen.png. Texts shown:");
            printTexts(decor);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog on top:");
                printTexts(dialog.getWindow().getDecorView());
            }
        } finally {
            // Stops the server even when a step above throws, which frees the port.
            server.stop(0);
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        // Any TextView subclass counts, such as buttons and edit fields; empty texts are not
        // printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
