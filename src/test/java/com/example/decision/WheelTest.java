package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.decision.ui.activity.LoadingActivity;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.utils.MMKVTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WheelTest extends AppTestBase {
    private static final String[] LUNCH = {"Rice", "Noodle", "Pizza", "Salad", "Burger", "Soup"};
    private final List<DataSource> sounds = new ArrayList<>();
    private MainActivity1 main;
    private View wheel;

    private void start(String key, String value) {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so a spin takes its time
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        if (key != null) MMKVTool.setString(RuntimeEnvironment.getApplication(), key, value);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        main = Robolectric.buildActivity(MainActivity1.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        advance(400);
        wheel = main.findViewById(R.id.wheel_view);
    }

    // small steps: a step runs only what is due by its end
    private static void advance(long millis) {
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private String shown() {
        return ((TextView) main.findViewById(R.id.result_text)).getText().toString();
    }

    private void tapCentre() {
        int c = wheel.getWidth() / 2;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c, c, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c, c, 0));
    }

    private Bitmap drawn() {
        Bitmap bitmap = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
        wheel.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** colors02 index of the colour at that angle (clockwise from 3 o'clock), 0.9 radius out. */
    private int sectorAt(double degrees) {
        double r = wheel.getWidth() / 2.0;
        // just left of the pointer: a result right on a border is the earlier sector
        int x = degrees == -90 ? (int) r - 2 : (int) (r + 0.9 * r * Math.cos(Math.toRadians(degrees)));
        int pixel = drawn().getPixel(x, (int) (r + 0.9 * r * Math.sin(Math.toRadians(degrees))));
        int[] colors = main.getResources().getIntArray(R.array.colors02);
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == pixel) return i;
        }
        return -1;
    }

    /** White (label) pixels further out than that share of the radius. */
    private int labelPixelsBeyond(double share) {
        Bitmap bitmap = drawn();
        double r = bitmap.getWidth() / 2.0;
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                double d = Math.hypot(x + 0.5 - r, y + 0.5 - r) / r;
                if (d > share && d < 1 && Color.luminance(bitmap.getPixel(x, y)) > 0.9) count++;
            }
        }
        return count;
    }

    @Test
    public void spinCyclesTheItemsThenShowsTheOneUnderThePointer() {
        start(null, null);
        assertEquals("Lunch today?", ((TextView) main.findViewById(R.id.templete_title)).getText().toString());
        assertEquals(0, sectorAt(-60));
        tapCentre();
        for (int tick = 0; tick < 19; tick++) {
            advance(150);
            assertEquals(LUNCH[tick % 6], shown());
        }
        advance(300);
        String end = shown();
        assertEquals(LUNCH[sectorAt(-90)], end);
        advance(600);
        assertEquals(end, shown());
        String raw = "android.resource://com.example.decision/";
        assertTrue(sounds.contains(DataSource.toDataSource(raw + R.raw.wheel_tick)));
        assertTrue(sounds.contains(DataSource.toDataSource(raw + R.raw.wheel_complete)));
    }

    @Test
    public void withoutQuickStopASpinLastsSevenSecondsAndButtonsSpinAndReset() {
        start("app_config", "{\"sound\":false,\"quick_stop\":false}");
        tapCentre();
        advance(6800);
        String before = shown();
        advance(150);
        assertNotEquals(before, shown());
        advance(300);
        String end = shown();
        advance(600);
        assertEquals(end, shown());

        main.findViewById(R.id.btn_go).performClick();
        Bitmap still = drawn();
        advance(150);
        assertEquals("Rice", shown());
        advance(150);
        assertEquals("Noodle", shown());
        assertTrue(!still.sameAs(drawn()));
        advance(7000);
        end = shown();
        assertEquals(LUNCH[sectorAt(-90)], end);
        advance(600);
        assertEquals(end, shown());
        main.findViewById(R.id.btn_reset).performClick();
        advance(600);
        assertEquals("？？？", shown());
        assertTrue(sounds.isEmpty());
    }

    @Test
    public void sectorsFollowTheWeightsAndAProbability100ItemAlwaysWins() {
        start("templete_list", "{\"list\":[{\"id\":5,\"title\":\"Who?\",\"list\":[{\"id\":0,\"content\":\"A\",\"weight\":1},"
                + "{\"id\":1,\"content\":\"B\",\"weight\":2,\"probability\":\"100\"},{\"id\":2,\"content\":\"C\",\"weight\":1}]}]}");
        double[] angles = {-80, -10, 10, 170, 190, 260};
        for (int i = 0; i < angles.length; i++) {
            assertEquals(i / 2, sectorAt(angles[i]));
        }
        // one-letter labels sit by the hub, as the first letter of longer ones does
        assertTrue(labelPixelsBeyond(0.2) > 0);
        assertEquals(0, labelPixelsBeyond(0.5));
        for (int spin = 0; spin < 3; spin++) {
            tapCentre();
            advance(3300);
            assertEquals("B", shown());
            assertEquals(1, sectorAt(-90));
        }
    }

    @Test
    public void goDuringASpinKeepsOneSpinAndTheTickAndEachPlayerIsReleased() {
        List<ShadowMediaPlayer> players = new ArrayList<>(); // in step with sounds
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        start(null, null);
        View go = main.findViewById(R.id.btn_go);
        go.performClick();
        advance(1000);
        players.forEach(p -> p.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)); // as a device
        go.performClick();
        assertEquals(State.STARTED, players.get(players.size() - 1).getState());
        advance(5000);
        DataSource complete = DataSource.toDataSource("android.resource://com.example.decision/" + R.raw.wheel_complete);
        assertEquals(1, sounds.stream().filter(complete::equals).count());
        go.performClick();
        advance(5000);
        for (int i = 0; i < players.size() - 1; i++) {
            assertEquals(State.END, players.get(i).getState());
        }
        assertEquals(complete, sounds.get(sounds.size() - 1));
    }
}
