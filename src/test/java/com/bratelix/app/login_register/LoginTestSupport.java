package com.bratelix.app.login_register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import android.content.Context;
import android.content.Intent;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.ui.MobileSmscodeLoginActivity;
import com.bratelix.app.utils.PreferUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the login area's tests share: fresh mobiles, the SMS codes the stand-in server logs. */
public final class LoginTestSupport {
    private static final Random RND = new Random();

    private LoginTestSupport() {
    }

    /** A mobile number that no user has yet (170 and 8 random digits). */
    public static String newMobile() {
        return String.format("170%08d", RND.nextInt(100_000_000));
    }

    /** The last SMS code the stand-in server wrote to its log for mobile and event. */
    public static String smsCode(String mobile, String event) {
        Pattern p = Pattern.compile("SMS code for " + mobile + " \\(event " + Pattern.quote(event) + "\\): (\\d+)");
        String[] code = {null};
        TestSupport.idleUntil("SMS code for " + mobile, 10000, () -> (code[0] = lastMatch(p)) != null);
        return code[0];
    }

    private static String lastMatch(Pattern p) {
        try {
            List<String> lines = Files.readAllLines(Paths.get("target/stub-server/server.log"), StandardCharsets.UTF_8);
            for (int i = lines.size() - 1; i >= 0; i--) {
                Matcher m = p.matcher(lines.get(i));
                if (m.find()) return m.group(1);
            }
            return null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast: ToastUtils puts it in the toast's own view. */
    private static String latestToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        String texts = TestSupport.texts(t.getView());
        return texts.isEmpty() ? null : texts.substring(1, texts.length() - 1);
    }

    /** The text of the latest toast, once the main looper has run; each toast is read once. */
    public static String toast() {
        TestSupport.idleFor(50);
        String text = latestToast();
        ShadowToast.reset();
        return text;
    }

    /** Waits for a toast reading text (a server's answer shown by the screen); read once. */
    public static void awaitToast(String text) {
        TestSupport.idleUntil("toast " + text, 10000, () -> text.equals(latestToast()));
        ShadowToast.reset();
    }

    /** Starts the activity the intent names, then forgets what its start started (TestSupport.launch). */
    public static <T extends android.app.Activity> T open(Intent intent) {
        T a = TestSupport.launch(intent);
        drainStarted(a);
        return a;
    }

    /** Forgets the activities a has started so far (e.g. MainActivity's permission request). */
    public static void drainStarted(android.app.Activity a) {
        while (TestSupport.nextStarted(a) != null) {
            // consumed
        }
    }

    /** Waits until a has started an activity (after a server's answer) and returns its intent. */
    public static Intent awaitStarted(android.app.Activity a) {
        TestSupport.idleUntil("an activity started by " + a.getClass().getSimpleName(), 10000,
                () -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return TestSupport.nextStarted(a);
    }

    /**
     * Clicks the view id of a, after running the main looper: ButterKnife's click listeners ignore
     * a click until the looper has run after the previous one.
     */
    public static void click(android.app.Activity a, int id) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    public static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Registers a new user through the SMS-code login screen and the invite-code screen it leads to
     * (invite code of the demo user); returns the new user's mobile, logged in.
     */
    public static String registerNewUser() {
        Context app = RuntimeEnvironment.getApplication();
        String mobile = newMobile();
        MobileSmscodeLoginActivity login = open(new Intent(app, MobileSmscodeLoginActivity.class));
        type(login, R.id.etPhone, mobile);
        click(login, R.id.tvGetCode);
        awaitToast("发送成功");
        type(login, R.id.etCode, smsCode(mobile, "mobilelogin"));
        click(login, R.id.tvButton);
        android.app.Activity register = open(TestSupport.nextStarted(login));
        type(register, R.id.etCode, "BX8K2Q");
        click(register, R.id.tvButton);
        TestSupport.idleUntil("registration", 10000, () -> PreferUtils.getBoolean(app, "isLogin")
                && !PreferUtils.getString(app, "auth_code").isEmpty());
        return mobile;
    }

    /** The first EditText under v (the hidden input of a code view). */
    public static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
