package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.example.decision.ui.activity.LanguageActivity;
import com.example.decision.ui.activity.LoadingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ReceiverTest extends AppTestBase {

    /**
     * Robolectric registers manifest receivers by action only, so a broadcast with data reaches none;
     * the manifest's filter is matched through the package manager and the receiver it names is run.
     */
    private static Intent send(Application app, String host) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("decision://" + host));
        // Exactly one receiver must match. It is created by reflection from the class name the
        // manifest gives and called directly, and the activity it starts is read from the
        // application's queue, which gives null when nothing was started.
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, found.size());
        ((BroadcastReceiver) Class.forName(found.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void hostsStartLoadingAndLanguageWithNoScreenOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent loading = send(app, "2806");
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        // Only the new-task bit is compared, so any other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, loading.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(LanguageActivity.class.getName(), send(app, "2807").getComponent().getClassName());
        assertNull(send(app, "2808"));
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("https://2806"));
        assertEquals(0, app.getPackageManager().queryBroadcastReceivers(other, 0).size());
    }
}
