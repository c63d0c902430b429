package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aliyun.player.AliListPlayer;
import com.example.decision.model.Constants;
import com.example.decision.model.json.VersionData;
import com.example.decision.ui.activity.VideoActivity;
import com.example.decision.ui.fragment.MainFragment;
import com.example.decision.utils.UriUtils;
import com.example.decision.view.CustomRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

public class VideoFeedTest extends AppTestBase {

    private ActivityController<VideoActivity> open() {
        VersionData offer = new VersionData();
        offer.setDownload_url(System.getProperty("decision.server") + "/download/app.apk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("data1", offer);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    private static Object field(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedListsServerVideosAndPlayerMovesToSnappedRow() throws Exception {
        ActivityController<VideoActivity> controller = open();
        VideoActivity video = controller.get();
        CustomRecyclerView list = video.findViewById(R.id.list_view);
        assertTrue(waitFor(() -> list.findViewByPos(0) != null && list.findViewByPos(0).findViewById(R.id.list_player_textureview) != null, 3000));
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewByPos(0);
        assertEquals("Morning walk", text(row, R.id.title_view));
        assertEquals("101:28 'A quiet street at sunrise", text(row, R.id.content_view));
        MainFragment feed = (MainFragment) video.getSupportFragmentManager().getFragments().get(0);
        AliListPlayer player = (AliListPlayer) field(MainFragment.class, feed, "mAliListPlayer");
        assertEquals("101", field(AliListPlayer.class, player, "currentUid"));
        View icon = video.findViewById(R.id.iv_play_icon);
        assertEquals(View.GONE, icon.getVisibility());

        list.smoothScrollToPosition(1);
        assertTrue(waitFor(() -> list.findViewByPos(1) != null && list.findViewByPos(1).findViewById(R.id.list_player_textureview) != null, 3000));
        assertEquals("102", field(AliListPlayer.class, player, "currentUid"));
        assertEquals("Rainy window", text(list.findViewByPos(1), R.id.title_view));

        View texture = video.findViewById(R.id.list_player_textureview);
        texture.performClick();
        assertEquals(View.VISIBLE, icon.getVisibility());
        texture.performClick();
        assertEquals(View.GONE, icon.getVisibility());
        controller.pause();
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void downloadAsksPermissionsThenStartsInstall() throws Exception {
        VideoActivity video = open().get();
        View button = video.findViewById(R.id.btn_down_load);
        button.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(video).getLastRequestedPermission();
        assertEquals(3001, asked.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        shadowOf(video).clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        button.performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(video).getNextStartedActivity()) != null, 3000));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals("application/vnd.android.package-archive", next[0].getType());
        File apk = new File(Constants.savePath, "app.apk");
        assertEquals(4096, apk.length());
        assertEquals(UriUtils.getUri(video, apk.getPath()), next[0].getData());
    }
}
