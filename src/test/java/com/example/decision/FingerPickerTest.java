/*
 * Drives the finger picker with synthetic multi-touch events. It checks that each finger gets a
 * circle under it, that start steps a highlight through the circles and stops on one, and how
 * quick stop and sound change that. touch() builds the events, highlighted() reads which circle
 * shows its rotating image, and run() samples that every 120 ms of looper time to count steps. A
 * MediaPlayer create listener records every player, so playing() can tell which sounds started.
 */
package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.decision.ui.activity.MainActivity1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class FingerPickerTest extends AppTestBase {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** A touch event; each finger is given as id, x, y. */
    static MotionEvent touch(int action, int... fingers) {
        // There are three ints per finger, so n is the pointer count, and pointer index i gets id
        // fingers[3i].
        int n = fingers.length / 3;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = fingers[3 * i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = fingers[3 * i + 1];
            coords[i].y = fingers[3 * i + 2];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The remaining arguments set no buttons or meta
        // keys, precision 1, and 0 for device, edge flags, source and flags.
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void assertCentre(View circle, int x, int y) {
        // The centre of the circle's layout box must land on the finger's point.
        assertEquals(x, circle.getLeft() + circle.getWidth() / 2);
        assertEquals(y, circle.getTop() + circle.getHeight() / 2);
    }

    /** The one circle showing the rotating image instead of its ripple. */
    static int highlighted(ViewGroup circles) {
        int found = -1;
        for (int i = 0; i < circles.getChildCount(); i++) {
            View circle = circles.getChildAt(i);
            boolean on = circle.findViewById(R.id.rotating_image).getVisibility() == View.VISIBLE;
            // The two images swap: the rotating image is visible exactly when the ripple is gone.
            assertEquals(on, circle.findViewById(R.id.rippleImageView).getVisibility() == View.GONE);
            if (on) {
                // A second lit circle fails here, so at most one can be lit.
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }

    /** Presses start and counts the highlight's steps, 120 ms apart, until it stops. */
    private int run(MainActivity1 main, ViewGroup circles) {
        main.findViewById(R.id.btn_start).performClick();
        int steps = 1;
        int last = highlighted(circles);
        // 40 samples of 120 ms cover 4.8 s of looper time. steps starts at 1 for the first circle
        // lit, and each change of index adds one.
        for (int t = 0; t < 40; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
            int now = highlighted(circles);
            if (now != last) steps++;
            last = now;
        }
        // The highlight must end on a circle, not on -1.
        assertTrue(last >= 0);
        return steps;
    }

    private boolean playing(int raw) {
        // Sounds are matched by their resource Uri and must be in the STARTED state.
        DataSource sound = DataSource.toDataSource("android.resource://com.example.decision/" + raw);
        for (ShadowMediaPlayer player : players) {
            if (sound.equals(player.getDataSource()) && player.getState() == ShadowMediaPlayer.State.STARTED) return true;
        }
        return false;
    }

    @Test
    public void eachFingerGetsACircleAndStartPicksOne() throws Exception {
        for (int raw : new int[]{R.raw.touch_pop, R.raw.wheel_complete}) {
            // Registers each raw sound with a 60 s duration and no preparation delay, so the
            // shadow player can prepare and start it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.example.decision/" + raw),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // Every player created from this point on is recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        idle(400);
        // The picker views are looked up only after btn_classfy01 is clicked and the looper has
        // run.
        main.findViewById(R.id.btn_classfy01).performClick();
        idle(100);
        View draw = main.findViewById(R.id.draw_view);
        ViewGroup circles = main.findViewById(R.id.container_view);
        // Keeps the second finger 10 px inside the bottom-right corner of the drawing area.
        int right = draw.getWidth() - 10;
        int bottom = draw.getHeight() - 10;

        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 50, 60));
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 50, 60));
        // 1 << 8 puts pointer index 1 in the action's index bits, marking the second finger as the
        // one that went down.
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 0, 50, 60, 1, right, bottom));
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 2 << 8, 0, 50, 60, 1, right, bottom, 2, 180, 300));
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 70, 90, 1, right, bottom, 2, 180, 300));
        idle(50);
        assertEquals(3, circles.getChildCount());
        // Circle 0 follows finger 0 from (50, 60) to (70, 90), and no circle is lit before start.
        assertCentre(circles.getChildAt(0), 70, 90);
        assertCentre(circles.getChildAt(1), right, bottom);
        assertCentre(circles.getChildAt(2), 180, 300);
        assertEquals(-1, highlighted(circles));

        // Quick stop and sound are on by default: 2 rounds plus up to one more, with sounds.
        int steps = run(main, circles);
        assertTrue("steps " + steps, steps >= 6 && steps < 9);
        assertTrue(playing(R.raw.touch_pop) && playing(R.raw.wheel_complete));

        main.getApp_config().setQuick_stop(false);
        main.getApp_config().setSound(false);
        players.clear();
        steps = run(main, circles);
        // With both off, 18 steps is 6 rounds of three circles, with up to two further steps
        // allowed.
        assertTrue("steps " + steps, steps >= 18 && steps < 21);
        // With sound off, no player is created at all.
        assertTrue(players.isEmpty());

        // Lifting pointer index 1 removes one circle and leaves the other two.
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << 8, 0, 70, 90, 1, right, bottom, 2, 180, 300));
        assertEquals(2, circles.getChildCount());
        main.findViewById(R.id.btn_clean).performClick();
        assertEquals(0, circles.getChildCount());
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 70, 90));
        // After clean, a move from a finger that is still down brings its circle back, and the
        // final up clears it.
        assertEquals(1, circles.getChildCount());
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0, 70, 90));
        assertEquals(0, circles.getChildCount());
    }
}
