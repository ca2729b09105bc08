/*
 * Drives the link-converting screen under Robolectric. Each test opens it with pasted text in the
 * "content" extra, taps convert and waits for the server's reply before trying the one-key copy
 * button. A user who has authorised Taobao gets converted text in tvafter, and the copy button
 * puts exactly that text on the clipboard. A user without authorisation gets the refusal toast,
 * and the copy button then only toasts, because nothing was converted.
 */
package com.bratelix.app.taobao_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.TestSupport.logIn;
import static com.bratelix.app.taobao_module.ui.LimitBuyActivityTest.toast;
import static com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivityTest.logInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bratelix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 超级转链, opened with pasted text as OriginalActivity's clipboard dialog opens it. */
@RunWith(RobolectricTestRunner.class)
public class TransferTaoBaoUrlToUsAPPActivityTest {
    private static final String PASTED = "【法式方领泡泡袖连衣裙女夏收腰气质长裙】复制这段话打开手机淘宝";

    /**
     * Starts the screen and presses convert straight away, so each caller must idle until the
     * asynchronous reply has arrived before reading any result.
     */
    private static TransferTaoBaoUrlToUsAPPActivity transfer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferTaoBaoUrlToUsAPPActivity.class).putExtra("content", PASTED);
        TransferTaoBaoUrlToUsAPPActivity screen = launch(intent);
        screen.findViewById(R.id.tvtransbutton).performClick();
        return screen;
    }

    @Test
    public void authorisedUserGetsHisOwnTaobaoPasswordToCopy() {
        logInAs("13900000002", "pass2002"); // 王小花 has authorised Taobao
        TransferTaoBaoUrlToUsAPPActivity screen = transfer();
        TextView after = screen.findViewById(R.id.tvafter);
        // The conversion arrives asynchronously, so the main looper is idled for up to 10000 ms
        // until tvafter is non-empty, rather than being read at once.
        idleUntil("converted", 10000, () -> after.length() > 0);
        assertTrue(after.getText().toString(), after.getText().toString().contains("券后价"));
        screen.findViewById(R.id.onekey).performClick();
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(after.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutTaobaoAuthorisationTheServerRefusesAndNothingIsCopied() {
        logIn(); // the demo user has not authorised Taobao
        TransferTaoBaoUrlToUsAPPActivity screen = transfer();
        idleUntil("refused", 10000, () -> toast().contains("请先完成淘宝授权"));
        // Clearing the refusal toast means the later toast() check can only match what the copy
        // button itself shows.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.onekey).performClick();
        assertTrue(toast().contains("请先进行转链"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
