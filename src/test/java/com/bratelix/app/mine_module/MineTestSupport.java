package com.bratelix.app.mine_module;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.nextStarted;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** What the mine area's tests share: the mine tab opened as the app opens it, its grids, toasts, SMS codes. */
public final class MineTestSupport {
    private MineTestSupport() {
    }

    /** Logs in, starts MainActivity and selects the mine tab; waits for the user and the template grid. */
    public static MainActivity openMineTab() {
        TestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_mine).performClick();
        idleUntil("mine tab with user and grid", 10000, () -> {
            View v = tabView(main, 4);
            return v != null && ((TextView) v.findViewById(R.id.tvUserName)).length() > 0 && find(v, "邀请好友") != null;
        });
        return main;
    }

    /** The view of MainActivity's tab index (its fragment's tag). */
    public static View tabView(MainActivity main, int index) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        return f == null ? null : f.getView();
    }

    /** Clicks the list/grid row holding the text under root and returns the intent it started from host. */
    public static Intent clickRow(Activity host, View root, String text) {
        View cell = find(root, text);
        while (!(cell.getParent() instanceof RecyclerView)) cell = (View) cell.getParent();
        cell.performClick();
        TestSupport.idleFor(50);
        return nextStarted(host);
    }

    /** The visible TextView under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the last toast, also of those shown with a custom view (blankj ToastUtils). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        if (s != null || t.getView() == null) return s;
        String all = TestSupport.texts(t.getView());
        return all.isEmpty() ? "" : all.substring(1, all.length() - 1);
    }

    /** Runs the looper until a toast with this text shows. */
    public static void awaitToast(String text) {
        idleUntil("toast " + text, 10000, () -> text.equals(toast()));
    }

    /** The last SMS code the stand-in server issued for (mobile, event), from its log; null when none. */
    public static String smsCode(String mobile, String event) {
        String prefix = "SMS code for " + mobile + " (event " + event + "): ";
        String code = null;
        try {
            for (String line : Files.readAllLines(Paths.get("target/stub-server/server.log"), StandardCharsets.UTF_8)) {
                int at = line.indexOf(prefix);
                if (at >= 0) code = line.substring(at + prefix.length()).trim();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return code;
    }

    /** Runs send (which asks for a code) and returns the new code the server issued for (mobile, event). */
    public static String newSmsCode(String mobile, String event, Runnable send) {
        String previous = smsCode(mobile, event);
        send.run();
        idleUntil("SMS code for " + mobile, 10000, () -> smsCode(mobile, event) != null && !smsCode(mobile, event).equals(previous));
        return smsCode(mobile, event);
    }
}
