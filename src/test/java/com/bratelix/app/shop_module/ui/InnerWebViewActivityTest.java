/*
 * Tests the two web screens that take url and title extras. Each test launches the screen, checks
 * the WebView loaded the url, and calls the screen's WebViewClient directly through the
 * Robolectric shadow. It asserts whether shouldOverrideUrlLoading claims each link and which
 * intent, if any, gets started. InnerWebViewActivity turns goods links into a native detail, while
 * OutWebViewActivity loads http and https links itself and passes other schemes to the system.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app web pages (extras url, title): goods links open the goods natively; the outer one keeps http links. */
@RunWith(RobolectricTestRunner.class)
public class InnerWebViewActivityTest {

    /**
     * Builds the launch intent; the title is fixed, so only the activity class and url vary.
     */
    private static Intent page(Class<?> c, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("url", url).putExtra("title", "数码好物");
    }

    @Test
    public void goodsLinksOpenTheTaobaoDetail() {
        TestSupport.logIn();
        InnerWebViewActivity a = TestSupport.launch(page(InnerWebViewActivity.class, "http://shop.example/union/goods?id=100201"));
        WebView web = a.findViewById(R.id.webview);
        assertEquals("http://shop.example/union/goods?id=100201", shadowOf(web).getLastLoadedUrl());
        assertEquals("数码好物", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        WebViewClient client = shadowOf(web).getWebViewClient();
        lastStarted();
        // A link with a gid parameter is claimed (true) and opens TabBaoGoodDetailActivity with id
        // 620121, the gid value.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://h5.example/item?site_id=&gid=620121"));
        Intent detail = lastStarted();
        assertEquals(TabBaoGoodDetailActivity.class.getName(), target(detail));
        assertEquals("620121", detail.getStringExtra("id"));
        // A link without gid is left to the WebView (false) and starts nothing.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://h5.example/list?page=2"));
        assertNull(lastStarted());
    }

    @Test
    public void outerPageLoadsHttpLinksItselfAndHandsOthersOn() {
        OutWebViewActivity a = TestSupport.launch(page(OutWebViewActivity.class, "http://shop.example/union/goods?id=100209"));
        WebView web = a.findViewById(R.id.webview);
        assertEquals("http://shop.example/union/goods?id=100209", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        lastStarted();
        // An https goods link returns false, so the WebView keeps it.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://shop.example/union/goods?id=100201"));
        // A custom scheme is claimed and handed to the system as an ACTION_VIEW intent carrying
        // the link unchanged.
        assertTrue(client.shouldOverrideUrlLoading(web, "openapp.jdmobile://virtual?params=1"));
        Intent other = lastStarted();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("openapp.jdmobile://virtual?params=1", other.getDataString());
    }
}
