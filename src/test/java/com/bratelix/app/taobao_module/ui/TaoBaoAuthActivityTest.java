package com.bratelix.app.taobao_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.taobao_module.ui.LimitBuyActivityTest.toast;
import static com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivityTest.logInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bratelix.app.R;
import com.bratelix.app.utils.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Taobao authorisation: the page opens in the screen's WebView (the trade SDK without the Taobao
 * app), and the redirect Taobao answers with carries the code that becomes the user's relation id.
 */
@RunWith(RobolectricTestRunner.class)
public class TaoBaoAuthActivityTest {
    static final String AUTH_PAGE = "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_APP_KEY"
            + "&redirect_uri=http://www.redirect-host.example/error&state=1212&view=wap";

    @Test
    public void theRedirectsCodeBindsTheUsersRelationId() {
        logInAs("13900000004", "pass4004"); // 张伟, a user no other test authorises
        // as the detail page's authorisation dialog starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaoBaoAuthActivity.class).putExtra("data", AUTH_PAGE);
        TaoBaoAuthActivity auth = launch(intent);
        WebView web = auth.findViewById(R.id.webview);
        assertEquals(AUTH_PAGE, shadowOf(web).getLastLoadedUrl());
        String before = PreferUtils.getString(auth, "tb_rid"); // empty the first time the user authorises

        // the user agrees on Taobao's page, which sends the WebView to the redirect address
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.redirect-host.example/error?code=T7QX2M&state=1212"));
        idleUntil("bound", 10000, auth::isFinishing);
        assertTrue(toast(), toast().contains("绑定成功"));
        String rid = PreferUtils.getString(auth, "tb_rid");
        assertTrue(rid, rid.matches("\\d+") && !rid.equals(before));
    }
}
