package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.decision.adapter.HomeListAdapter;
import com.example.decision.model.BaseDataItem;
import com.example.decision.view.CircleTimeView;
import com.example.decision.view.CustomRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Views that no screen places today: the countdown ring and the list's scroll to a row. */
public class ViewsTest extends AppTestBase {

    @Test
    public void aPausedCountdownResumesWithTheSecondsItHad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleTimeView ring = new CircleTimeView(activity);
        List<Integer> events = new ArrayList<>();
        ring.setCallback((event, objs) -> events.add(event));
        ring.startCountDown(3, 7);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            ring.onPause();
            ring.onResume(7);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(110), events);
    }

    @Test
    public void aGridListScrollsToTheAskedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomRecyclerView list = new CustomRecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.setContentView(list);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < 60; i++) rows.add(new BaseDataItem(i, 200));
        list.setAdapter(new HomeListAdapter(activity, rows, list));
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPositionWithOffset(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.findViewHolderForAdapterPosition(50));
    }
}
