package com.example.decision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.decision.model.json.CommonRootBean;
import com.example.decision.model.json.UserInfoData;
import com.example.decision.ui.activity.UserInfoActivity;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Calendar;

public class UserInfoTest extends AppTestBase {

    // GET (form null) or POST a form to the server stand-in; a path is taken on the server setting
    private static byte[] http(String url, String form) throws Exception {
        if (url.startsWith("/")) url = System.getProperty("decision.server") + url;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static UserInfoData serverUser() throws Exception {
        CommonRootBean root = JSON.parseObject(new String(http("/android/api/v1/user/info", null), "UTF-8"), CommonRootBean.class);
        return JSON.parseObject(root.getData(), UserInfoData.class);
    }

    private static UserInfoActivity open() throws Exception {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> text(a, R.id.name_view).length() > 0, 5000));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // CustomToast shows its text in a custom view
    private static String awaitToast() throws Exception {
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
        return toast();
    }

    // the picked image: a 40x30 fill of 0x3366CC, centre pixel close to it
    private static boolean showsPicked(ImageView v) {
        if (!(v.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Math.abs(Color.red(p) - 0x33) + Math.abs(Color.green(p) - 0x66) + Math.abs(Color.blue(p) - 0xCC) < 12;
    }

    @Test
    public void profileIsShown() throws Exception {
        http("/android/api/v1/user/update", "sex=2&birthday=2001-02-03");
        UserInfoActivity a = open();
        assertEquals("Tester", text(a, R.id.name_view));
        assertEquals(a.getString(R.string.wink2307), text(a, R.id.gender_view));
        assertEquals("2001-02-03", text(a, R.id.birth_date));
    }

    @Test
    public void genderChangeReachesServerAndIsReadBack() throws Exception {
        http("/android/api/v1/user/update", "sex=1");
        UserInfoActivity a = open();
        assertEquals(a.getString(R.string.wink2306), text(a, R.id.gender_view));
        a.findViewById(R.id.list_item02).performClick();
        ((LoopView) a.findViewById(R.id.loop_view)).setValue(2);
        a.findViewById(R.id.tv_finish).performClick();
        assertEquals(a.getString(R.string.wink2308), text(a, R.id.gender_view));
        assertEquals(a.getString(R.string.wink414), awaitToast());
        assertEquals("3", serverUser().getSex());
        assertEquals(a.getString(R.string.wink2308), text(open(), R.id.gender_view));
    }

    @Test
    public void birthdayPickReachesServer() throws Exception {
        UserInfoActivity a = open();
        a.findViewById(R.id.list_item04).performClick();
        ViewGroup decor = a.findViewById(R.id.fragment_sel_date);
        DatePicker picker = (DatePicker) ((ViewGroup) decor.findViewById(R.id.timepicker)).getChildAt(0);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(picker.getMinDate());
        assertEquals("1950-01-23", String.format("%tF", min));
        assertTrue(picker.getMaxDate() >= System.currentTimeMillis() - 60000);
        picker.updateDate(2000, 4, 6);
        decor.findViewById(R.id.tv_finish).performClick();
        assertEquals("2000-05-06", text(a, R.id.birth_date));
        assertEquals(a.getString(R.string.wink414), awaitToast());
        assertEquals("2000-05-06", serverUser().getBirthday());
    }

    @Test
    public void avatarPickIsUploadedAndItsUrlStored() throws Exception {
        UserInfoActivity a = open();
        a.findViewById(R.id.alter_image).performClick();
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(req.requestedPermissions);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[req.requestedPermissions.length]);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_photo).performClick();
        Intent pick = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(app.getFilesDir(), "pick.png");
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(a.getString(R.string.wink414), awaitToast());
        // compressed in place, uploaded as it is, ETag and request id read by the SDK
        byte[] sent = Files.readAllBytes(photo.toPath());
        String etag = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(sent)));
        String log = ShadowLog.getLogsForTag("UserInfoActivity").toString();
        assertTrue(log.contains("ETag: " + etag) && !log.contains("RequestId: null"));
        String avatar = serverUser().getAvatar();
        assertTrue(avatar.startsWith(System.getProperty("decision.server") + "/pintuan/avatar/"));
        assertArrayEquals(sent, http(avatar, null));
        ImageView view = a.findViewById(R.id.avater_view);
        assertTrue(waitFor(() -> showsPicked(view), 5000));
        ImageView again = open().findViewById(R.id.avater_view);
        assertTrue(waitFor(() -> showsPicked(again), 5000));
    }
}
