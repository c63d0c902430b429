package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.example.decision.model.json.VersionData;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.ui.activity.VideoActivity;
import com.example.decision.utils.MMKVTool;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.Server;

public class VideoOfferTest extends AppTestBase {

    /** Starts the home screen and waits for the offer request to be answered (or not). */
    private Intent startHome(boolean agreed) throws Exception {
        MMKVTool.setBoolean(RuntimeEnvironment.getApplication(), "SHOW_NEW_GUIDE", agreed);
        ShadowActivity home = shadowOf(Robolectric.buildActivity(MainActivity1.class).setup().get());
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = home.getNextStartedActivity()) != null, 1500);
        return next[0];
    }

    @Test
    public void offerOpensVideoActivity() throws Exception {
        Intent next = startHome(true);
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        VersionData offer = (VersionData) next.getSerializableExtra("data1");
        assertEquals(1, offer.getShowAd());
        assertEquals("com.example.offer", offer.getApplicationId());
        assertTrue(offer.getDownload_url().endsWith("/download/app.apk"));
    }

    @Test
    public void offerRefusedWithoutAgreementOrWhenInstalledOrNotShown() throws Exception {
        // privacy dialog not agreed
        assertNull(startHome(false));

        // the offered app is installed
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.offer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        assertNull(startHome(true));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.offer");

        // the server answers showAd 0
        Path data = Files.createTempFile("data", ".json");
        Files.writeString(data, Files.readString(Paths.get("stubs/server/data.json")).replace("\"showAd\": 1", "\"showAd\": 0"));
        HttpServer other = Server.start(0, data);
        System.setProperty("decision.server", "http://127.0.0.1:" + other.getAddress().getPort());
        try {
            assertNull(startHome(true));
        } finally {
            other.stop(0);
        }
    }
}
