// Stand-in for the Alibaba Baichuan login (SDK not served on Maven Central), a plain sign-in
// stand-in: showLogin signs a stand-in Taobao account in and answers onSuccess later on the main
// looper; getSession() gives that account (nick, openId, avatar, auth code) until logout, and a
// Session whose fields are all null before. logout answers onFailure when nobody is signed in.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

import java.util.UUID;

public class AlibcLogin {
    private static final int SUCCESS = 0;
    private static final int FAILURE = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session session = new Session();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (session.openId == null) {
            Session account = new Session();
            account.openId = UUID.randomUUID().toString().replace("-", "");
            account.nick = "tb_" + account.openId.substring(0, 8);
            account.avatarUrl = "";
            account.topAuthCode = UUID.randomUUID().toString().replace("-", "");
            session = account;
        }
        answer(callback, true, session.openId, session.nick);
    }

    public void logout(AlibcLoginCallback callback) {
        boolean signedIn = session.openId != null;
        session = new Session();
        answer(callback, signedIn, null, signedIn ? null : "not logged in");
    }

    public Session getSession() {
        return session;
    }

    private static void answer(final AlibcLoginCallback callback, final boolean success, final String openId, final String text) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(SUCCESS, openId, text);
                } else {
                    callback.onFailure(FAILURE, text);
                }
            }
        });
    }
}
