/*
 * Exercises the legacy MainActivity and the newer MainActivity1 as Robolectric activities. Each
 * bottom button must move the ViewPager2 to its page and leave only its own button activated. The
 * finger-pick and download controls must work from the legacy screen's pages, and a new intent
 * carrying the boolean extra "data1" must replace the pages on both screens.
 */
package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.example.decision.ui.activity.MainActivity;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.ui.fragment.ClassifyFragment;
import com.example.decision.ui.fragment.MainFragment;
import com.example.decision.ui.fragment.MineFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

public class MainActivityTest extends AppTestBase {

    @Test
    public void buttonsSwitchPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(MainFragment.class, main.getFragments().get(0).getClass());
        assertEquals(ClassifyFragment.class, main.getFragments().get(1).getClass());
        assertEquals(MineFragment.class, main.getFragments().get(2).getClass());
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        TextView[] buttons = {main.findViewById(R.id.btn_home01), main.findViewById(R.id.btn_classfy01), main.findViewById(R.id.btn_mess01)};
        // The first button must turn activated on its own before any click, within the limit of
        // 1000 passed to waitFor.
        assertTrue(waitFor(buttons[0]::isActivated, 1000));
        // Pages are visited in the order 1, 2, 0, so every button is clicked once and the last
        // step jumps from the far page back to the first; each step checks that exactly one
        // button, the clicked one, is activated.
        for (int page : new int[]{1, 2, 0}) {
            buttons[page].performClick();
            idle(100);
            assertEquals(page, pager.getCurrentItem());
            assertTrue(main.getFragments().get(page).isResumed());
            for (int i = 0; i < 3; i++) assertEquals(i == page, buttons[i].isActivated());
        }
    }

    @Test
    public void fingerPageAndDownloadRunUnderTheLegacyScreen() throws Exception {
        // Every MediaPlayer source reports a duration of 300 and no preparation delay, so any
        // sound the screens play can complete under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(400);
        main.findViewById(R.id.btn_classfy01).performClick();
        idle(100);
        View draw = main.findViewById(R.id.draw_view);
        ViewGroup circles = main.findViewById(R.id.container_view);
        draw.dispatchTouchEvent(FingerPickerTest.touch(MotionEvent.ACTION_DOWN, 0, 50, 60));
        draw.dispatchTouchEvent(FingerPickerTest.touch(MotionEvent.ACTION_MOVE, 0, 50, 60));
        // The second finger's event puts pointer index 1 into the action with 1 << 8, the pointer
        // index shift, and lists both pointers; the two downs must leave two circles in the
        // container.
        draw.dispatchTouchEvent(FingerPickerTest.touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 0, 50, 60, 1, 180, 300));
        draw.dispatchTouchEvent(FingerPickerTest.touch(MotionEvent.ACTION_MOVE, 0, 50, 60, 1, 180, 300));
        assertEquals(2, circles.getChildCount());
        main.findViewById(R.id.btn_start).performClick();
        // Three seconds of main-looper time let the pick run to its end before a highlighted
        // circle is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(FingerPickerTest.highlighted(circles) >= 0);

        main.findViewById(R.id.btn_home01).performClick();
        idle(100);
        main.findViewById(R.id.btn_down_load).performClick();
        idle(100);
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewIntentWithTheRebuildFlagRebuildsThePages() {
        ActivityController<MainActivity> legacy = Robolectric.buildActivity(MainActivity.class).setup();
        Object first = legacy.get().getFragments().get(0);
        // newIntent delivers the extra to the running activity; a different first fragment
        // afterwards shows the pages were rebuilt rather than kept.
        legacy.newIntent(new Intent().putExtra("data1", true));
        assertNotSame(first, legacy.get().getFragments().get(0));

        ActivityController<MainActivity1> home = Robolectric.buildActivity(MainActivity1.class).setup();
        ViewPager2 pager = home.get().findViewById(R.id.view_pager);
        Object adapter = pager.getAdapter();
        home.newIntent(new Intent().putExtra("data1", true));
        assertNotSame(adapter, pager.getAdapter());
    }
}
