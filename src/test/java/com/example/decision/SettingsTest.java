/*
 * Tests the settings screen reached from the main screen. Its rows must open the VIP, language,
 * feedback and web pages and a share chooser, and its four switches must flip, be saved as JSON
 * under app_config, and be read back by the main screen when it resumes. The shared main
 * controller lets the second test resume the same screen that opened settings.
 */
package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.decision.adapter.HomeListAdapter;
import com.example.decision.model.BaseDataItem;
import com.example.decision.model.json.AppConfigData;
import com.example.decision.model.json.RandomData;
import com.example.decision.ui.activity.FeedBackActivity;
import com.example.decision.ui.activity.LanguageActivity;
import com.example.decision.ui.activity.LoadingActivity;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.ui.activity.SettingActivity;
import com.example.decision.ui.activity.VipActivity;
import com.example.decision.ui.fragment.ClassifyFragment;
import com.example.decision.ui.fragment.MainFragment1;
import com.example.decision.ui.fragment.MineFragment1;
import com.example.decision.utils.MMKVTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class SettingsTest extends AppTestBase {

    /**
     * Set by openSettings and used again after Settings closes to resume the same main screen.
     */
    private ActivityController<MainActivity1> main;

    /** Starts the app and opens Settings from each tab's gear icon, the random-number tab last. */
    private SettingActivity openSettings() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        main = Robolectric.buildActivity(MainActivity1.class, shadowOf(loading).getNextStartedActivity()).setup();
        int[] tabs = {R.id.btn_home01, R.id.btn_classfy01, R.id.btn_mess01};
        Class<?>[] fragments = {MainFragment1.class, ClassifyFragment.class, MineFragment1.class};
        Intent next = null;
        // Each tab is selected, the main looper idled so its fragment is in place, and that
        // fragment's gear clicked; only the last intent, from the random-number tab, is kept to
        // build Settings.
        for (int i = 0; i < 3; i++) {
            main.get().findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            main.get().getFragment(fragments[i]).getView().findViewById(R.id.lef_contain).performClick();
            next = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        }
        // Pausing main here lets the second test resume it on return, as leaving for Settings
        // would.
        main.pause();
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    private String started(SettingActivity s, int row) {
        s.findViewById(row).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        // Explicit intents give their class name and others their action and data joined by a
        // space, so both kinds compare as one string.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData();
    }

    @Test
    public void rowsOpenTheirScreensAndPages() {
        SettingActivity s = openSettings();
        assertEquals("English", ((TextView) s.findViewById(R.id.lang_content_view)).getText().toString());
        assertEquals(VipActivity.class.getName(), started(s, R.id.vip_container));
        assertEquals(LanguageActivity.class.getName(), started(s, R.id.lang_container));
        assertEquals(FeedBackActivity.class.getName(), started(s, R.id.container11));
        assertEquals(Intent.ACTION_VIEW + " https://legal.example/android/service_agreement.html", started(s, R.id.container02));
        assertEquals(Intent.ACTION_VIEW + " https://legal.example/android/privacy_policy.html", started(s, R.id.container03));
        s.findViewById(R.id.container09).performClick();
        // The share row starts a chooser, and the text sits in the intent wrapped as EXTRA_INTENT.
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(s.getString(R.string.wink3012), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void switchesAreStoredAndReadByTheTabsOnReturn() {
        SettingActivity s = openSettings();
        int[] rows = {R.id.container04, R.id.container05, R.id.container06, R.id.container07};
        int[] checks = {R.id.btn_check04, R.id.btn_check05, R.id.btn_check06, R.id.btn_check07};
        // Starting states of the four switches, in row order; each click must invert one.
        boolean[] before = {true, false, true, false};
        for (int i = 0; i < 4; i++) {
            assertEquals(before[i], s.findViewById(checks[i]).isActivated());
            s.findViewById(rows[i]).performClick();
            assertEquals(!before[i], s.findViewById(checks[i]).isActivated());
        }
        // The stored JSON holds the inverted values: sound off, touch on, quick stop off, results
        // order on.
        AppConfigData stored = JSON.parseObject(MMKVTool.getString(s, "app_config", ""), AppConfigData.class);
        assertFalse(stored.isSound());
        assertTrue(stored.isTouch());
        assertFalse(stored.isQuick_stop());
        assertTrue(stored.isResults_order());

        s.finish();
        // Resuming main must reload the config, so sound reads off without rebuilding the screen.
        main.resume();
        assertFalse(main.get().getApp_config().isSound());
        // The random-number tab sorts its results now.
        MineFragment1 mine = (MineFragment1) main.get().getFragment(MineFragment1.class);
        ((EditText) mine.getView().findViewById(R.id.range_min)).setText("1");
        ((EditText) mine.getView().findViewById(R.id.range_max)).setText("1000");
        ((EditText) mine.getView().findViewById(R.id.range_num)).setText("20");
        mine.getView().findViewById(R.id.btn_center).performClick();
        // The items are read from the adapter's data rather than the views, so all twenty are
        // checked even if not laid out; each must be no smaller than the one before.
        List<BaseDataItem> list = ((HomeListAdapter) ((RecyclerView)
                mine.getView().findViewById(R.id.list_view)).getAdapter()).getDataList();
        assertEquals(20, list.size());
        int last = 0;
        for (BaseDataItem item : list) {
            int n = Integer.parseInt(((RandomData) item.getData()).getNumber());
            assertTrue(last <= n);
            last = n;
        }
    }
}
