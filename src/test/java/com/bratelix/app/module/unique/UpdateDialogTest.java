package com.bratelix.app.module.unique;

import static com.bratelix.app.TestSupport.dialogTexts;
import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.bratelix.app.R;
import com.bratelix.app.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * ConstantApiKt.updateDialog, run by MainActivity at start: the dialog shows only when the server
 * has a newer version than the app's 1.0.8. Each test publishes one on the stand-in server and
 * withdraws it again.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String published;

    /** Publishes the next version on the stand-in and starts Main; returns the update dialog once it shows. */
    private Dialog release(String details, boolean force) throws Exception {
        published = stub("/__stub/release", "details=" + enc(details) + "&force=" + (force ? 1 : 0)).getString("version");
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil("the update dialog", 10000, () -> dialogTexts().contains(details));
        return ShadowDialog.getLatestDialog();
    }

    @After
    public void withdraw() {
        if (published != null) stub("/__stub/withdraw", "version=" + published);
    }

    @Test
    public void newerVersionShowsTheDialogAndNotNowClosesIt() throws Exception {
        Dialog dialog = release("1. 修复若干问题 " + System.nanoTime(), false);
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dialog_update_not_updated_yet).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateOffersNoWayOut() throws Exception {
        Dialog dialog = release("必须升级 " + System.nanoTime(), true);
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_update_not_updated_yet).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    /** The package downloads, but it is not signed like the app: no installer is started. */
    @Test
    public void downloadedPackageFailsTheSignatureCheck() throws Exception {
        Dialog dialog = release("安装包 " + System.nanoTime(), false);
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.app_name) + ".apk");
        apk.delete();
        dialog.findViewById(R.id.dialog_update_update_immediately).performClick();
        idleUntil("the signature check", 10000, () -> toast().contains("安装包校验失败"));
        assertTrue(apk.length() > 0);
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(i.toString(), Intent.ACTION_VIEW.equals(i.getAction()));
        }
    }

    /** The text of the latest toast (ToastUtils and MyToast put it in the toast's own view), or "". */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : texts(t.getView());
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** An admin call to the stand-in server (stubs/server StartRoutes); returns its data. */
    public static JSONObject stub(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://app.example" + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            String body;
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                body = in.next();
            }
            JSONObject reply = new JSONObject(body);
            assertEquals(reply.toString(), "1", reply.getString("code"));
            return reply.getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
