/*
 * Tests the detail screen opened with a sign extra, along with its buy and share paths. open waits
 * until tvshare is filled. throughPopup taps an action, waits for the popup containing 可省￥,
 * advances the clock by 600 ms and returns the intent started. The buy test goes through the
 * authorisation gate only when ShopTests.pddAuthority() reports none. The share test authorises
 * first and then launches PddShareActivity twice: once with the token cleared, once with it
 * restored.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.advance;
import static com.bratelix.app.shop_module.ShopTests.click;
import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.target;
import static com.bratelix.app.shop_module.ShopTests.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.shop_module.ShopTests;
import com.youth.banner.Banner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** PDD goods detail (extra "sign"): buy and share behind the PDD authorisation, share poster. */
@RunWith(RobolectricTestRunner.class)
public class PddDetailActivityTest {

    /**
     * Waits up to 10000 ms for tvshare to be filled, which marks the detail as loaded.
     */
    private static PddDetailActivity open(String sign) {
        PddDetailActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), PddDetailActivity.class).putExtra("sign", sign));
        TextView price = a.findViewById(R.id.tvshare);
        TestSupport.idleUntil("PDD detail", 10000, () -> price.getText().length() > 0);
        return a;
    }

    /** Taps an action, waits for the buy popup and lets it run on (it hands over after 500 ms). */
    private static Intent throughPopup(PddDetailActivity a, int action) {
        // Drains earlier launches, so the returned intent comes from this action, and it is null
        // if the action started nothing.
        lastStarted();
        click(a.findViewById(action));
        TestSupport.idleUntil("buy popup", 10000, () -> TestSupport.dialogTexts().contains("可省￥"));
        advance(600);
        return lastStarted();
    }

    @Test
    public void buyWaitsForTheAuthorisationThenOpensTheGoodsPage() throws Exception {
        TestSupport.logIn();
        // Read before opening the detail: its type field says whether the user is already
        // authorised, and mobile_url is the page the gate must open.
        JSONObject auth = ShopTests.pddAuthority();
        PddDetailActivity a = open("300201");
        assertEquals("10", ((TextView) a.findViewById(R.id.tvcouponprice)).getText().toString());
        // tvcommentnum shows the single-buy price with its prefix.
        assertEquals("单买 ¥ 39.90", ((TextView) a.findViewById(R.id.tvcommentnum)).getText().toString());
        assertEquals("¥5.98", ((TextView) a.findViewById(R.id.tvshare)).getText().toString());

        lastStarted();
        ShopTests.tapBanner((Banner<?, ?>) a.findViewById(R.id.banner));
        Intent photos = lastStarted();
        assertEquals(PddPhotoLookActivity.class.getName(), target(photos));
        assertEquals("1/3", ((TextView) TestSupport.launch(photos).findViewById(R.id.tvindex)).getText().toString());

        // Only an unauthorised user meets the gate; an authorised one goes straight to the popup.
        if (!auth.getBoolean("type")) {
            // not authorised yet: the gate, whose button opens the authorisation page in the app
            click(a.findViewById(R.id.llbuy));
            TestSupport.idleUntil("authorisation gate", 10000, () -> TestSupport.dialogTexts().contains("申请拼多多授权"));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_action));
            Intent page = lastStarted();
            assertEquals(NoPddClientWebViewActivity.class.getName(), target(page));
            assertEquals(auth.getString("mobile_url"), page.getStringExtra("url"));
            // Opening mobile_url through ShopTests.open returns a page containing 授权成功.
            assertTrue(ShopTests.open(page.getStringExtra("url")).contains("授权成功"));
        }
        Intent goods = throughPopup(a, R.id.llbuy);
        assertEquals(NoPddClientWebViewActivity.class.getName(), target(goods));
        // The buy result is the in-app web screen for a goods url built from the sign with uid 1.
        assertEquals("http://shop.example/union/goods?id=300201&uid=1", goods.getStringExtra("url"));
        NoPddClientWebViewActivity web = TestSupport.launch(goods);
        // Launching that intent loads the same url and shows the fixed title.
        assertEquals(goods.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("拼多多", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void shareBuildsThePosterOfTheGoods() throws Exception {
        TestSupport.logIn();
        ShopTests.authorisePdd();
        Intent share = throughPopup(open("300201"), R.id.llShare);
        assertEquals(PddShareActivity.class.getName(), target(share));
        // The share intent carries the 3 goods pictures as the pics string list.
        assertEquals(3, share.getStringArrayListExtra("pics").size());
        // the share text refused (the login lapsed): no poster, so nothing can be chosen or shared
        String token = Api.getToken();
        Api.setToken("");
        PddShareActivity refused = TestSupport.launch(share);
        TestSupport.idleFor(1000);
        click(refused.findViewById(R.id.llfriend));
        // With no poster and no picture chosen, sharing to friends is refused by toast.
        assertEquals("至少勾选一张图片才能分享", toast());
        Api.setToken(token);

        // A fresh launch of the same intent, now with the token restored.
        PddShareActivity s = TestSupport.launch(share);

        TextView text = s.findViewById(R.id.tvgoodname);
        TestSupport.idleUntil("share text", 10000, () -> text.getText().toString().contains("uid=1"));
        assertEquals("销量: 8.6万", s.p_sale_num.getText().toString());
        RecyclerView pictures = s.findViewById(R.id.recyclerview);
        // Four rows are awaited, the 3 goods pictures plus the built poster.
        TestSupport.idleUntil("poster and pictures", 10000, () -> ShopTests.count(pictures) == 4);
        click(s.findViewById(R.id.btn_wenAn));
        // btn_wenAn copies the order address and confirms by toast.
        assertEquals("下单地址复制成功", toast());
        lastStarted();
        ShopTests.tap(pictures, 1);
        Intent viewer = lastStarted();
        assertEquals(PddPosterActivity.class.getName(), target(viewer));
        // Tapping row 1 opens the poster viewer at 2/4.
        assertEquals("2/4", ((TextView) TestSupport.launch(viewer).findViewById(R.id.tvindex)).getText().toString());
    }
}
