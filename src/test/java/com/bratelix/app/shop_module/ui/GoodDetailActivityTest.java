/*
 * Tests the goods detail screen opened with an id extra. open launches the activity and waits
 * until the price text is filled, which marks the detail as loaded. The tests then read the texts,
 * the picture banner, the recommended list and the result of each action button. Toasts and
 * started intents are read through ShopTests, and a lastStarted() read before each tap empties
 * earlier launches. The last test launches with an id that never loads and checks that every
 * action falls back to one toast.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.advance;
import static com.bratelix.app.shop_module.ShopTests.click;
import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.target;
import static com.bratelix.app.shop_module.ShopTests.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** JD goods detail (extra "id"): prices, coupon, pictures, the bought ticker, collect and buy. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailActivityTest {

    /**
     * Waits up to 10000 ms for tvprice to turn non-empty. An id that never loads would only stall
     * here, so the unknown-goods test launches the screen directly.
     */
    static GoodDetailActivity open(String id) {
        GoodDetailActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("id", id));
        TextView price = a.findViewById(R.id.tvprice);
        TestSupport.idleUntil("goods detail", 10000, () -> price.getText().length() > 0);
        return a;
    }

    /**
     * Returns the resource id the image's drawable was created from, read through the Robolectric
     * shadow, so the collect icon can be compared with R.mipmap.collect_red.
     */
    private static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsPricesCouponPicturesAndTheBoughtTicker() {
        TestSupport.logIn();
        GoodDetailActivity a = open("100202");
        // Price, list price and coupon come back as separate fields, and only the list price and
        // share values carry the ¥ sign.
        assertEquals("69.00", ((TextView) a.findViewById(R.id.tvprice)).getText().toString());
        assertEquals("¥89.00", ((TextView) a.findViewById(R.id.tvjingdongprice)).getText().toString());
        assertEquals("20", ((TextView) a.findViewById(R.id.tvcouponprice)).getText().toString());
        assertEquals("¥6.9", ((TextView) a.findViewById(R.id.tvshare)).getText().toString());
        assertTrue(TestSupport.texts(a), TestSupport.texts(a).contains("10000毫安超薄充电宝"));
        Banner<?, ?> banner = a.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        // every 3 s the ticker shows who bought lately
        View barr = a.findViewById(R.id.barrview);
        // Visibility is polled rather than asserted at once because the ticker appears only some
        // time after the detail is on screen.
        TestSupport.idleUntil("bought ticker", 10000, () -> barr.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) a.findViewById(R.id.iv_context)).getText().length() > 0);

        // the picture tapped opens the viewer at that picture
        lastStarted();
        ShopTests.tapBanner(banner);
        Intent viewer = lastStarted();
        assertEquals(NetUrlPhotoActivity.class.getName(), target(viewer));
        NetUrlPhotoActivity photos = TestSupport.launch(viewer);
        // Launching the started intent shows index 1/3, matching the banner's 3 pictures.
        assertEquals("1/3", ((TextView) photos.findViewById(R.id.tvindex)).getText().toString());
    }

    @Test
    public void collectTogglesTheUsersCollection() {
        TestSupport.logIn();
        GoodDetailActivity a = open("100206");
        ImageView like = a.findViewById(R.id.ivlike);
        TestSupport.idleFor(500);
        // The test works from either starting state: before records whether the icon is already
        // the red one, and each click must flip it. The 500 ms of idling lets the initial state
        // settle first.
        boolean before = icon(like) == R.mipmap.collect_red;
        click(a.findViewById(R.id.llCollect));
        TestSupport.idleUntil("collect answer", 10000, () -> (icon(like) == R.mipmap.collect_red) != before);
        // Worked case: if before is false, the first click toasts 收藏成功 and the second toasts
        // 已取消收藏, returning the icon to where it started.
        assertEquals(before ? "已取消收藏" : "收藏成功", toast());
        click(a.findViewById(R.id.llCollect));
        TestSupport.idleUntil("second collect answer", 10000, () -> (icon(like) == R.mipmap.collect_red) == before);
        assertEquals(before ? "收藏成功" : "已取消收藏", toast());
    }

    /** 为你推荐: the JD goods related to the one opened (its category, by sales); a row opens its own detail. */
    @Test
    public void recommendsRelatedGoodsAndARowOpensItsDetail() {
        TestSupport.logIn();
        // Each triple is the id opened, the id its first recommended row opens, and a text that
        // row must contain. The second entry opens the goods the first entry's row led to, 100108.
        String[][] firstRecommended = {{"100202", "100108", "无线鼠标"}, {"100108", "100111", "真无线蓝牙耳机降噪"}};
        for (String[] goods : firstRecommended) {
            RecyclerView rv = open(goods[0]).findViewById(R.id.recyclerviewRecommend);
            TestSupport.idleUntil("recommended goods", 10000, () -> ShopTests.count(rv) > 0);
            assertTrue(ShopTests.row(rv, 0), ShopTests.row(rv, 0).contains(goods[2]));
            lastStarted();
            ShopTests.tap(rv, 0);
            Intent detail = lastStarted();
            assertEquals(GoodDetailActivity.class.getName(), target(detail));
            assertEquals(goods[1], detail.getStringExtra("id"));
        }
    }

    @Test
    public void buyWithoutTheJdAppEndsOnItsToast() {
        TestSupport.logIn();
        GoodDetailActivity a = open("100202");
        lastStarted();
        click(a.findViewById(R.id.llbuy));
        // The popup is checked right after the tap, before any time passes; dialogTexts gives each
        // dialog text in brackets, in order.
        assertEquals("[正在为您领取优惠券][￥6.9][返利][￥20][优惠券][可省￥26.9]", TestSupport.dialogTexts());
        // Moves time on by 600 ms so the popup's delayed step runs, then 200 ms of idling lets its
        // result post.
        advance(600);
        TestSupport.idleFor(200);
        assertEquals("京东APP不存在", toast());
        // With no external app to take the link, buying only toasts and starts nothing.
        assertNull(lastStarted());
    }

    @Test
    public void unknownGoodsLeavesEveryActionOnTheNoDataToast() {
        // Launched without open(), which would wait for a price that never arrives for id 999999;
        // there is also no logIn here.
        GoodDetailActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("id", "999999"));
        TestSupport.idleFor(1500);
        assertEquals("", ((TextView) a.findViewById(R.id.tvprice)).getText().toString());
        // Buy, share, the coupon link and collect each give the same no-data toast while no detail
        // is loaded.
        for (int id : new int[]{R.id.llbuy, R.id.llShare, R.id.tvlingqu, R.id.llCollect}) {
            click(a.findViewById(id));
            assertEquals("数据暂未获取，联网刷新试试", toast());
        }
        assertNull(lastStarted());
    }
}
