package com.example.decision;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Server;

/**
 * Shared set-up: Robolectric keeps library statics between tests, so x.app() is pointed at this
 * test's Application and the activity stack is emptied; the server stand-in runs once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public abstract class AppTestBase {
    protected static HttpServer server;

    @Before
    public void resetStatics() throws Exception {
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        AppManager.getAppManager().finishAllActivity();
        if (server == null) {
            server = Server.start(0, Paths.get("stubs/server/data.json"));
        }
        System.setProperty("decision.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Runs the main looper, with its clock, until the condition holds or the time is up. */
    protected static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The text of the latest toast: CommonUtils.showToast shows it in CustomToast's own view. */
    protected static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_view)).getText().toString();
    }

    protected static void idle(long millis) throws InterruptedException {
        waitFor(() -> false, millis);
    }
}
