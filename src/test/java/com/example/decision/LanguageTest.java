/*
 * Drives the language screen under Robolectric. Picking the unchecked Simplified Chinese row must
 * store the app locale through MultiLanguages, finish both the language and settings screens, and
 * restart through the loading screen into the main screen, whose tabs and settings labels then
 * read in Chinese. Picking the row that is already checked must leave the screen open and start
 * nothing.
 */
package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.decision.ui.activity.LanguageActivity;
import com.example.decision.ui.activity.LoadingActivity;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.ui.activity.SettingActivity;
import com.example.decision.view.ItemView02;
import com.google.android.material.tabs.TabLayout;
import com.hjq.language.MultiLanguages;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

public class LanguageTest extends AppTestBase {

    /**
     * Reads the label of tab i from the custom view that each TabLayout tab carries; a missing tab
     * or one without a custom view gives null here, so the call throws.
     */
    private static String tabTitle(MainActivity1 main, int i) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.text1)).getText().toString();
    }

    @Test
    public void choosingChineseRestartsInChinese() {
        // The settings screen is built first so the test can check that choosing a language
        // finishes it too, not only the screen on top.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LanguageActivity lang = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ItemView02 zh = lang.findViewById(R.id.Simplified);
        ItemView02 en = lang.findViewById(R.id.English);
        assertEquals("Language", ((TextView) lang.findViewById(R.id.content_view)).getText().toString());
        assertFalse(zh.isCheck());
        assertTrue(en.isCheck());

        zh.performClick();
        assertEquals(Locale.SIMPLIFIED_CHINESE, MultiLanguages.getAppLanguage());
        assertTrue(lang.isFinishing());
        assertTrue(settings.isFinishing());
        // The intent is taken from the language screen's queue and fed to the loading screen,
        // whose own next intent builds the main screen, so the whole restart chain runs under the
        // new locale.
        Intent next = shadowOf(lang).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        assertEquals("首页", tabTitle(main, 0));
        assertEquals("随机数", tabTitle(main, 2));
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("中文", ((TextView) again.findViewById(R.id.lang_content_view)).getText().toString());
        assertEquals("设置", ((TextView) again.findViewById(R.id.content_view)).getText().toString());
        LanguageActivity lang2 = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertTrue(((ItemView02) lang2.findViewById(R.id.Simplified)).isCheck());
    }

    @Test
    public void choosingTheCheckedLanguageDoesNothing() {
        LanguageActivity lang = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        lang.findViewById(R.id.English).performClick();
        assertFalse(lang.isFinishing());
        assertNull(shadowOf(lang).getNextStartedActivity());
        assertTrue(((ItemView02) lang.findViewById(R.id.English)).isCheck());
    }
}
