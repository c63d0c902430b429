/*
 * Tests the template list screen. Picking a row returns that template to the main screen's wheel
 * as an activity result, and swiping a row left uncovers its edit and delete buttons. Deletions
 * are saved under templete_list, so they hold after the screen pauses and resumes, built-in
 * templates included.
 */
package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.decision.model.json.TempleteData;
import com.example.decision.ui.activity.EditTempleteActivity;
import com.example.decision.ui.activity.LoadingActivity;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.ui.activity.TempleteListActivity;
import com.example.decision.utils.MMKVTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

public class TempleteListTest extends AppTestBase {
    /**
     * The list view of the screen under test, set by each test before titles or swipeLeft use it.
     */
    private ViewGroup rows;

    /**
     * Joins the row titles, each followed by a bar; two rows give "Tea?|Movie?|".
     */
    private String titles() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            sb.append(((TextView) rows.getChildAt(i).findViewById(R.id.title_view)).getText()).append('|');
        }
        return sb.toString();
    }

    /**
     * Sends one gesture to the list 20 pixels below the row's top: DOWN at x 300, a MOVE every 20
     * pixels, UP at x 80, all with the same event time, then waits for the row to settle.
     */
    private void swipeLeft(View row) throws Exception {
        long t = SystemClock.uptimeMillis();
        for (int x = 300; x >= 80; x -= 20) {
            int action = x == 300 ? MotionEvent.ACTION_DOWN : x == 80 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, row.getTop() + 20, 0));
        }
        idle(300);
    }

    @Test
    public void pickingAListedTemplateShowsItOnTheWheel() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        idle(400);
        main.findViewById(R.id.right_icon).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The right icon asks for a template with request code 3001; the list is built from that
        // intent, and its result is handed back through receiveResult.
        assertEquals(3001, request.requestCode);
        TempleteListActivity list = Robolectric.buildActivity(TempleteListActivity.class, request.intent).setup().get();
        rows = list.findViewById(R.id.list_view);
        assertEquals("Lunch today?|Yes or no?|", titles());

        // Clicking the second row's main view picks that template and finishes the list with a
        // result.
        rows.getChildAt(1).findViewById(R.id.main_view).performClick();
        assertTrue(list.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle(400);
        assertEquals("Yes or no?", ((TextView) main.findViewById(R.id.templete_title)).getText().toString());
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the spin takes its time
        main.findViewById(R.id.btn_go).performClick();
        TextView result = main.findViewById(R.id.result_text);
        // After 150 and again after 300 the result shows Yes and then No, so the wheel steps
        // through the template's options as the clock moves.
        idle(150);
        assertEquals("Yes", result.getText().toString());
        idle(150);
        assertEquals("No", result.getText().toString());
    }

    @Test
    public void swipingARowShowsEditAndDelete() throws Exception {
        // Two templates with ids 11 and 12, sharing the same two options, are stored before the
        // screen starts, so the list shows them.
        String item = "\"list\":[{\"id\":0,\"content\":\"Yes\",\"weight\":1},{\"id\":1,\"content\":\"No\",\"weight\":1}]}";
        MMKVTool.setString(RuntimeEnvironment.getApplication(), "templete_list",
                "{\"list\":[{\"id\":11,\"title\":\"Tea?\"," + item + ",{\"id\":12,\"title\":\"Movie?\"," + item + "]}");
        TempleteListActivity list = Robolectric.buildActivity(TempleteListActivity.class).setup().get();
        rows = list.findViewById(R.id.list_view);
        assertEquals("Tea?|Movie?|", titles());

        View row = rows.getChildAt(1);
        View delete = row.findViewById(R.id.btn_delete_contain);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false while the delete button is hidden behind the row;
        // after the swipe it must be fully visible, its shown width equal to its own.
        assertFalse(delete.getGlobalVisibleRect(shown));
        swipeLeft(row);
        assertTrue(delete.getGlobalVisibleRect(shown));
        assertEquals(delete.getWidth(), shown.width());
        delete.performClick();
        idle(100);
        assertEquals("Tea?|", titles());
        String stored = MMKVTool.getString(list, "templete_list", "");
        assertTrue(stored.contains("Tea?"));
        assertFalse(stored.contains("Movie?"));

        row = rows.getChildAt(0);
        swipeLeft(row);
        row.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditTempleteActivity.class.getName(), edit.getComponent().getClassName());
        // Edit starts the editor with the template's id as the long extra data1 and the template
        // itself as the serializable data2.
        assertEquals(11L, edit.getLongExtra("data1", 0));
        assertEquals("Tea?", ((TempleteData) edit.getSerializableExtra("data2")).getTitle());
    }

    @Test
    public void deletingABuiltInTemplateKeepsItDeleted() throws Exception {
        ActivityController<TempleteListActivity> controller = Robolectric.buildActivity(TempleteListActivity.class).setup();
        rows = controller.get().findViewById(R.id.list_view);
        View row = rows.getChildAt(1);
        swipeLeft(row);
        row.findViewById(R.id.btn_delete_contain).performClick();
        idle(100);
        // Pausing and resuming reloads the list, so the built-in second template staying gone
        // shows that the deletion was stored.
        controller.pause().resume();
        idle(100);
        assertEquals("Lunch today?|", titles());
    }
}
