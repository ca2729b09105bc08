// Stand-in for the Alibaba Baichuan login (SDK not served on Maven Central): no Taobao account
// here, so showLogin and logout answer onFailure later on the main looper, and getSession()
// gives a Session whose fields are all null.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final int FAILURE = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        fail(callback, "Taobao login not available");
    }

    public void logout(AlibcLoginCallback callback) {
        fail(callback, "not logged in");
    }

    public Session getSession() {
        return new Session();
    }

    private static void fail(final AlibcLoginCallback callback, final String message) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(FAILURE, message);
            }
        });
    }
}
