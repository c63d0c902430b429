/*
 * Checks startup. LoadingActivity finishes and starts MainActivity1, which shows three tabs and
 * the built-in template's title. The privacy dialog either stores the agreement or closes the app.
 * start() runs the same launch path in each test, and AppTestBase resets shared statics before
 * each one.
 */
package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.decision.ui.activity.LoadingActivity;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.utils.MMKVTool;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AppStartTest extends AppTestBase {

    private MainActivity1 start() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue(loading.isFinishing());
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
        // Built from LoadingActivity's intent, so it starts exactly as it does in the app.
        return Robolectric.buildActivity(MainActivity1.class, next).setup().get();
    }

    @Test
    public void startShowsThreeTabsAndTheBuiltInTemplate() throws Exception {
        MainActivity1 main = start();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        TextView title = main.findViewById(R.id.templete_title);
        // The title is filled after setup, so the looper is run for up to 2 s until it appears.
        assertTrue(waitFor(() -> title.getText().length() > 0, 2000));
        assertEquals("Lunch today?", title.getText().toString());
    }

    @Test
    public void privacyDialogAgreeIsStoredAndNotShownAgain() throws Exception {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_go).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MMKVTool.getBoolean(RuntimeEnvironment.getApplication(), "SHOW_NEW_GUIDE", false));

        // Clearing the recorded dialog lets the second start be judged on its own: with the flag
        // stored, no dialog appears.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyDialogDisagreeFinishesEveryActivity() {
        MainActivity1 main = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dis_agree).performClick();
        assertTrue(main.isFinishing());
        // Disagreeing leaves SHOW_NEW_GUIDE unset, so the default false comes back.
        assertFalse(MMKVTool.getBoolean(RuntimeEnvironment.getApplication(), "SHOW_NEW_GUIDE", false));
    }
}
