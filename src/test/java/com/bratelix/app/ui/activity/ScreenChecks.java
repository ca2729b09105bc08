package com.bratelix.app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.TestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the rest area's screen tests share, beside TestSupport. */
public final class ScreenChecks {
    private ScreenChecks() {
    }

    /** The row of list (a direct child) that shows text, once the list shows it. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        TestSupport.idleUntil("row " + text, 10000, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (TestSupport.texts(list.getChildAt(i)).contains("[" + text + "]")) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first activity started while action runs (null when none). */
    public static Intent started(Runnable action) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what was started before
        }
        action.run();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The text of the toast shown last, plain (Toast.makeText) or in a view of its own (ToastUtils); null when none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : firstText(toast.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String text = firstText(((ViewGroup) v).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
