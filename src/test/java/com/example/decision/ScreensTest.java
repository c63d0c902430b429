/*
 * Covers one secondary screen per test: the VIP screen's ad button, the feedback toasts, the web
 * page screen, the share sheet, the about title, and the privacy dialog shown on launch. Each test
 * builds the screen with Robolectric, clicks its views, and checks what was started, shown or
 * toasted.
 */
package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.decision.ui.AboutActivity;
import com.example.decision.ui.activity.AdTestActivity;
import com.example.decision.ui.activity.FeedBackActivity;
import com.example.decision.ui.activity.LoadingActivity;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.ui.activity.ShareActivity;
import com.example.decision.ui.activity.VipActivity;
import com.example.decision.ui.activity.WebActivity;
import com.example.decision.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends AppTestBase {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void vipVideoGrantsNothingWhileNoAdIsServed() throws Exception {
        // VIP status is cleared first, so the later IsCurrentVip checks show whether the ad or the
        // loading screen granted it.
        CommonUtils.setVipExpireTime(false);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.findViewById(R.id.btn_go).performClick();
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(AdTestActivity.class.getName(), next.getComponent().getClassName());
        // The ad screen is built from the intent the VIP button started; with no ad served it must
        // stay open and grant nothing.
        AdTestActivity ad = Robolectric.buildActivity(AdTestActivity.class, next).setup().get();
        idle(200);
        assertFalse(ad.isFinishing());
        assertFalse(CommonUtils.IsCurrentVip());
        vip.findViewById(R.id.lef_contain).performClick();
        assertTrue(vip.isFinishing());
        // The launcher's own grant still applies.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertTrue(CommonUtils.IsCurrentVip());
    }

    @Test
    public void feedbackToastsByInput() {
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        fb.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入内容", toast());
        ((EditText) fb.findViewById(R.id.input_content)).setText("ok");
        fb.findViewById(R.id.btn_commit).performClick();
        assertEquals("我们已经收到您的反馈信息了~~", toast());
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndCloses() {
        // The title comes from extra data1 and the address from data2; the WebView is found as the
        // first child of the web container.
        Intent intent = new Intent().putExtra("data1", "Help").putExtra("data2", "https://legal.example/help.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Help", text(web.getWindow().getDecorView(), R.id.content_view));
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.web)).getChildAt(0);
        assertEquals("https://legal.example/help.html", shadowOf(view).getLastLoadedUrl());
        web.findViewById(R.id.lef_contain).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void shareSheetSendsToEachApp() {
        // Each package is installed on the shadow package manager before the screen starts, so
        // every button's target package is present.
        String[] apps = {"com.facebook.katana", "com.whatsapp", "com.twitter.android", "jp.naver.line.android"};
        int[] buttons = {R.id.btn01, R.id.btn02, R.id.btn03, R.id.btn04};
        for (String app : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        for (int i = 0; i < 4; i++) {
            // The sheet is reopened for each button because a button click closes it; each send
            // must name its package and carry the wink3012 text as EXTRA_TEXT.
            share.findViewById(R.id.btn_share).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            sheet.findViewById(buttons[i]).performClick();
            assertFalse(sheet.isShowing());
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(apps[i], sent.getPackage());
            assertEquals(share.getString(R.string.wink3012), sent.getStringExtra(Intent.EXTRA_TEXT));
        }
        // The close button must dismiss the sheet without starting anything.
        share.findViewById(R.id.btn_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_close).performClick();
        assertFalse(sheet.isShowing());
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void aboutIsTitled() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The title is read from the bound action bar rather than from the activity's root view.
        assertEquals("关于我们", text(about.binding.actionBar, R.id.content_view));
    }

    @Test
    public void privacyDialogLinksOpenTheLegalPages() {
        // The dialog is read as the latest one after the loading screen's intent has started the
        // main screen.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_view);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected, in text order, each covering one of two string
        // resources; clicking each must start a VIEW intent for its page, privacy policy first.
        assertEquals(2, links.length);
        String[] words = {main.getString(R.string.wink115), main.getString(R.string.wink116)};
        String[] pages = {"privacy_policy", "service_agreement"};
        for (int i = 0; i < 2; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(content);
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://legal.example/android/" + pages[i] + ".html", page.getDataString());
        }
    }
}
