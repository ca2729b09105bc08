/*
 * Drives WebActivity under Robolectric by loading a shop page through the "h5_url" extra, then
 * calling its WebViewClient callbacks and the JsJavaBridge registered as "android" directly,
 * because the shadow WebView runs no page script. The page-started and page-finished callbacks are
 * where the activity evaluates JavaScript, such as getToken and get_address, and where it adds or
 * removes the bridge by host. A bridge call, chosen by type, either starts another activity, which
 * ScreenChecks.started captures, or sets off work that ends in a reload, a toast or finishing.
 * Each test destroys its controller at the end, so the activity leaves the EventBus before the
 * next test.
 */
package com.bratelix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivity;
import com.bratelix.app.ui.activity.brand.BrandActivity;
import com.bratelix.app.ui.activity.mine.AddressActivity;
import com.bratelix.app.ui.activity.mine.InviteFriendActivity;
import com.bratelix.app.ui.activity.mine.MentorActivity;
import com.bratelix.app.ui.activity.mine.adapter.AddressAdapter;
import com.bratelix.app.ui.activity.mine.entity.AddressEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * WebActivity, the H5 page the self shop and the bridge open: its address, the token handed to
 * the page, the bridge, the EventBus refreshes; and JsJavaBridge.callAndroid, type by type.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String PAGE = "http://mall.example/static/h5/zshop/index.html#/";

    private static ActivityController<WebActivity> open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class).putExtra("h5_url", url)).setup();
    }

    private static JsJavaBridge bridge(WebActivity web) {
        // The cast of null is still null, so after the bridge is removed this returns null rather
        // than failing.
        return (JsJavaBridge) shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("android");
    }

    private static void call(JsJavaBridge bridge, int type, String param) {
        // callAndroid declares a checked exception; wrapping it in AssertionError lets call run
        // inside Runnable and idle lambdas.
        try {
            bridge.callAndroid(type, param);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pageGetsTokenBridgeAndRefreshes() {
        TestSupport.logIn();
        ActivityController<WebActivity> controller = open(PAGE);
        WebView web = controller.get().findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadow.getJavascriptInterface("android") instanceof JsJavaBridge);

        String cart = PAGE + "pages/cart/cart";
        // Finishing a shop page makes the activity evaluate getToken with the logged-in user's
        // token, which the page has no other way to get.
        shadow.getWebViewClient().onPageFinished(web, cart);
        assertEquals("javascript:getToken('" + Api.getToken() + "')", shadow.getLastEvaluatedJavascript());
        // a page of another host gets no bridge, the shop's pages get it back; no mixed active content
        shadow.getWebViewClient().onPageStarted(web, "http://other.example/", null);
        assertNull(shadow.getJavascriptInterface("android"));
        shadow.getWebViewClient().onPageStarted(web, cart, null);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());

        // a share (type 9) counts on the server, then "web_refresh" reloads the page shown last
        call(bridge(controller.get()), 9, "{\"url\":\"" + PAGE + "\",\"title\":\"自营好物\",\"dec\":\"好物推荐\",\"imgs\":\"http://app.example/static/image/self/g1.png\"}");
        TestSupport.idleUntil("web_refresh", 10000, () -> cart.equals(shadow.getLastLoadedUrl()));

        // the page asks for a refresh when the user comes back (refreshPage: "finish_refresh")
        String orders = PAGE + "pages/order/list";
        shadow.getWebViewClient().onPageFinished(web, orders);
        // refreshPage only marks a refresh for the user's return: nothing reloads within 100 ms,
        // and the later pause and resume reload orders, the latest finished page.
        bridge(controller.get()).refreshPage();
        TestSupport.idleFor(100);
        assertEquals(cart, shadow.getLastLoadedUrl());
        controller.pause().resume();
        assertEquals(orders, shadow.getLastLoadedUrl());
        // Destroying the activity unregisters it from the EventBus, so a later event cannot reach
        // this dead screen.
        controller.pause().stop().destroy(); // off the EventBus
    }

    @Test
    public void addressChosenForThePageReachesIt() throws Exception {
        TestSupport.logIn();
        ActivityController<WebActivity> controller = open(PAGE);
        WebActivity page = controller.get();
        WebView web = page.findViewById(R.id.web_view);
        // Type 1 opens the address chooser tagged with from "h5", which is how the chosen address
        // is routed back to the page.
        Intent chooser = ScreenChecks.started(() -> call(bridge(page), 1, ""));
        assertEquals(AddressActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("h5", chooser.getStringExtra("from"));

        AddressActivity addresses = TestSupport.launch(chooser);
        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        AddressAdapter adapter = (AddressAdapter) list.getAdapter();
        TestSupport.idleUntil("addresses", 10000, () -> !adapter.getData().isEmpty() && list.getChildCount() > 0);
        int row = 0;
        while (adapter.getData().get(row).isDefault() != 1) row++; // the default one: choosing it changes nothing
        AddressEntity chosen = adapter.getData().get(row);
        // The reload count is taken before the click, so exactly one extra reload proves the
        // choice was handed back to the page.
        int reloads = shadowOf(web).getReloadInvocations();
        list.getChildAt(row).performClick();
        TestSupport.idleUntil("address handed back", 10000, () -> shadowOf(web).getReloadInvocations() == reloads + 1);
        assertTrue(addresses.isFinishing());

        // Starting an order page makes the activity evaluate get_address with the chosen address
        // as JSON.
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE + "pages/order/order?del=0", null);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:get_address('") && js.endsWith("')"));
        // Cuts off the "javascript:get_address('" prefix and the closing "')", which is two
        // characters, leaving the JSON text to parse.
        JSONObject address = new JSONObject(js.substring("javascript:get_address('".length(), js.length() - 2));
        assertEquals(chosen.getId(), address.getInt("id"));
        assertEquals(chosen.getAddressDetail(), address.getString("addressDetail"));
        controller.pause().stop().destroy();
    }

    @Test
    public void bridgeOpensWhatEachTypeNames() {
        TestSupport.logIn();
        ActivityController<WebActivity> controller = open(PAGE);
        WebActivity page = controller.get();
        JsJavaBridge bridge = bridge(page);

        // Type 0 passes the page's authcode on as the auth_code extra.
        Intent invite = ScreenChecks.started(() -> call(bridge, 0, "{\"authcode\":\"BX8K2Q\"}"));
        assertEquals(InviteFriendActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("BX8K2Q", invite.getStringExtra("auth_code"));

        // (2, the WeChat mini-program share, can't run here: Robolectric can't load the WeChat SDK's classes.) 3: no such type.
        assertNull(ScreenChecks.started(() -> call(bridge, 3, "")));

        // Each pair is a bridge type and the MainActivity position it must send: 4 to 4, 5 to 2,
        // 10 to 0.
        int[][] tabs = {{4, 4}, {5, 2}, {10, 0}};
        for (int[] tab : tabs) {
            Intent main = ScreenChecks.started(() -> call(bridge, tab[0], ""));
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(tab[1], main.getIntExtra("position", -1));
        }

        // 6: pay a self-shop order; the server knows no such order and the page says so
        call(bridge, 6, "{\"id\":999999}");
        TestSupport.idleUntil("pay refused", 10000, () -> "订单不存在".equals(ScreenChecks.toast()));

        // Type 7 maps the mentor's WeChat number, name and avatar onto the wx_code, nick_name and
        // avatar extras.
        Intent mentor = ScreenChecks.started(() -> call(bridge, 7, "{\"PWechatNumber\":\"wx_mentor\",\"PWechatName\":\"导师\",\"PheadImg\":\"http://app.example/static/image/avatar/1.png\"}"));
        assertEquals(MentorActivity.class.getName(), mentor.getComponent().getClassName());
        assertEquals("wx_mentor", mentor.getStringExtra("wx_code"));
        assertEquals("导师", mentor.getStringExtra("nick_name"));
        assertEquals("http://app.example/static/image/avatar/1.png", mentor.getStringExtra("avatar"));

        Intent web = ScreenChecks.started(() -> call(bridge, 11, "{\"url\":\"" + PAGE + "pages/cart/cart\"}"));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(PAGE + "pages/cart/cart", web.getStringExtra("h5_url"));

        // Type 12 opens BrandActivity with from "h5" and hands on taskId as a string.
        Intent brand = ScreenChecks.started(() -> call(bridge, 12, "{\"taskId\":\"1\"}"));
        assertEquals(BrandActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("h5", brand.getStringExtra("from"));
        assertEquals("1", brand.getStringExtra("taskId"));

        // Type 13 hands the goods ids on as the detail screen's id and fixes activeType at "0".
        Intent goods = ScreenChecks.started(() -> call(bridge, 13, "{\"ids\":\"620001\"}"));
        assertEquals(TabBaoGoodDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("620001", goods.getStringExtra("id"));
        assertEquals("0", goods.getStringExtra("activeType"));

        // Type 8 closes the H5 screen itself.
        call(bridge, 8, "");
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
    }
}
