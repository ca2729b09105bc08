/*
 * Checks SvapiClient's success rule on three answers. A ping sent through OkHttpUtils.postMap must
 * pass checkSuccess. A refused task sent through OriginalActivity.completeTask must show the
 * server's message as a toast. An HTML error page must fail checkSuccess. latestToast reads the
 * toast's text from its view.
 */
package com.bratelix.app.http.svapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import com.bratelix.app.TestSupport;
import com.bratelix.app.base.OriginalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

/** SvapiClient's success check: code "1" only; the server's "0" and text that isn't JSON fail. */
@RunWith(RobolectricTestRunner.class)
public class SvapiClientTest {

    @Test
    public void onlyCodeOneIsSuccess() throws Exception {
        // Both callbacks fill the same slot, so the wait ends on failure too. A failure's text
        // then fails the next assert, with that text as the message.
        String[] ok = new String[1];
        OkHttpUtils.postMap("https://api.shop.example/__stub/ping", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ok[0] = response;
            }

            @Override
            public void onFailure(Exception e) {
                ok[0] = e.toString();
            }
        }, new LinkedHashMap<>());
        TestSupport.idleUntil("the ping", 10000, () -> ok[0] != null);
        // readResponseString parses the raw text first; checkSuccess then looks at the parsed
        // code.
        assertTrue(ok[0], SvapiClient.checkSuccess(SvapiClient.readResponseString(ok[0])));

        // The server refuses (code "0"): OriginalActivity.completeTask shows its message.
        TestSupport.logIn();
        OriginalActivity screen = Robolectric.buildActivity(OriginalActivity.class).setup().get();
        // The count before the call lets the wait end only on a new toast, not on one shown
        // earlier.
        int toasts = ShadowToast.shownToastCount();
        screen.completeTask("no-such-task");
        TestSupport.idleUntil("the task answer", 10000, () -> ShadowToast.shownToastCount() > toasts);
        // The brackets are part of the text that texts returns, which latestToast passes through
        // unchanged.
        assertEquals("[任务不存在]", latestToast());

        String page = "<!DOCTYPE html><html><body>502 Bad Gateway</body></html>";
        // Text that is not JSON must not count as success.
        assertFalse(SvapiClient.checkSuccess(SvapiClient.readResponseString(page)));
        assertEquals("分享中", SvapiClient.readResponseMsg(page));
    }

    /** The text of the last toast (ToastUtils puts it in the toast's own view). */
    static String latestToast() {
        Toast t = ShadowToast.getLatestToast();
        // null when no toast has been shown yet.
        return t == null ? null : TestSupport.texts(t.getView());
    }
}
