package com.bratelix.app.http.svapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.module.prefer.RequestsRegardingPayment;
import com.bratelix.app.utils.PreferUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * OkHttpUtils against the stand-in server: the token and db headers of every request builder,
 * answers on the main thread, a 401 ending the session, and the failure path.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    private static final String ECHO = "https://api.shop.example/__stub/echo";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The Java login keeps the token in pref "token" (UserSaveUtil), the Kotlin login only in
     * Api.token (ui.activity.login.LoginActivity): either way the form-map, form-list and JSON
     * requests carry it, with db wikrptwu, and their answers arrive on the main thread.
     */
    @Test
    public void everyRequestCarriesTheLoginTokenAndDb() throws Exception {
        TestSupport.logIn();
        String token = PreferUtils.getString(app, "token");
        assertFalse(token.isEmpty());
        assertEveryRequestCarries(token);

        PreferUtils.putString(app, "token", "");
        Api.token = token;
        assertEveryRequestCarries(token);
    }

    private void assertEveryRequestCarries(String token) throws Exception {
        LinkedHashMap<String, String> form = new LinkedHashMap<>();
        form.put("taskId", "7");
        JSONObject[] echoes = {
                echo(cb -> OkHttpUtils.postMap(ECHO, cb, form)),
                echo(cb -> OkHttpUtils.post(ECHO, cb, Collections.singletonList(new OkHttpUtils.Param("taskId", "7")))),
                echo(cb -> OkHttpUtils.post(ECHO, cb, (Map<String, String>) form)),
        };
        for (JSONObject e : echoes) {
            assertEquals(e.toString(), token, e.getString("token"));
            assertEquals("wikrptwu", e.getString("db"));
            assertEquals("7", e.getJSONObject("params").getString("taskId"));
        }
    }

    /** A call that needs a user, made without a token: HTTP 401 ends the session and opens the login screen. */
    @Test
    public void unauthorisedAnswerLogsOutAndOpensLogin() {
        PreferUtils.putBoolean(app, "isLogin", true);
        new RequestsRegardingPayment().teamFans("all", response -> fail("the 401 reached the caller: " + response));
        TestSupport.idleUntil("the login screen", 10000, () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(PreferUtils.getBoolean(app, "isLogin"));
    }

    /** No answer at all (a host outside the stand-in's list): the failure callback, on the main thread. */
    @Test
    public void noAnswerTakesTheFailurePath() {
        Object[] got = new Object[1];
        OkHttpUtils.get("http://unlisted-host.invalid/api/x", callback(got));
        TestSupport.idleUntil("the failure callback", 10000, () -> got[0] != null);
        assertTrue(String.valueOf(got[0]), got[0] instanceof Exception);
    }

    /** The echo of a request: data of the stand-in's /__stub/echo answer. */
    static JSONObject echo(Consumer<OkHttpUtils.ResultCallback<String>> send) throws Exception {
        Object[] got = new Object[1];
        send.accept(callback(got));
        TestSupport.idleUntil("the echo", 10000, () -> got[0] != null);
        assertTrue(String.valueOf(got[0]), got[0] instanceof String);
        JSONObject answer = new JSONObject((String) got[0]);
        assertNotNull(answer.optJSONObject("data"));
        return answer.getJSONObject("data");
    }

    /** Puts the answer (or the exception) in got[0]; an answer off the main thread is an AssertionError. */
    static OkHttpUtils.ResultCallback<String> callback(Object[] got) {
        return new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                got[0] = onMain() ? response : new AssertionError("answer off the main thread");
            }

            @Override
            public void onFailure(Exception e) {
                got[0] = onMain() ? e : new AssertionError("failure off the main thread");
            }
        };
    }

    private static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
